/*
 * Binds a feed card that shows the current weather beside a campaign banner with a live countdown
 * to the campaign's end. setDataOnView takes the CardWeatherModel at the given position and passes
 * its item to updateViewHolder. That method loads the banner images, writes the countdown text
 * once and starts a one-second timer whose ticks call updateCountDownTitle. The weather half reads
 * the shared WeatherDataStorage instance, not the model. setupTimer, cancelCountDown and
 * resumeCountDown share the timer field, so a caller can pause the countdown with cancelCountDown
 * and restart it with resumeCountDown.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardWeatherModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CardWeatherCountDownHolder extends GenericViewHolder {

    @BindView(R.id.fl_progress_weather)
    FrameLayout progressLayout;

    @BindView(R.id.tv_city_weather)
    MyTextView tvCityWeather;

    @BindView(R.id.iv_icon_weather)
    ImageView ivIconWeather;

    @BindView(R.id.tv_degree_weather)
    MyTextView tvDegreeWeather;

    @BindView(R.id.tv_description_weather)
    MyTextView tvDescriptionWeather;

    @BindView(R.id.fl_campaign_container)
    FrameLayout fl_campaign_container;

    @BindView(R.id.iv_campaign_icon)
    ImageView iv_campaign_icon;

    @BindView(R.id.iv_campaign_bg)
    ImageView iv_campaign_bg;

    @BindView(R.id.tv_countdown)
    MyTextView tv_countdown;

    @BindView(R.id.ll_weather_container)
    LinearLayout ll_weather_container;

    /**
     * Taken from the item view in the constructor and used for colors and for starting activities
     * on click.
     */
    private Context context;

    /**
     * Current countdown timer, or null before the first setupTimer call; at most one is kept
     * because setupTimer cancels the old one before replacing it.
     */
    private CountDownTimer timer;

    /**
     * Model from the last setDataOnView call; read on every tick and on campaign clicks, so the
     * countdown and click target follow the latest bound row.
     */
    CardWeatherModel itemModel;

    public CardWeatherCountDownHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        tvCityWeather.setFont(MyTextView.Type.PT_SANS);
        tvDegreeWeather.setFont(MyTextView.Type.PT_SANS);
        tv_countdown.setFont(MyTextView.Type.PT_SANS);
        // Dark-mode colors are applied once, based on the setting when the holder is built; later
        // changes reach these views only through messageReceived.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            int color = AppUIHelper.getDefaultFeedCardBgColor(context);
            ll_weather_container.setBackgroundColor(color);
            progressLayout.setBackgroundColor(color);
            fl_campaign_container.setBackgroundColor(color);

            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            tvCityWeather.setTextColor(textColor);
            tvDegreeWeather.setTextColor(textColor);
            tvDescriptionWeather.setTextColor(textColor);
            tv_countdown.setTextColor(textColor);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancels any running timer when the garbage collector finalizes the holder.
        cancelCountDown();
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> dataSet, int position) {
        // The cast is unchecked, so the row at this position must hold a CardWeatherModel.
        itemModel = (CardWeatherModel) dataSet.get(position);
        ItemsEntity itemsEntity = itemModel.getItemsEntity();
        updateViewHolder(itemsEntity);
    }

    public void resumeCountDown(){
        setupTimer();
    }

    public void cancelCountDown(){
        if(timer != null){
            timer.cancel();
        }
    }

    /**
     * Cancelling first means repeated binds or resumes never leave two timers writing to the same
     * text.
     */
    private void setupTimer(){
        cancelCountDown();
        // Runs for 86,400,000 ms (24 hours) with a tick every 1,000 ms; onFinish is empty, so
        // refreshing stops after that period unless the timer is set up again.
        timer = new CountDownTimer(86400000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownTitle();
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * Writes the time left until countdown_campaign.end_date to tv_countdown as DD:HH:MM:SS, and
     * leaves the text untouched when no campaign is bound.
     */
    public void updateCountDownTitle(){
        try{
            if(null != itemModel && itemModel.getItemsEntity() != null && itemModel.getItemsEntity().countdown_campaign != null){
                // The pattern is parsed in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDateCampainEnd = itemModel.getItemsEntity().countdown_campaign.end_date;
                StringBuilder countdownBuilder = new StringBuilder();
                try {
                    Date campainEndTime = sdf.parse(strDateCampainEnd);
                    if(null != campainEndTime){
                        Date nowTime = new Date();
                        // Whole seconds remaining. This is held at 0 once the end date has passed.
                        long diff = (campainEndTime.getTime() - nowTime.getTime()) / 1000;
                        if (diff < 0) {
                            diff = 0;
                        }
                        int minute = 0;
                        int hour = 0;
                        // Peels off whole days, then hours, then minutes. Example: 93,784 seconds
                        // gives day 1 (86,400) leaving 7,384, hour 2 (7,200) leaving 184, minute 3
                        // leaving second 4, shown as "01:02:03:04".
                        int day = (int)(diff / (24 * 3600));
                        diff = diff - day * 24 * 3600;
                        hour = (int)(diff / 3600);
                        diff = diff - hour * 3600;
                        minute = (int)(diff / 60);
                        diff = diff - minute * 60;
                        int second = (int)diff;
                        // Each field is padded to two digits, but a day count of 100 or more
                        // prints all its digits.
                        if(day < 10)
                            countdownBuilder.append("0" + day);
                        else
                            countdownBuilder.append("" + day);

                        countdownBuilder.append(":");

                        if(hour < 10)
                            countdownBuilder.append("0" + hour);
                        else
                            countdownBuilder.append(hour);

                        countdownBuilder.append(":");
                        if(minute < 10)
                            countdownBuilder.append("0" + minute);
                        else
                            countdownBuilder.append("" + minute);
                        // Clamps the seconds field to 0..59. After the end date every field
                        // shows as 0.
                        if (second >= 60) {
                            second = 59;
                        }
                        if (second < 0) {
                            second = 0;
                        }
                        countdownBuilder.append(":");
                        if(second < 10)
                            countdownBuilder.append("0" + second);
                        else
                            countdownBuilder.append("" + second);
                    }
                } catch (ParseException e) {
                    // After a parse failure the builder is still empty, so the text is set to an
                    // empty string below.
                    Utils.catchExceptions(e);
                }
                tv_countdown.setText(countdownBuilder.toString());
            }
        }catch (Exception exception){
            // Any other exception while building the text also blanks the countdown.
            tv_countdown.setText("");
        }
    }

    /**
     * Both weather rows open the weather screen; the bound model is not consulted.
     */
    @OnClick({R.id.ll_weather1, R.id.ll_weather2} )
    public void onClickCityList() {
        Intent weatherForYouActivityIntent = new Intent(context, WeatherForYouActivity.class);
        context.startActivity(weatherForYouActivityIntent);
    }

    @OnClick(R.id.fl_campaign_container)
    public void onClickCampaign(){
        // Nothing happens until a model with a campaign is bound; otherwise the campaign url goes
        // to NewsActivity under the "newsUrl" extra.
        if(null != itemModel && itemModel.getItemsEntity() != null && itemModel.getItemsEntity().countdown_campaign != null){
            Intent newsIntent = new Intent(context, NewsActivity.class);
            newsIntent.putExtra("newsUrl", itemModel.getItemsEntity().countdown_campaign.url);
            context.startActivity(newsIntent);
        }
    }
    /**
     * The timer and banner are handled only when an item is given; the weather part runs
     * regardless and depends only on WeatherDataStorage.
     */
    public void updateViewHolder(ItemsEntity itemsEntity) {
        CityEntity.CityBean weather = WeatherDataStorage.getInstance().getCurrentWeatherCondition();
        if (itemsEntity != null) {
            // Cancelling, filling the text, then starting the timer makes the countdown current as
            // soon as the row is bound.
            cancelCountDown();
            updateCountDownTitle();
            setupTimer();
            if(itemsEntity.countdown_campaign != null){
                ItemsEntity.CountDownCampaignEntity campain = itemsEntity.countdown_campaign;
                // Both banner images are decoded as RGB_565, which uses two bytes per pixel and
                // has no alpha channel.
                Picasso.get().load(campain.background_image).config(Bitmap.Config.RGB_565).priority(Picasso.Priority.NORMAL).into(iv_campaign_bg);
                Picasso.get().load(campain.logo_image).config(Bitmap.Config.RGB_565).priority(Picasso.Priority.NORMAL).into(iv_campaign_icon);
            }
        }
        if (weather != null) {
            // The first condition is treated as today's; the list must hold at least one entry.
            CityEntity.CityBean.ConditionBean todayWeather = weather.conditions.get(0);
            // A null or empty city name leaves whatever text the view already had.
            if ((weather.name != null) && !weather.name.isEmpty()) {
                tvCityWeather.setText(weather.name);
            }
            if (todayWeather != null) {
                setWeatherIcon(todayWeather, ivIconWeather);
                // Shows the day's maximum with a degree sign, e.g. 21 becomes "21°".
                tvDegreeWeather.setText(todayWeather.day_max + "°");
                tvDescriptionWeather.setText(todayWeather.iconTitle);
            }
            // The loading overlay stays until weather data is present and is hidden from then on.
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setWeatherIcon(CityEntity.CityBean.ConditionBean todayWeather, ImageView imageView) {
        ImageViewHelper imageViewHelper = new ImageViewHelper(imageView, todayWeather.iconHaberUrl, -1, -1);
        imageViewHelper.setImage(Picasso.Priority.NORMAL);
    }

    /**
     * Runs when an Otto bus this holder is registered on posts a dark-mode change, and applies the
     * AppUIHelper card colors to the same views the constructor colors.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent message) {
        int color = AppUIHelper.getDefaultFeedCardBgColor(context);
        ll_weather_container.setBackgroundColor(color);
        progressLayout.setBackgroundColor(color);
        fl_campaign_container.setBackgroundColor(color);

        int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        tvCityWeather.setTextColor(textColor);
        tvDegreeWeather.setTextColor(textColor);
        tvDescriptionWeather.setTextColor(textColor);
        tv_countdown.setTextColor(textColor);
    }
}
