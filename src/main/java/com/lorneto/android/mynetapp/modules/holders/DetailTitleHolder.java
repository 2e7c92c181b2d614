/*
 * Renders the header block of a news detail list: title, summary, elapsed time, comment count,
 * special banners and a row of action buttons for text size, text-to-speech, bookmark and AI
 * summary. setDataOnView fills these views from the DetailTitleModel at the bound position. It
 * then applies a banner chosen through Firebase Remote Config, syncs the bookmark and speech
 * icons, reapplies theme colours through messageReceived, and may show a one-time feature tooltip.
 * Button clicks either post events on the Otto bus or open activities, dialogs and bottom sheets.
 * The story being acted on comes from the static DetailActivity.currentItem, not from the bound
 * model.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.NewsDetailSummaryBottomSheet;
import com.lorneto.android.mynetapp.datastorage.FeatureTooltipStorage;
import com.lorneto.android.mynetapp.datastorage.TextSizeStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.NewsDetailSpecialCustomBannerEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailCommentModel;
import com.lorneto.android.mynetapp.modules.models.DetailTitleModel;
import com.lorneto.android.mynetapp.otto.BookmarkChangedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.UpdateWebviews;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class DetailTitleHolder extends GenericViewHolder {

    @BindView(R.id.tv_detail_header_title)
    MyTextView tvTitle;
    @BindView(R.id.tv_detail_header_summary)
    MyTextView tvSummary;
    @BindView(R.id.tv_detail_header_elapsed_time)
    MyTextView tvElapsedTime;
    @BindView(R.id.tv_comment_count)
    MyTextView tvCommentCount;
    @BindView(R.id.cv_voice_speech_container)
    CardView textToSpeechCardView;
    @BindView(R.id.img_voice_speech)
    ImageView textToSpeechImageView;
    @BindView(R.id.img_letter_size)
    ImageView letterSizeSettings;
    @BindView(R.id.cl_story_card_tooltip)
    ConstraintLayout storyCardTooltipLayout;
    @BindView(R.id.ly_root_detail_title)
    LinearLayout lyRoot;
    /**
     * Accent colour used to tint both the progress track and the thumb of the font-size seek bar.
     */
    @BindColor(R.color.colorAccent)
    int seekbarColor;
    /**
     * Label prefix for the font-size dialog; the current size number is appended directly to it.
     */
    @BindString(R.string.metin_buyuklugu)
    String metin_buyuklugu;
    @BindString(R.string.guncellenme_zamani)
    String guncellenmeZamani;
    @BindString(R.string.yorum_sayisi)
    String yorumSayisi;
    @BindView(R.id.cv_content_bookmark_container)
    CardView contentBookmarkContainer;
    @BindView(R.id.img_content_bookmark)
    ImageView imgBookmark;
    /**
     * This view and the action text below it are shown together, inside storyCardTooltipLayout,
     * after each bookmark toggle.
     */
    @BindView(R.id.txt_tooltip_text)
    TextView tooltipTextView;
    @BindView(R.id.txt_tooltip_action_text)
    TextView tooltipActionTextView;
    @BindView(R.id.cv_letter_size_container)
    CardView letterSizeContainer;
    @BindView(R.id.img_mynet_special_news_banner)
    ImageView mynetSpecialNewsBanner;
    @BindView(R.id.img_mynet_whatsapp_special_news_banner)
    ImageView mynetWhatsappSpecialNewsBanner;
    @BindView(R.id.custom_special_banner)
    ImageView customSpecialBanner;

    @BindView(R.id.cv_ai_summary_container)
    CardView aiSummaryContainer;


    /**
     * Created with no Looper argument, so it posts to the thread that built the holder; it only
     * schedules hiding the bookmark tooltip.
     */
    Handler handler = new Handler();

    /**
     * Views must be bound before any colour is applied. Only dark mode is handled here, because
     * light colours come from the layout; setDataOnView later reapplies the full theme for both
     * modes.
     */
    public DetailTitleHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        if(CommonUtilities.isDarkModeEnabled(view.getContext())) {
            int defaultBackgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext());
            lyRoot.setBackgroundColor(defaultBackgroundColor);
            tvTitle.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultFeedCardTitleColor(view.getContext()));
            tvElapsedTime.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultFeedCardMetaColor(view.getContext()));
            tvSummary.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultDetailSummaryColor(view.getContext()));
            letterSizeSettings.setImageResource(R.drawable.ic_letter_size_dark);
            imgBookmark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            textToSpeechImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            letterSizeContainer.setCardBackgroundColor(Color.parseColor("#424242"));
            textToSpeechCardView.setCardBackgroundColor(Color.parseColor("#424242"));
            contentBookmarkContainer.setCardBackgroundColor(Color.parseColor("#424242"));
        }
    }

    /**
     * Static, so one flag is shared by every instance of this holder; once it is true, every later
     * call to showFeatureTooltipIfNeeded in any instance returns at once.
     */
    private static boolean tooltipShowingInProgress = false; // Animasyon karmaşasını önler

    /**
     * Asks FeatureTooltipStorage which tooltip is due and maps index 0, 1 or 2 to the text-size,
     * speech or bookmark button. It marks that index as shown, then builds and shows a Balloon
     * under the chosen button on the button's next frame.
     */
    private void showFeatureTooltipIfNeeded() {
        if (tooltipShowingInProgress) return;
        // Prevents a second balloon from stacking on one that this holder is still displaying.
        if (currentBalloon != null && currentBalloon.isShowing()) return;

        final android.content.Context context = itemView.getContext();
        FeatureTooltipStorage storage = FeatureTooltipStorage.getInstance();
        int index = storage.getTooltipToShow(context);

        // -1 from storage means no tooltip is due, and nothing is changed.
        if (index == -1) return;

        // Set before the post is queued, so a rebind that happens before the balloon appears
        // returns early.
        tooltipShowingInProgress = true;

        android.view.View targetView = null;
        String tooltipText = "";
        ArrowOrientation orientation = ArrowOrientation.TOP;

        switch (index) {
            case 0:
                targetView = letterSizeContainer;
                tooltipText = "Yazı boyutunu buradan ayarlayabilirsin";
                break;
            case 1:
                targetView = textToSpeechCardView;
                tooltipText = "Haberi dinle";
                break;
            case 2:
                targetView = contentBookmarkContainer;
                tooltipText = "Favorilere ekle";
                break;
            // An index outside 0–2 shows nothing and is not marked as shown.
            default:
                return;
        }

        final android.view.View finalTarget = targetView;
        final String finalText = tooltipText;
        final ArrowOrientation finalOrientation = orientation;

        // Marked before the deferred display runs, so the same index counts as shown even if the
        // posted block never executes.
        storage.markTooltipAsShown(index);

        // Hesaplamayı ana threadin rahat etmesini bekleyerek yapıyoruz
        finalTarget.post(() -> {
            // Runs inside View.post so the anchor has been laid out and has a real position before
            // the balloon measures against it.
            Balloon.Builder builder = new Balloon.Builder(context)
                    .setText(finalText)
                    .setTextColor(Color.WHITE)
                    .setTextSize(14f)
                    .setBackgroundColor(Color.parseColor("#00337D")) // Koyu mavi
                    .setArrowSize(10)
                    .setArrowOrientation(finalOrientation)
                    .setArrowPosition(0.5f) // Hep ortala
                    .setPadding(10)
                    .setCornerRadius(8f)
                    .setBalloonAnimation(BalloonAnimation.NONE)
                    .setAutoDismissDuration(5000)
                    .setOnBalloonClickListener(view -> {
                        // Reads the field at click time, which is the balloon built just below,
                        // since a new one cannot be built while this one is showing.
                        currentBalloon.dismiss();
                    });

            // Places the arrow relative to the anchor rather than the balloon body, so it points
            // at the button's centre.
            builder.setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR);

            currentBalloon = builder.build();

            // Shown below the anchor and dismissed automatically after 5000 ms, or earlier when
            // tapped.
            currentBalloon.showAlignBottom(finalTarget);
        });
    }


    /**
     * Otto subscriber, also called directly from setDataOnView to apply the current theme. The
     * background follows the event flag, but the three text colours come from AppUIHelper with the
     * context, not from the flag.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
        android.content.Context context = itemView.getContext();
        // Dark mode uses a dark grey root background; light mode uses plain white.
        int backgroundColor = darkModeChangedEvent.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE;

        lyRoot.setBackgroundColor(backgroundColor);
        tvTitle.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultFeedCardTitleColor(context));
        tvElapsedTime.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultFeedCardMetaColor(context));
        tvSummary.setTextColor(com.lorneto.android.mynetapp.helpers.AppUIHelper.getDefaultDetailSummaryColor(context));

        // Both branches set every button tint and card colour, so switching theme in either
        // direction leaves no colour from the other mode.
        if (darkModeChangedEvent.isDarkModeEnabled) {
            letterSizeSettings.setImageResource(R.drawable.ic_letter_size_dark);

            imgBookmark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            textToSpeechImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            letterSizeContainer.setCardBackgroundColor(Color.parseColor("#424242"));
            textToSpeechCardView.setCardBackgroundColor(Color.parseColor("#424242"));
            contentBookmarkContainer.setCardBackgroundColor(Color.parseColor("#424242"));
            aiSummaryContainer.setCardBackgroundColor(Color.parseColor("#424242"));
        } else {
            letterSizeSettings.setImageResource(R.drawable.ic_letter_size_light);

            imgBookmark.setColorFilter(Color.parseColor("#00337D"), PorterDuff.Mode.SRC_IN);
            textToSpeechImageView.setColorFilter(Color.parseColor("#00337D"), PorterDuff.Mode.SRC_IN);
            letterSizeContainer.setCardBackgroundColor(Color.parseColor("#F6F6F6"));
            textToSpeechCardView.setCardBackgroundColor(Color.parseColor("#F6F6F6"));
            contentBookmarkContainer.setCardBackgroundColor(Color.parseColor("#F6F6F6"));
            aiSummaryContainer.setCardBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    /**
     * Binds the header. Before that, it hands this item's context to every DetailCommentModel in
     * the whole list, not only the one at position, so each bind repeats that work for all comment
     * models.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, final int position) {

        /* Detail'e coment pluginini ekliyoruz. */
        Iterator<BaseModel> it = baseModel.iterator();
        while (it.hasNext()) {
            BaseModel tmpBaseModel = it.next();
            if (tmpBaseModel instanceof DetailCommentModel) {
                DetailCommentModel tmpDetailCommentModel = (DetailCommentModel) tmpBaseModel;
                tmpDetailCommentModel.setDetailCommentView(getItemViewContext());
            }
        }

        // The item at position must be a DetailTitleModel; any other type fails with a
        // ClassCastException.
        final DetailTitleModel model = (DetailTitleModel)baseModel.get(position);
        final String title = model.getTitle();
        final String summary = model.getSummary();
        final String elapsedTime = model.getElapsedTime();
        final int commentCount = model.getCommentCount();

        // A null title, summary or elapsed time leaves whatever text the view already showed.
        if (title != null)
            tvTitle.setText(title);
        if (summary != null)
            tvSummary.setText(summary);
        // Visibility depends on a global setting, not on the model, so every story gets the same
        // choice.
        if(CommonUtilities.isAiNewsSummaryEnabled()) {
            aiSummaryContainer.setVisibility(View.VISIBLE);
        } else {
            aiSummaryContainer.setVisibility(View.GONE);
        }
        if (elapsedTime != null)
            tvElapsedTime.setText(elapsedTime);
        if (model.isShowCommentsEnabled()) {
            tvCommentCount.setVisibility(View.VISIBLE);
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
        if(tvCommentCount != null) {
            // Zero shows "+" as an invitation to comment; any other value is shown as is, e.g. 12
            // becomes "12".
            if(commentCount == 0) {
                tvCommentCount.setText("+");
            } else {
                tvCommentCount.setText(String.valueOf(commentCount));
            }
        }

        if(model.isMynetSpecialNew()) {
            mynetSpecialNewsBanner.setVisibility(View.VISIBLE);
        } else {
            mynetSpecialNewsBanner.setVisibility(View.GONE);
        }

        // When enabled, tapping the banner opens a fixed external link through ACTION_VIEW; the
        // listener is set again on every bind.
        if(model.isWhatsappSpecialNew()) {
            mynetWhatsappSpecialNewsBanner.setVisibility(View.VISIBLE);
            mynetWhatsappSpecialNewsBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+900000000000"));
                    view.getContext().startActivity(browserIntent);
                }
            });
        } else {
            mynetWhatsappSpecialNewsBanner.setVisibility(View.GONE);
        }

        // Reads a JSON object from remote config that is keyed by service name, each value
        // describing a banner. A parse error, a missing nested field or a Glide failure is caught
        // here, printed and sent to Crashlytics, and the rest of the bind still runs.
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            JsonObject config = JsonParser.parseString(mFirebaseRemoteConfig.getString("detail_special_card_config")).getAsJsonObject();
            Map<String, NewsDetailSpecialCustomBannerEntity> categoryMap = new Gson().fromJson(config, new com.google.gson.reflect.TypeToken<Map<String, NewsDetailSpecialCustomBannerEntity>>() {}.getType());

            // The model's service string is the lookup key. When no entry matches, or the entry is
            // null or disabled, customSpecialBanner keeps its current visibility and listener.
            if (categoryMap.containsKey(model.getService())) {
                final NewsDetailSpecialCustomBannerEntity selectedCategory = categoryMap.get(model.getService());
                if (selectedCategory != null && selectedCategory.android.enabled) {
                    // Glide loads the configured image asynchronously into the banner, which is
                    // then made visible right away.
                    Glide.with(itemView.getContext()).load(selectedCategory.android.params.image_url).into(customSpecialBanner);
                    customSpecialBanner.setVisibility(View.VISIBLE);
                    customSpecialBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click is tracked before any navigation, so it is logged even for
                            // a type that matches no case below.
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("banner_click", selectedCategory.android.banner_name, selectedCategory.android.type, "Haber Detay - Başlık Banner'ı");
                            // "deeplink" routes the action URL through DeepLinkParserActivity with
                            // a banner-click flag, "out_link" opens it in Chrome, and "in_link"
                            // opens it in NewsActivity; any other type only tracks.
                            switch (selectedCategory.android.type) {
                                case "deeplink" -> {
                                    Intent intent = new Intent(itemView.getContext(), DeepLinkParserActivity.class);
                                    intent.setData(Uri.parse(selectedCategory.android.params.action_url));
                                    intent.putExtra("is_from_banner_click", true);
                                    itemView.getContext().startActivity(intent);
                                }
                                case "out_link" ->
                                        Utils.openUrlInChrome(itemView.getContext(), selectedCategory.android.params.action_url);
                                case "in_link" ->
                                        NewsActivity.presentActivity(itemView.getContext(), selectedCategory.android.params.action_url);
                            }
                        }
                    });
                }

            } else {
                System.out.println("Category not found.");
            }
        }catch (Exception ex){
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Order matters: stopSpeech resets the speech icon and tag, and the theme pass that
        // follows then sets the icon tint for both modes, which stopSpeech sets only in dark mode.
        checkMyListContainsFeed();
        stopSpeech();

        // Reuses the subscriber with the current setting, which also colours aiSummaryContainer, a
        // card the constructor leaves alone.
        messageReceived(new DarkModeChangedEvent(CommonUtilities.isDarkModeEnabled(itemView.getContext())));

        // Runs last, after the theme is applied, so the anchor buttons already have their final
        // colours.
        showFeatureTooltipIfNeeded();
    }

    @OnClick(R.id.cv_voice_speech_container)
    public void onTextToSpeechClicked(View view) {
        // The card tag is "0" when idle and "1" while speaking (set by stopSpeech and
        // startSpeech); a tap only asks for start or stop, and the icon changes later when a
        // callback event arrives.
        if(view.getTag().equals("0")) {
            BusProvider.getInstance().post(new MyTextToSpeechEvent(MyTextToSpeechEvent.TEXT_TO_SPEECH_START));
        } else {
            BusProvider.getInstance().post(new MyTextToSpeechEvent(MyTextToSpeechEvent.TEXT_TO_SPEECH_STOP));
        }
    }

    @OnClick(R.id.cv_ai_summary_container)
    public void onAiSummaryContainerClicked() {
        // Assumes the hosting context is a DetailActivity and, below, an AppCompatActivity; any
        // other host throws a ClassCastException on tap.
        DetailEntity clickedPageDetail = ((DetailActivity)itemView.getContext()).getCurrentPageDetail();

        NewsDetailSummaryBottomSheet bottomSheet = NewsDetailSummaryBottomSheet.newInstance(clickedPageDetail, DetailActivity.currentItem);
        bottomSheet.show(((androidx.appcompat.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "ai_summary_bottom_sheet");
    }

    /**
     * The balloon currently shown by this holder, or null before the first tooltip; it is checked
     * to avoid showing two at once.
     */
    private Balloon currentBalloon;

    @OnClick(R.id.img_content_bookmark)
    public void onBookmarkButtonClicked() {
        // A result of 1 is treated as "added", and any other value as "removed", for tracking and
        // for the tooltip text.
        int res = MHBookmarksManager.getInstance().addOrRemoveToBookmarks(DetailActivity.currentItem);
        DetailEntity clickedPageDetail = ((DetailActivity)itemView.getContext()).getCurrentPageDetail();
        TrackingHelper.getInstance().sendFirebaseBookmarkInteractionEvent(clickedPageDetail, res == 1);

        tooltipTextView.setText(res == 1 ? "Haber listene eklendi." : "Haber listenden çıkarıldı.");
        tooltipTextView.setVisibility(View.VISIBLE);
        tooltipActionTextView.setVisibility(View.VISIBLE);
        storyCardTooltipLayout.setVisibility(View.VISIBLE);

        // Drops any pending hide from an earlier tap, so the tooltip stays up a full 2000 ms after
        // the latest tap; e.g. taps 1.5 s apart keep it visible until 2 s after the second.
        handler.removeCallbacksAndMessages(null);
        // Tells other subscribers that this story's bookmark state changed, identified by the
        // current item's uuid as a string.
        BusProvider.getInstance().post(new BookmarkChangedEvent(String.valueOf(DetailActivity.currentItem.uuid)));

        // Re-reads the bookmark state from the manager, so the icon reflects the stored result
        // rather than the guessed one.
        checkMyListContainsFeed();

        // Hide the tooltip after 2 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Builds a menu entry for the custom "my_list" section and posts it on the bus, so the menu
     * handler navigates to it as if the user had picked it from the left menu.
     */
    @OnClick(R.id.txt_tooltip_action_text)
    public void onTooltipActionClicked() {
        ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();
        navigationEntity.id = "my_list";
        navigationEntity.navigation_type = "custom";
        navigationEntity.name = "Listem";
        navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
        navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
        // Points the icon at a local drawable through an android.resource URI, so it goes through
        // the same URL path as remote icons.
        navigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";
        ModelLeftMenuItem modelLeftMenuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
        BusProvider.getInstance().post(modelLeftMenuItem);
    }

    /**
     * Returns the speech button to its idle icon and sets tag "0", so the next tap posts
     * TEXT_TO_SPEECH_START.
     */
    public void stopSpeech() {
        textToSpeechImageView.setImageResource(R.drawable.ic_text_to_speech);
        if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            textToSpeechImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        textToSpeechCardView.setTag("0");
    }

    /**
     * Shows the speaker-off icon, with a white variant in dark mode, while speech is playing.
     */
    public void startSpeech() {
        if(CommonUtilities.isDarkModeEnabled(itemView.getContext()))
            textToSpeechImageView.setImageResource(R.drawable.ic_speaker_off_white);
        else
            textToSpeechImageView.setImageResource(R.drawable.ic_speaker_off);
        // Tag "1" makes the next tap post TEXT_TO_SPEECH_STOP.
        textToSpeechCardView.setTag("1");
    }

    public void hideSpeechIcon() {
    }

    @Subscribe
    public void onMyTextToSpeechEventReceived(MyTextToSpeechEvent event) {
        // Only the three CALLBACK names are handled; the START and STOP events this holder posts
        // itself are ignored here, so the icon follows what the speaking side reports.
        switch(event.name) {
            case MyTextToSpeechEvent.TEXT_TO_SPEECH_CALLBACK_STARTED:
                startSpeech();
                break;
            case MyTextToSpeechEvent.TEXT_TO_SPEECH_CALLBACK_STOPPED:
                stopSpeech();
                break;
            case MyTextToSpeechEvent.TEXT_TO_SPEECH_CALLBACK_HIDE:
                hideSpeechIcon();
                break;
        }
    }

    /**
     * Bus event identified only by its name string: START and STOP are requests from the button,
     * and the CALLBACK names are reports back about speech state.
     */
    public static class MyTextToSpeechEvent {
        public static final String TEXT_TO_SPEECH_CALLBACK_STOPPED = "text_to_speech_callback_stopped";
        public static final String TEXT_TO_SPEECH_CALLBACK_STARTED = "text_to_speech_callback_started";
        public static final String TEXT_TO_SPEECH_CALLBACK_HIDE = "text_to_speech_callback_hide";

        public static final String TEXT_TO_SPEECH_START = "text_to_speech_start";
        public static final String TEXT_TO_SPEECH_STOP = "text_to_speech_stop";

        public String name;
        public MyTextToSpeechEvent(String name){
            this.name = name;
        }
    }

    @OnClick(R.id.img_letter_size)
    public void onClickTextSize(){
        ShowFontSizeDialog(itemView.getContext());
    }

    /**
     * Opens a dialog with a seek bar whose positions 0–10 map to text sizes 50–150 in steps of 10.
     * Each move posts UpdateWebviews and saves the size at once, so the OK button only closes the
     * dialog and nothing reverts a change.
     */
    public void ShowFontSizeDialog(android.content.Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                ( android.content.Context.LAYOUT_INFLATER_SERVICE );
        // Inflated without a parent, so layout params on the root of view_font_zoom_slider are not
        // applied before the dialog hosts it.
        View view = inflater.inflate(R.layout.view_font_zoom_slider, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_title_text_zoom);
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.font_size_dialog_seekbar);
        Drawable progDrawable = seekBar.getProgressDrawable();
        progDrawable.setColorFilter(seekbarColor, PorterDuff.Mode.SRC_IN);
        Drawable dragDrawable = seekBar.getThumb();
        dragDrawable.setColorFilter(seekbarColor, PorterDuff.Mode.SRC_IN);
        // A maximum of 10 gives eleven positions, matching sizes 50 through 150.
        seekBar.setMax(10);

        int textSize = TextSizeStorage.getInstance().getUserTextSize();
        // Inverse of the mapping in onProgressChanged, using integer division: a stored 80 gives
        // position 3, and a stored 85 also gives 3.
        int progress = (textSize - 50) / 10;
        seekBar.setProgress(progress);
        textView.setText(metin_buyuklugu + textSize);
        builder.setView(view);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position to size: e.g. position 7 gives 50 + 70 = 120.
                int appliedTextSize = 50 + (10*progress);
                textView.setText(metin_buyuklugu + appliedTextSize);
                // Open web views resize live through the bus before the new value is persisted.
                BusProvider.getInstance().post(new UpdateWebviews(appliedTextSize));
                TextSizeStorage.getInstance().setUserTextSize(appliedTextSize);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        builder.setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Opens AllCommentsActivity with the current page detail only when the host is a
     * DetailActivity, the detail exists, comments are enabled and at least one comment is present;
     * otherwise the tap does nothing, including on the "+" shown for zero comments.
     */
    @OnClick(R.id.tv_comment_count)
    public void onClickShareComment() {
        if(itemView.getContext() instanceof DetailActivity) {
            DetailEntity clickedPageDetail = ((DetailActivity)itemView.getContext()).getCurrentPageDetail();

            if(clickedPageDetail != null && clickedPageDetail.detail != null) {
                if (clickedPageDetail.detail.show_comments && clickedPageDetail.detail.comment_infos != null && !clickedPageDetail.detail.comment_infos.isEmpty()) {
                    Intent intent = new Intent(itemView.getContext(), AllCommentsActivity.class);
                    intent.putExtra("detail_model", clickedPageDetail);
                    ((BaseActivity) itemView.getContext()).startActivityWithAnim(intent);
                }
            }
        }
    }

    /**
     * Bookmark listesinde bu hikayenin olup olmadığını denetleyip tuşu ona göre ayarlıyoruz.
     */
    void checkMyListContainsFeed() {
        // Checks the static current story, not the model bound at this position.
        boolean isFav = MHBookmarksManager.getInstance().isFeedBookmarked(DetailActivity.currentItem);
        Drawable drawableFavListButton;
        if (isFav) {
            drawableFavListButton = itemView.getResources().getDrawable(R.drawable.ic_bookmark_filled);
        } else {
            drawableFavListButton = itemView.getResources().getDrawable(R.drawable.ic_bookmark_outline_bold);
        }

        // The filled icon means bookmarked and the outline icon means not; the tint set elsewhere
        // stays as it was.
        imgBookmark.setImageDrawable(drawableFavListButton);
    }
}
