/*
 * Feeds a ListView whose first row is a single header, holding an image pager, four finans values
 * and weather and traffic tiles, followed by one card row per Haber entry. The header view is
 * inflated once and cached in myView. Its setup is gated by isAlreadyAdded: it creates
 * MySlideShowAdapter, sizes the header on its first predraw, and starts two AsyncTasks that fill
 * the finans and weather widgets. Card rows read the card list shifted by one because of the
 * header, and null entries act as placeholders managed by addProgress and removeProgress. Callers
 * replace data through setList, updateCards and updateSlideshow, then call notifyDataSetChanged
 * themselves.
 */
package com.lorneto.android.mynetapp.updates.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.WeatherForecastActivity;
import com.lorneto.android.mynetapp.datamanage.AppDataManager;
import com.lorneto.android.mynetapp.json.entity.Finans;
import com.lorneto.android.mynetapp.json.entity.FinansEntity;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.json.entity.WeatherWrapper;
import com.lorneto.android.mynetapp.updates.TrafficActivity;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;
import com.lorneto.android.mynetapp.updates.tools.GPSTracker;
import com.lorneto.android.mynetapp.updates.views.MyCardView;
import com.lorneto.android.mynetapp.updates.views.MyViewPager;
import com.lorneto.android.mynetapp.utility.AppUtility;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;

public class MyEndlessAdapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1, here 0 and 1, for the ListView's view recycling to work.
     */
    private final int VIEW_ITEM_SLIDESHOW = 0;

    private final int VIEW_ITEM_CONTENT = 1;

    /**
     * Used to start activities, show toasts, read resources and create GPSTracker and
     * MySlideShowAdapter.
     */
    private Context context;

    /**
     * Card entries; list row r shows entry r - 1. A null entry is a placeholder appended by
     * addProgress.
     */
    private ArrayList < Haber > endlessModelList;
    /**
     * Stays null until setList or updateSlideshow receives a non-empty list.
     */
    private ArrayList < MansetHaber > mansetHaberList;
    /**
     * The one header view, inflated on the first header request and handed back whenever getView
     * gets no recyclable view for position 0, so the header widgets and their click listeners are
     * created only once.
     */
    private View myView;
    private LayoutInflater mInflater;
    /**
     * Created during header setup in getView; until then setList, setCurrentPage, updateSlideshow
     * and refreshSlideshow skip their slideshow work.
     */
    MySlideShowAdapter slideShowAdapter;
    /**
     * Gates the header setup in getView so the pager adapter, the predraw sizing and the two
     * background loads run once; refreshSlideshow clears it.
     */
    private boolean isAlreadyAdded = false;

    /**
     * Starts with an empty card list so getCount returns 0; mansetHaberList stays null.
     */
    public MyEndlessAdapter (Context ctx) {
        this.context = ctx;
        endlessModelList = new ArrayList < Haber > ();
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends at the end; since row 0 is the header, an entry at list index i shows at row i + 1.
     * Nothing is notified here.
     */
    public void addItem(final Haber students) {
        endlessModelList.add(students);
    }

    /**
     * Each argument replaces the current list only when it is non-null and non-empty; an empty
     * argument keeps the old data. The reference itself is stored, so later changes by the caller
     * show through. The ListView is not notified and the slideshow adapter does not receive the
     * new manset list, so callers must call notifyDataSetChanged.
     */
    public void setList(final ArrayList < Haber > endlessList, final ArrayList < MansetHaber > mansetList) {
        if (endlessList != null && endlessList.size() > 0) {
            this.endlessModelList = endlessList;
        }

        if (mansetList != null && mansetList.size() > 0) {
            this.mansetHaberList = mansetList;
        }

        // Moves the pager back to page 0 once it exists.
        if (slideShowAdapter != null) {
            slideShowAdapter.setCurrentItem(0);
        }
    }

    /**
     * Does nothing before the header has been set up, since slideShowAdapter is still null.
     */
    public void setCurrentPage(final int pos) {
        if (slideShowAdapter != null) {
            slideShowAdapter.setCurrentItem(pos);
        }
    }

    /**
     * Replaces the card list only with a non-empty list and, like setList, leaves notifying the
     * ListView to the caller.
     */
    public void updateCards(final ArrayList < Haber > endlessList) {
        if (endlessList != null && endlessList.size() > 0) {
            if (this.endlessModelList == null) {
                this.endlessModelList = new ArrayList < Haber > ();
            }
            this.endlessModelList = endlessList;
        }
    }

    /**
     * Unlike setList, also hands the new list to an existing slideshow adapter so its pages follow
     * the change.
     */
    public void updateSlideshow(final ArrayList < MansetHaber > mansetList) {
        if (mansetList != null && mansetList.size() > 0) {
            this.mansetHaberList = mansetList;
            if (slideShowAdapter != null) {
                slideShowAdapter.setMansetList(mansetHaberList);
            }
        }
    }

    /**
     * Clearing isAlreadyAdded makes the next getView call that binds the header holder rebuild the
     * slideshow adapter and reload finans and weather data; meanwhile the current pager adapter is
     * notified and returned to page 0.
     */
    public void refreshSlideshow() {
        if (slideShowAdapter != null) {
            isAlreadyAdded = false;
            slideShowAdapter.notifyDataSetChanged();
            slideShowAdapter.setCurrentItem(0);
        }
    }

    /**
     * Returns the live list, including any null placeholders.
     */
    public ArrayList < Haber > getCardList() {
        return endlessModelList;
    }

    public ArrayList < MansetHaber > getMansetList() {
        return mansetHaberList;
    }

    @Override
    public int getCount() {
        // One extra row for the slideshow header at position 0. An empty card list still counts
        // 0, so MyEndlessView shows its empty-state text and does not load more.
        return endlessModelList.isEmpty() ? 0 : endlessModelList.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        //1 slideshow  1 item
        return 2;
    }

    @Override
    public Object getItem(final int position) {
        return endlessModelList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only row 0 is the header; every other row is a card.
        if (position == 0) {
            return VIEW_ITEM_SLIDESHOW;
        } else {
            return VIEW_ITEM_CONTENT;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        try {
            Object myHolder = null;
            final int type = getItemViewType(position);

            // reuse the holder of a recycled view, otherwise inflate the appropriate layout file
            if (convertView != null && (convertView.getTag() instanceof CardViewHolder || convertView.getTag() instanceof SlideshowViewHolder)) {
                myHolder = convertView.getTag(); //this must be one of them
            } else {
                // No usable recycled view: build a new card view and holder, or set up the header.
                if (type == VIEW_ITEM_CONTENT) {
                    // Inflated with a null parent, so the root's layout parameters are not
                    // resolved against the list.
                    convertView = mInflater.inflate(R.layout.item_list, null);
                    final CardViewHolder cardViewHolder = new CardViewHolder();
                    cardViewHolder.myCardView = (MyCardView) convertView.findViewById(R.id.myCardView1);
                    convertView.setTag(cardViewHolder);
                    myHolder = cardViewHolder;
                } else if (type == VIEW_ITEM_SLIDESHOW) {
                    // The header is inflated only once; later calls without a recycled view get
                    // the cached myView back with myHolder left null, so the binding below is
                    // skipped and the header keeps its current state.
                    if (myView == null) {
                        convertView = mInflater.inflate(R.layout.list_header_slideshow, null);

                        final SlideshowViewHolder slideshowViewHolder = new SlideshowViewHolder();
                        slideshowViewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.top_layout);
                        slideshowViewHolder.indicator = (CirclePageIndicator) convertView.findViewById(R.id.indicator3);
                        slideshowViewHolder.viewPager = (MyViewPager) convertView.findViewById(R.id.viewpager2);

                        // No gap between pages; an offscreen limit of 2 keeps up to two pages on
                        // each side of the current one alive.
                        slideshowViewHolder.viewPager.setPageMargin(0);
                        slideshowViewHolder.viewPager.setOffscreenPageLimit(2);

                        slideshowViewHolder.tvFinansHisselerBistValue = (TextView) convertView.findViewById(R.id.tvFinansHisselerBistValue);
                        slideshowViewHolder.ivFinansHisselerBistOriArrow = (ImageView) convertView.findViewById(R.id.ivFinansHisselerBistOriArrow);

                        slideshowViewHolder.tvFinansHisselerAltinValue = (TextView) convertView.findViewById(R.id.tvFinansHisselerAltinValue);
                        slideshowViewHolder.ivFinansHisselerAltinOriArrow = (ImageView) convertView.findViewById(R.id.ivFinansHisselerAltinOriArrow);

                        slideshowViewHolder.tvFinansHisselerDolarValue = (TextView) convertView.findViewById(R.id.tvFinansHisselerDolarValue);
                        slideshowViewHolder.ivFinansHisselerDolarOriArrow = (ImageView)convertView.findViewById(R.id. ivFinansHisselerDolarOriArrow);


                        slideshowViewHolder.tvFinansHisselerEuroValue = (TextView) convertView.findViewById(R.id.tvFinansHisselerEuroValue);
                        slideshowViewHolder.ivFinansHisselerEuroOriArrow = (ImageView) convertView.findViewById(R.id.ivFinansHisselerEuroOriArrow);

                        slideshowViewHolder.tableLayout = (TableLayout)convertView.findViewById(R.id.layout);
                        slideshowViewHolder.progressBar1 = (ProgressBar) convertView.findViewById(R.id.progressBar1);
                        slideshowViewHolder.progressBar2 = (ProgressBar) convertView.findViewById(R.id.progressBar2);
                        slideshowViewHolder.progressBar3 = (ProgressBar) convertView.findViewById(R.id.progressBar3);
                        slideshowViewHolder.progressBar4 = (ProgressBar) convertView.findViewById(R.id.progressBar4);

                        slideshowViewHolder.tvDegrees = (TextView) convertView.findViewById(R.id.tvDegrees);
                        slideshowViewHolder.tvCity = (TextView) convertView.findViewById(R.id.tvCity);
                        slideshowViewHolder.tvTrafik = (TextView) convertView.findViewById(R.id.tvTrafik);
                        slideshowViewHolder.tvWeatherDescription = (TextView) convertView.findViewById(R.id.tvWeatherDescription);
                        slideshowViewHolder.ivWeatherIcon = (ImageView) convertView.findViewById(R.id.ivWeatherIcon);
                        slideshowViewHolder.ivTrafikIcon = (ImageView) convertView.findViewById(R.id.ivTrafikIcon);

                        slideshowViewHolder.llTraffic = (LinearLayout) convertView.findViewById(R.id.ll_traffic);
                        slideshowViewHolder.llWeather = (LinearLayout) convertView.findViewById(R.id.ll_weather);
                        slideshowViewHolder.llTopBar = (LinearLayout)  convertView.findViewById(R.id.ll_topbar);

                        slideshowViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarWeather);

                        // The traffic and weather tiles open their screens from the adapter's
                        // context.
                        slideshowViewHolder.llTraffic.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(final View arg0) {
                                final Intent i = new Intent(context, TrafficActivity.class);
                                context.startActivity(i);

                            }
                        });

                        slideshowViewHolder.llWeather.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(final View arg0) {
                                final Intent i = new Intent(context, WeatherForecastActivity.class);
                                context.startActivity(i);

                            }
                        });

                        convertView.setTag(slideshowViewHolder);
                        myHolder = slideshowViewHolder;
                        // Cache the header so later header requests reuse it.
                        myView = convertView;
                    } else {
                        convertView = myView;
                    }

                }
            }

            if (myHolder instanceof CardViewHolder) {
                // Card rows are shifted by one because row 0 is the header: row 3 shows
                // endlessModelList.get(2).
                final int myPos = position - 1;
                final Haber myModel = endlessModelList.get(myPos);
                // The listener is set again on every bind so a recycled view opens the entry it
                // now shows; myPos is captured for that.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View arg0) {
                        // Without a connection only a toast is shown; otherwise NewsDetailActivity
                        // receives the whole card list and the tapped index.
                        final boolean isConnectionOk = AppUtility.CheckConnection(context);
                        if (isConnectionOk == true) {
                            final Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putParcelableArrayListExtra("haberlist", endlessModelList);
                            intent.putExtra("currentIndex", myPos);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, context.getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Null placeholders from addProgress skip binding and leave the card widgets
                // untouched.
                if (myModel != null) {
                    final CardViewHolder cardViewHolder = (CardViewHolder) myHolder;
                    final String newUrl = myModel.getIpimage();

                    cardViewHolder.myCardView.setText(myModel.getTitle(), myModel.getCategory(), myModel.getCategorycolor());
                    cardViewHolder.myCardView.setImage(newUrl);
                    // The image URL is also stored as the image view's tag.
                    cardViewHolder.myCardView.iv_news_picture.setTag(newUrl);

                }
            } else if (myHolder instanceof SlideshowViewHolder) {
                // Runs the header setup once per reset of isAlreadyAdded, however often getView is
                // called for the header.
                if (!isAlreadyAdded) {
                    isAlreadyAdded = true;
                    final SlideshowViewHolder slideshowViewHolder = (SlideshowViewHolder) myHolder;
                    // Builds the pager adapter on the current mansetHaberList; later lists reach
                    // it only through updateSlideshow.
                    slideShowAdapter = new MySlideShowAdapter(context, mansetHaberList);
                    slideShowAdapter.setViewPager(slideshowViewHolder.viewPager);
                    slideshowViewHolder.viewPager.setAdapter(slideShowAdapter);

                    final ViewTreeObserver vto = slideshowViewHolder.relativeLayout.getViewTreeObserver();
                    // Sizes the header just before its first draw, when the measured widths are
                    // known.
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @SuppressWarnings("deprecation")
                        @Override
                        public boolean onPreDraw() {
                            // Removing itself first makes the sizing run only on the first predraw
                            // pass.
                            slideshowViewHolder.relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                            final boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
                            final int indicatorHeight = slideshowViewHolder.indicator.getMeasuredHeight();
                            int height = 0;
                            final int finalWidth = slideshowViewHolder.relativeLayout.getMeasuredWidth(); // totalWidth
                            final int maxWidth = context.getResources().getInteger(R.integer.layoutMaxWidth);
                            // On a tablet wider than layoutMaxWidth, the top bar, pager and finans
                            // table are capped to that width and the header height follows the
                            // capped width. For example, a finalWidth of 1280 with a maxWidth of
                            // 800 gives 400 plus the indicator height. Otherwise the height
                            // follows the full width, so 1080 gives 540 plus the indicator height.
                            if (isTablet == true && finalWidth > maxWidth) {
                                slideshowViewHolder.llTopBar.getLayoutParams().width = maxWidth;
                                slideshowViewHolder.llTopBar.requestLayout();
                                slideshowViewHolder.viewPager.getLayoutParams().width = maxWidth;
                                slideshowViewHolder.relativeLayout.getLayoutParams().height = getNewHeight(null, maxWidth) + indicatorHeight;
                                slideshowViewHolder.viewPager.requestLayout();
                                slideshowViewHolder.relativeLayout.requestLayout();

                                slideshowViewHolder.tableLayout.getLayoutParams().width = maxWidth;
                                slideshowViewHolder.tableLayout.requestLayout();
                            } else {
                                height = getNewHeight(null, finalWidth);
                                slideshowViewHolder.relativeLayout.getLayoutParams().height = height + indicatorHeight;
                                slideshowViewHolder.relativeLayout.requestLayout();
                            }
                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    });

                    // Ties the dot indicator to the pager and makes slideShowAdapter receive the
                    // page changes.
                    slideshowViewHolder.indicator.setViewPager(slideshowViewHolder.viewPager);
                    slideshowViewHolder.indicator.notifyDataSetChanged();
                    slideshowViewHolder.indicator.setOnPageChangeListener(slideShowAdapter);

                    // Both loads run in the background and fill this holder's widgets when they
                    // finish.
                    refreshFinansData(slideshowViewHolder);
                    refreshWeather(slideshowViewHolder);
                }

            }

        } catch (final Exception e) {
            // Any failure while building or binding a row is only printed, and the method still
            // returns convertView.
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Height is width * 320 / 640 in integer arithmetic, rounding down: 1080 gives 540 and 375
     * gives 187.
     */
    public int getNewHeight(final Bitmap bitmap, final int finalWidth) {
        // fixed 2:1 aspect ratio
        final int bmpWidth= 640;
        final int bmpHeight= 320;

        final int height = (finalWidth*bmpHeight)/bmpWidth;

        return height;
    }

    /**
     * Cached view lookup for a card row, kept as the row view's tag.
     */
    public static class CardViewHolder {
        public MyCardView myCardView;
    }

    /**
     * Cached lookups for every header widget: the pager and indicator, the four finans value and
     * arrow pairs with their spinners, and the weather and traffic tiles. Kept as the header
     * view's tag.
     */
    public static class SlideshowViewHolder {
        public RelativeLayout relativeLayout;
        public CirclePageIndicator indicator;
        public MyViewPager viewPager;

        public TextView tvFinansHisselerEuroValue;
        public ImageView ivFinansHisselerEuroOriArrow;
        public TextView tvFinansHisselerBistValue;
        public ImageView ivFinansHisselerBistOriArrow;
        public TextView tvFinansHisselerAltinValue;
        public ImageView ivFinansHisselerAltinOriArrow;
        public TextView tvFinansHisselerDolarValue;
        public ImageView ivFinansHisselerDolarOriArrow;

        public ProgressBar progressBar1;
        public ProgressBar progressBar2;
        public ProgressBar progressBar3;
        public ProgressBar progressBar4;

        public TableLayout tableLayout;

        public TextView tvDegrees;
        public TextView tvCity;
        public TextView tvTrafik;
        public TextView tvWeatherDescription;
        public ImageView ivWeatherIcon;
        public ImageView ivTrafikIcon;

        public LinearLayout llTraffic;
        public LinearLayout llWeather;
        public LinearLayout llTopBar;
        public ProgressBar progressBar;
    }

    /**
     * Appends a null placeholder at the end; it counts as a row in getCount, and getView skips
     * binding for it.
     */
    public void addProgress() {
        endlessModelList.add(null);
    }

    /**
     * Removes the last entry only when it is a null placeholder. The list must not be empty, since
     * get(size() - 1) on an empty list throws IndexOutOfBoundsException.
     */
    public void removeProgress() {
        if (endlessModelList.get(endlessModelList.size() - 1) == null) {
            endlessModelList.remove(endlessModelList.size() - 1);
        }
    }

    public void removeAllProgress() {
        // Stepping i back after a removal rechecks the index the next entry slid into: [a, null,
        // null, b] removes index 1, rechecks index 1, removes the second null and leaves [a, b].
        for (int i = 0; i < endlessModelList.size(); i++) {
            if (endlessModelList.get(i) == null) {
                endlessModelList.remove(i);
                i--;
            }
        }
    }

    private void refreshWeather(final SlideshowViewHolder holder) {
        // The city is chosen on the UI thread, the lookup runs in the background, and the widgets
        // are filled back on the UI thread.
        final AsyncTask < Void, Void, ArrayList < WeatherComplexData >> asyncTask = new AsyncTask < Void, Void, ArrayList < WeatherComplexData >> () {
            // Fallback city used when GPSTracker cannot give a location or returns no city name;
            // the same name is both the lookup key and the text shown.
            String currentCity = "İstanbul";

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                final GPSTracker gps = new GPSTracker(context);
                if (gps.canGetLocation()) {
                    final String cityName = gps.getCityName();
                    if (cityName != null) {
                        currentCity = cityName;
                    }
                }
            }

            @Override
            protected ArrayList <WeatherComplexData > doInBackground(final Void...voids) {
                // Returns null when the wrapper or its data is missing, which leaves the weather
                // spinner showing.
                final WeatherWrapper weatherWrapper = AppDataManager.getInstance().getWeatherWrapper();
                if (weatherWrapper != null && weatherWrapper.data != null) {
                    return weatherWrapper.data.getCityByName(currentCity);
                }else {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(final ArrayList < WeatherComplexData > weatherWrapperList) {
                super.onPostExecute(weatherWrapperList);

                // Only the first match is used; with no match the weather widgets are never made
                // visible here and the spinner keeps showing.
                if (weatherWrapperList != null && !weatherWrapperList.isEmpty()) {
                    final WeatherComplexData data = weatherWrapperList.get(0);

                    // Shows the getMa value with a degree sign appended.
                    holder.tvDegrees.setText(data.getMa() + "°");

                    holder.tvCity.setText(currentCity);

                    final String symbol = data.getWe();
                    // The same symbol picks both the text and the icon, so the two switches list
                    // the same codes and share the PB fallback.
                    final String description = getWeatherDescriptionList(symbol);
                    final int icon = getWeatherIconList(symbol);

                    holder.tvWeatherDescription.setText(description);
                    holder.ivWeatherIcon.setImageResource(icon);

                    //Progress Bar
                    holder.tvDegrees.setVisibility(View.VISIBLE);
                    holder.tvCity.setVisibility(View.VISIBLE);
                    holder.tvWeatherDescription.setVisibility(View.VISIBLE);
                    holder.ivWeatherIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        };

        asyncTask.execute();
    }

    /**
     * Maps a weather symbol to its display text; any unknown symbol gets the same text as "PB".
     * The symbol must be non-null, because a switch on a null String throws NullPointerException.
     */
    public String getWeatherDescriptionList(final String symbol) {
        String name = "Parçalı Bulutlu";
        switch (symbol) {
            case "GSY":
                name = "Gök Gürültülü Sağanak Yağışlı";
                break;
            case "KKY":
                name = "Karla Karışık Yağmur";
                break;
            case "DY":
                name = "Dolu Yağışlı";
                break;
            case "SY":
                name = "Sağanak Yağışlı";
                break;
            case "Y":
                name = "Yağışlı";
                break;
            case "HSY":
                name = "Hafif Sağanak Yağışlı";
                break;
            case "HY":
                name = "Hafif Yağmur";
                break;
            case "KY":
                name = "Yağışlı";
                break;
            case "MSY":
                name = "Mevzi Sağanak";
                break;
            case "HKY":
                name = "Hafif Kar Yağışlı";
                break;
            case "K":
                name = "Kar Yağışlı";
                break;
            case "YKY":
                name = "Yoğun Kar Yağışlı";
                break;
            case "KSY":
                name = "Kuvvetli Sağanak";
                break;
            case "DNM":
                name = "Duman";
                break;
            case "S":
                name = "Sis";
                break;
            case "SIS":
                name = "Sisli";
                break;
            case "KF":
                name = "Toz ve Kum Fırtınası";
                break;
            case "R":
                name = "Rüzgarlı";
                break;
            case "CB":
                name = "Çok Bulutlu";
                break;
            case "PB":
                name = "Parçalı Bulutlu";
                break;
            case "AB":
                name = "Az Bulutlu";
                break;
            case "A":
                name = "Açık";
                break;
            case "SCK":
                name = "Sıcak";
                break;
            default:
                name = "Parçalı Bulutlu";
                break;
        }

        return name;
    }

    /**
     * Icon counterpart of getWeatherDescriptionList, with the same cases and the same PB fallback;
     * several codes share one drawable. It also throws on a null symbol, and the result is boxed
     * to Integer and unboxed by the caller.
     */
    public Integer getWeatherIconList(final String symbol) {
        int icon = R.drawable.weather_28_pb;
        switch (symbol) {
            case "GSY":
                icon = R.drawable.weather_04_gsy;
                break;
            case "KKY":
                icon = R.drawable.weather_05_kky;
                break;
            case "DY":
                icon = R.drawable.weather_06_dy;
                break;
            case "SY":
                icon = R.drawable.weather_11_sy_y_hsy_hy_ky;
                break;
            case "Y":
                icon = R.drawable.weather_11_sy_y_hsy_hy_ky;
                break;
            case "HSY":
                icon = R.drawable.weather_11_sy_y_hsy_hy_ky;
                break;
            case "HY":
                icon = R.drawable.weather_11_sy_y_hsy_hy_ky;
                break;
            case "KY":
                icon = R.drawable.weather_11_sy_y_hsy_hy_ky;
                break;
            case "MSY":
                icon = R.drawable.weather_12_msy;
                break;
            case "HKY":
                icon = R.drawable.weather_13_hky;
                break;
            case "K":
                icon = R.drawable.weather_14_k;
                break;
            case "YKY":
                icon = R.drawable.weather_15_yky;
                break;
            case "KSY":
                icon = R.drawable.weather_17_ksy;
                break;
            case "DNM":
                icon = R.drawable.weather_19_dnm;
                break;
            case "S":
                icon = R.drawable.weather_20_s_sis;
                break;
            case "SIS":
                icon = R.drawable.weather_20_s_sis;
                break;
            case "KF":
                icon = R.drawable.weather_21_kf;
                break;
            case "R":
                icon = R.drawable.weather_23_r;
                break;
            case "CB":
                icon = R.drawable.weather_26_cb;
                break;
            case "PB":
                icon = R.drawable.weather_28_pb;
                break;
            case "AB":
                icon = R.drawable.weather_30_ab;
                break;
            case "A":
                icon = R.drawable.weather_32_a;
                break;
            case "SCK":
                icon = R.drawable.weather_50_sck;
                break;
            default:
                icon = R.drawable.weather_28_pb;
                break;
        }

        return icon;
    }

    private void refreshFinansData(final SlideshowViewHolder holder) {
        // Loads the finans wrapper in the background, then shows and colors the four values on the
        // UI thread.
        final AsyncTask < Void, Void, Finans > asyncTask = new AsyncTask < Void, Void, Finans > () {
            @Override
            protected Finans doInBackground(final Void...voids) {
                return AppDataManager.getInstance().getFinansWrapper();
            }

            @Override
            protected void onPostExecute(final Finans finans) {
                super.onPostExecute(finans);

                // With null data the four spinners keep showing and the values are never made
                // visible here.
                if (finans != null) {
                    final FinansEntity e_euro = finans.getEUR();
                    final FinansEntity e_dolar = finans.getUSD();
                    final FinansEntity e_bist = finans.getXU100();
                    final FinansEntity e_altin = finans.getGLD();
                    // All four percentages are parsed before any widget changes, so a missing
                    // entity or an unparseable percent aborts the whole update into the catch
                    // below and leaves all four spinners in place.
                    try {
                        // Percent strings may use a decimal comma, which Double.parseDouble
                        // rejects, so it is swapped for a dot: "-0,45" becomes -0.45.
                        final double europercentage = Double.parseDouble(e_euro.getPercent().replace(",", "."));
                        final double dolarpercentage = Double.parseDouble(e_dolar.getPercent().replace(",", "."));
                        final double bistpercentage = Double.parseDouble(e_bist.getPercent().replace(",", "."));
                        final double altinpercentage = Double.parseDouble(e_altin.getPercent().replace(",", "."));

                        //ProgressBar
                        holder.progressBar1.setVisibility(View.GONE);
                        holder.progressBar2.setVisibility(View.GONE);
                        holder.progressBar3.setVisibility(View.GONE);
                        holder.progressBar4.setVisibility(View.GONE);

                        holder.tvFinansHisselerEuroValue.setVisibility(View.VISIBLE);
                        holder.tvFinansHisselerBistValue.setVisibility(View.VISIBLE);
                        holder.tvFinansHisselerDolarValue.setVisibility(View.VISIBLE);
                        holder.tvFinansHisselerAltinValue.setVisibility(View.VISIBLE);

                        holder.tvFinansHisselerEuroValue.setText(e_euro.getValue());
                        holder.tvFinansHisselerBistValue.setText(e_bist.getValue());
                        holder.tvFinansHisselerDolarValue.setText(e_dolar.getValue());
                        holder.tvFinansHisselerAltinValue.setText(e_altin.getValue());

                        // Zero counts as a rise: 0.0 gets green and the up arrow, and only
                        // negative values get red and the down arrow.
                        if (europercentage >= 0) {
                            holder.tvFinansHisselerEuroValue.setTextColor(context.getResources().getColor(R.color.Green));
                            holder.ivFinansHisselerEuroOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.green_up));
                        } else {
                            holder.tvFinansHisselerEuroValue.setTextColor(context.getResources().getColor(R.color.Red));
                            holder.ivFinansHisselerEuroOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.red_down));
                        }

                        if (bistpercentage >= 0) {
                            holder.tvFinansHisselerBistValue.setTextColor(context.getResources().getColor(R.color.Green));
                            holder.ivFinansHisselerBistOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.green_up));
                        } else {
                            holder.tvFinansHisselerBistValue.setTextColor(context.getResources().getColor(R.color.Red));
                            holder.ivFinansHisselerBistOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.red_down));
                        }

                        if (dolarpercentage >= 0) {
                            holder.tvFinansHisselerDolarValue.setTextColor(context.getResources().getColor(R.color.Green));
                            holder.ivFinansHisselerDolarOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.green_up));
                        } else {
                            holder.tvFinansHisselerDolarValue.setTextColor(context.getResources().getColor(R.color.Red));
                            holder.ivFinansHisselerDolarOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.red_down));
                        }

                        if (altinpercentage >= 0) {
                            holder.tvFinansHisselerAltinValue.setTextColor(context.getResources().getColor(R.color.Green));
                            holder.ivFinansHisselerAltinOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.green_up));
                        } else {
                            holder.tvFinansHisselerAltinValue.setTextColor(context.getResources().getColor(R.color.Red));
                            holder.ivFinansHisselerAltinOriArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.red_down));
                        }
                    } catch (final Exception e) {
                        // Parse and null failures are logged with their full stack trace under the
                        // app tag instead of crashing.
                        Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
                    }
                }
            }
        };

        asyncTask.execute();
    }

}
