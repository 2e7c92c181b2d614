/*
 * Binds one day's forecast into a list row that expands and collapses. setDataOnView casts the
 * list entry at the given position to DailyWeatherInfoModel, fills the summary row (icon,
 * condition, low and high temperature, date) and then the detail grid. The collapsed flag lives on
 * the model, not the holder. A tap on the row flips that flag and asks the adapter to rebind the
 * row, so this same method redraws it in the other state. The wind cell in the grid opens a bottom
 * sheet with wind details for the day.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.WeatherInfoItemView;
import com.lorneto.android.mynetapp.foryou.weather.WeatherWindDirectionDetailBottomSheet;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DailyWeatherInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WeatherDailyInfoHolder extends GenericViewHolder {
    GridLayout weatherDetailGridLayout;
    ImageView expandCollapseButton;
    ImageView iconWeatherImage;
    TextView txtWeatherCondition;
    TextView txtLowestDegree;
    TextView txtHighestDegree;
    TextView txtDate;

    public WeatherDailyInfoHolder(final View itemView) {
        super(itemView);
        // The grid must hold at least ten children, each a WeatherInfoItemView, in the order
        // setDataOnView fills them: max, min, feels-like, cloud, wind speed, wind direction,
        // visibility, pressure, rain chance, humidity. Otherwise the casts there fail or
        // getChildAt returns null.
        weatherDetailGridLayout = itemView.findViewById(R.id.grid_layout_weather_details);
        expandCollapseButton = itemView.findViewById(R.id.img_expand_collapse_button);
        iconWeatherImage = itemView.findViewById(R.id.img_daily_weather_status_icon);
        txtWeatherCondition = itemView.findViewById(R.id.txt_weather_condition);
        txtLowestDegree = itemView.findViewById(R.id.txt_lowest_degree);
        txtHighestDegree = itemView.findViewById(R.id.txt_highest_degree);
        txtDate = itemView.findViewById(R.id.txt_weather_date);
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> moduleList, final int position) {
        // The entry at this position must be a DailyWeatherInfoModel; any other BaseModel throws
        // ClassCastException.
        final DailyWeatherInfoModel model = (DailyWeatherInfoModel) moduleList.get(position);
        // Glide loads the icon URL into the image view asynchronously, so the icon can appear
        // after the rest of the row.
        Glide.with(itemView.getContext()).load(model.daily.iconUrl).into(iconWeatherImage);
        txtWeatherCondition.setText(model.daily.weather_description);
        // Temperatures are printed exactly as the model holds them, with a degree sign appended: a
        // temp_min of 12 shows as "12°".
        txtLowestDegree.setText(model.daily.temp_min + "\u00B0");
        txtHighestDegree.setText(model.daily.temp_max + "\u00B0");

        // A new listener replaces the old one on every bind. It captures this position and list,
        // so it toggles the entry that was bound here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DailyWeatherInfoModel) moduleList.get(position)).switchCollapsedState();
                // The toggle has no visual effect by itself; notifyItemChanged makes the adapter
                // call setDataOnView again, which reads the flipped flag below.
                getBindingAdapter().notifyItemChanged(position);
            }
        });
        // Every view this branch touches is set in both branches. A recycled holder keeps whatever
        // visibility, rotation and typeface its previous row had, so a one-sided update would leak
        // state between rows.
        if (((DailyWeatherInfoModel) moduleList.get(position)).isCollapsed()) {
            itemView.findViewById(R.id.grid_layout_weather_details).setVisibility(View.GONE);
            expandCollapseButton.setRotation(0);
            // Typeface.create with NORMAL derives a non-bold face from the current one, undoing
            // the BOLD applied in the expanded branch.
            txtLowestDegree.setTypeface(Typeface.create(txtLowestDegree.getTypeface(), Typeface.NORMAL));
            txtHighestDegree.setTypeface(Typeface.create(txtHighestDegree.getTypeface(), Typeface.NORMAL));
            txtDate.setTypeface(Typeface.create(txtDate.getTypeface(), Typeface.NORMAL));
            txtWeatherCondition.setTypeface(Typeface.create(txtWeatherCondition.getTypeface(), Typeface.NORMAL));
        } else {
            itemView.findViewById(R.id.grid_layout_weather_details).setVisibility(View.VISIBLE);
            // Expanded rows rotate the arrow to 270 degrees and collapsed rows reset it to 0.
            expandCollapseButton.setRotation(270);
            txtLowestDegree.setTypeface(txtLowestDegree.getTypeface(), Typeface.BOLD);
            txtHighestDegree.setTypeface(txtHighestDegree.getTypeface(), Typeface.BOLD);
            txtDate.setTypeface(txtDate.getTypeface(), Typeface.BOLD);
            txtWeatherCondition.setTypeface(txtWeatherCondition.getTypeface(), Typeface.BOLD);
        }

        // The date line is "<day of month> <long month name>, <short weekday name>", with names
        // taken from the Turkish locale. Calendar.DATE is the day of the month, so a date on the
        // 5th gives "5".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(model.daily.date);
        String day = calendar.get(Calendar.DATE) + "";
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("tr", "TR")) + "";
        String dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale("tr", "TR")) + "";
        txtDate.setText(day + " " + month + ", " + dayName);


        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(0)).setDescText(model.daily.temp_max + "\u00B0");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(1)).setDescText(model.daily.temp_min + "\u00B0");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(2)).setDescText(model.daily.feels_like + "\u00B0");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(3)).setDescText("%" + model.daily.cloud);
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(4)).setDescText(model.daily.wind_speed + "km/s");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(5)).setDescText(model.daily.wind_direction);
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(5)).setDescriptionImageEnd(R.drawable.ic_info);
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(5)).icon.setRotation(180 + Float.parseFloat(WeatherWindDirectionDetailBottomSheet.getWindDetailsFromWindDirection(model.daily.wind_direction).getThird().toString()));
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(6)).setDescText(model.daily.visibility + "km");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(7)).setDescText(model.daily.pressure + "mBar");
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(8)).setDescText("%" + model.daily.probability_of_rain);
        ((WeatherInfoItemView) weatherDetailGridLayout.getChildAt(9)).setDescText("%" + model.daily.humidity);

        // The wind arrow icon of child 5 is rotated by 180 plus the third value from
        // getWindDetailsFromWindDirection, parsed as a float: a value of "90" gives 270 degrees.
        // That string must parse as a number, or parseFloat throws.
        weatherDetailGridLayout.getChildAt(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's context must be an AppCompatActivity, because the sheet is shown
                // through its support fragment manager.
                WeatherWindDirectionDetailBottomSheet.newInstance(model.daily).show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "wind_detail_dialog");
            }
        });

    }

}
