/*
 * Binds a list of hourly forecast entries into weather rows. The list is stored as given, and its
 * entries are only read. Each row view is built once from the hourly item layout and then rebound
 * by its holder. The holder shows the hour shifted back three hours, the temperature, the wind
 * speed, a rotated wind-direction arrow and an icon loaded with Glide.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WeatherHourlyAdapter extends RecyclerView.Adapter<WeatherHourlyAdapter.WeatherHourlyViewHolder> {

    /**
     * Held by reference, so changes made by the caller show only after a notify call. A null list
     * yields zero rows.
     */
    private ArrayList<WeatherDetailEntity.Hourly> weatherHourly;

    public WeatherHourlyAdapter(ArrayList<WeatherDetailEntity.Hourly> listHourly) {
        this.weatherHourly = listHourly;
    }

    @Override
    public WeatherHourlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeatherHourlyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hourly_weather_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(WeatherHourlyViewHolder holder, int position) {
        holder.onBind(weatherHourly.get(position), position);
    }


    @Override
    public int getItemCount() {
        if (weatherHourly == null)
            return 0;
        return weatherHourly.size();
    }

   static class WeatherHourlyViewHolder extends RecyclerView.ViewHolder {
        TextView hour, hourlyDegree, hourlyWindSpeed;
        ImageView windDirection, weatherIcon;
        SimpleDateFormat sdf;

        WeatherHourlyViewHolder(View view) {
            super(view);
            // Each holder builds its own "HH:mm" formatter once and reuses it on every bind.
            sdf = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));
            hour = view.findViewById(R.id.txt_weather_hour);
            hourlyDegree = view.findViewById(R.id.txt_weather_hourly_degree);
            hourlyWindSpeed = view.findViewById(R.id.txt_weather_hourly_wind_speed);
            weatherIcon = view.findViewById(R.id.img_weather_hourly_icon);
            windDirection = view.findViewById(R.id.img_hourly_wind_direction);
        }

        /**
         * Any exception is only printed. Views not yet set in this call stay blank, as every view
         * is cleared before binding.
         */
        void onBind(WeatherDetailEntity.Hourly hourly, int position) {
            // Recycled holders still show the last item's values, so every view is reset first.
            hour.setText("");
            hourlyDegree.setText("");
            hourlyWindSpeed.setText("");
            windDirection.setRotation(0f);
            // Cancels any pending Glide load for this ImageView, so an image requested for an
            // earlier item cannot land after the new one is bound.
            Glide.with(itemView.getContext()).clear(weatherIcon);
            weatherIcon.setImageDrawable(null);
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(hourly.date);
                // Saat 3 saat geri alınarak gösteriliyor.
                c.add(Calendar.HOUR_OF_DAY, -3);
                // Only the hour and minute are shown, so a shift across midnight is hidden. For
                // example, 02:00 shows as 23:00.
                hour.setText(sdf.format(c.getTime()));

                // Rüzgar yönü
                windDirection.setRotation(Float.parseFloat(WeatherWindDirectionDetailBottomSheet.getWindDetailsFromWindDirection(hourly.wind_direction).getThird().toString()));

                // Derece
                hourlyDegree.setText(hourly.temp + "°");
                // Rüzgar hızı
                hourlyWindSpeed.setText(hourly.wind_speed + "km/s");
                // İkon
                Glide.with(itemView.getContext()).load(hourly.iconUrl).into(weatherIcon);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
