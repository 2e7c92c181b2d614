/*
 * Shows a daily quote screen: it fetches the quote with Retrofit, reveals the text with timed
 * animations and loads a numbered background image with Glide. The last loaded bitmap is kept in a
 * field, and the share and save paths draw it into an off-screen copy of the layout. The
 * change-theme button moves a stored background index forward and reloads the image. The share
 * menu is a Balloon popup whose icons all go through onClick, which asks for storage permission
 * before it renders and hands off the image. A first visit shows an onboarding overlay and holds
 * back the footer ad until removeOnboarding; later visits load the ad at once.
 */
package com.lorneto.android.mynetapp.foryou.quoteoftheday;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.QuoteOfTheDayEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.quoteoftheday.OnboardingQuoteOfTheDayView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.lorneto.android.mynetapp.widget.quote.QuoteOfTheDayAppWidget;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener so the five share-menu icons can share one handler. Fields bound
 * by ButterKnife stay null until onCreate calls bind.
 */
public class QuoteOfTheDayActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.fl_quote_of_the_day_container) FrameLayout quoteLayoutContainer;
    @BindView(R.id.toolbar_activity_quote) MyToolbarIconic toolbar;
    @BindView(R.id.ll_share_layout) LinearLayout shareLayout;
    @BindView(R.id.drawer_layout_detail) DrawerLayout drawerLayout;
    @BindView(R.id.left_menu_quote) LeftMenuView2 leftMenu;
    @BindView(R.id.img_quote_of_the_day_bg) ImageView backgroundImage;
    @BindView(R.id.txt_quote_of_the_day_body) SecretTextView body;
    @BindView(R.id.txt_quote_of_the_day_author) SecretTextView author;
    /**
     * Pin state taken from the launching intent; onDestroy compares it with the header's current
     * state to decide whether to post a change event.
     */
    boolean isPinned;
    @BindView(R.id.fyth_quote_of_the_day_header) ForYouTitleHeader forYouTitleHeader;

    /**
     * Share popup built in onCreate; its content view holds the share icons that are wired to
     * onClick.
     */
    Balloon balloon;
    /**
     * Null until the quote request succeeds; change theme, copy and save check for it before use.
     */
    QuoteOfTheDayEntity quoteOfTheDayEntity;
    /**
     * Background used for share renders. It starts as the bundled placeholder decoded in onCreate
     * and is replaced each time a Glide load finishes, so sharing works before any network image
     * arrives.
     */
    Bitmap bitmap;
    /**
     * Index passed to getImageLink. The constructor sets 1, onCreate overwrites it with the stored
     * last index, and each theme change increments it.
     */
    int backgroundImageNumber;
    ConfigEntity configEntity;
    /**
     * Non-null only while the onboarding overlay is attached; the ad listener reads it to keep the
     * footer hidden during onboarding.
     */
    OnboardingQuoteOfTheDayView onboardingView;

    @BindView(R.id.fl_ad_holder) FrameLayout bottomAdHolder;
    /**
     * Set only by the ad listener; loadAd checks it so a second call after onboarding does not
     * build another ad view once one has loaded.
     */
    boolean isAdLoaded = false;

    /**
     * The config snapshot is taken when the activity object is built, before onCreate runs.
     */
    public QuoteOfTheDayActivity() {
        backgroundImageNumber = 1;
        configEntity = ConfigStorage.getInstance().getConfigEntity();
    }

    /**
     * Pre-increments the index before building the link, so each tap asks for the next image: a
     * stored index of 3 loads image 4 and stores 4. The index is saved right away rather than when
     * the load completes, so the next visit opens on this image. Nothing here bounds the index;
     * any wrapping is left to the entity's getImageLink.
     */
    @OnClick(R.id.btn_quote_of_the_day_change_theme)
    public void onChangeThemeClicked() {
            // Ignores taps before the quote arrives, because the image link base and image count
            // are set on the entity only in the response handler, and ignores taps while the
            // activity is finishing.
            if(quoteOfTheDayEntity != null && !isFinishing()) {
                Glide.with(this).asBitmap().load(quoteOfTheDayEntity.getImageLink(++backgroundImageNumber)).placeholder(R.drawable.ic_quote_of_the_day_bg)
                        .transition(BitmapTransitionOptions.withCrossFade().crossFade())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Stored first so later share renders use this image even when the
                                // transition below does not apply it.
                                bitmap = resource;
                                boolean transitioned;
                                // Glide passes a transition when its cross-fade option applies.
                                // Otherwise a 1000 ms drawable cross-fade wrapped for bitmaps is
                                // built by hand. Either way the transition targets the on-screen
                                // background view.
                                if (transition != null) {
                                    transitioned = transition.transition(resource, new BitmapImageViewTarget(backgroundImage));
                                } else {
                                    // No transition supplied by Glide, so cross-fade manually
                                    TransitionFactory<Drawable> factory = (dataSource, isFirstResource) -> new DrawableCrossFadeTransition(1000, true);
                                    BitmapTransitionFactory transitionFactory = new BitmapTransitionFactory(factory);
                                    transitioned = transitionFactory.build(DataSource.REMOTE, true).transition(resource, new BitmapImageViewTarget(backgroundImage));
                                }

                                // A transition returns false when it did not put the image on the
                                // target, and in that case the bitmap is set directly.
                                if (!transitioned) {
                                    backgroundImage.setImageBitmap(resource);
                                }
                            }
            
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
            
                            }
                        });

                ForYouDataStorage.getInstance().setForYouQuoteOfTheDayLastBgIndex(backgroundImageNumber);
            }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_of_the_day);
        // Must run before any bound view is touched; every @BindView field is null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        body.setFont(MyTextView.Type.PT_SANS);
        author.setFont(MyTextView.Type.PT_SANS);

        setSupportActionBar(toolbar);
        toolbar.setDrawerLayout(drawerLayout);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);

        // The left menu is bound but may be absent from the layout, so the drawer listener is set
        // up only when it exists.
        if(leftMenu != null) {
            leftMenu.setupDrawerListener(drawerLayout);
        }

        toolbar.setup(this, "", "");
        CommonUtilities.isDarkModeEnabled(this);

        // The launching intent carries the pin state shown in the header. A "source" extra equal
        // to "widget" logs an analytics event for opens from the home-screen widget.
        if(getIntent() != null) {
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);

            if (!TextUtils.isEmpty(getIntent().getStringExtra("source")) && "widget".equals(getIntent().getStringExtra("source"))) {
                TrackingHelper.getInstance().logFirebaseEvent("widget_gununsozu", null);
            }
        }

        // Restores the background the user last chose, replacing the constructor's default of 1.
        backgroundImageNumber = ForYouDataStorage.getInstance().getForYouQuoteOfTheDayLastBgIndex();

        // Share popup sized to 65% of the screen width and 60 high, with a bottom arrow centred on
        // its anchor. It is tied to this activity's lifecycle so it is dismissed along with the
        // activity.
        balloon = new Balloon.Builder(this)
                .setLayout(R.layout.layout_quote_of_the_day_share_menu)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setWidthRatio(0.65f)
                .setHeight(60)
                .setCornerRadius(4f)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                .setLifecycleOwner(this)
                .build();

        // Placeholder bitmap so a share or save done before the network image loads still has a
        // background to draw.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_quote_of_the_day_bg);

        // Built-in endpoint, used unless the config supplies a non-empty quote URL.
        String url = "https://www.gazetem.example/api/gunun-sozu";
        if(configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.quote_of_day.url)) {
            url = configEntity.sections.for_you.quote_of_day.url;
        }

        Call<QuoteOfTheDayEntity> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getQuoteOfTheDay(url);
        // Asynchronous request. Retrofit on Android delivers these callbacks on the main thread,
        // so views can be updated directly inside them.
        call.enqueue(new Callback<QuoteOfTheDayEntity>() {
            @Override
            public void onResponse(@NonNull Call<QuoteOfTheDayEntity> call, @NonNull Response<QuoteOfTheDayEntity> response) {
                // The response can arrive after the user left the screen, so views and Glide are
                // touched only while the activity is alive.
                if(!isDestroyed() && !isFinishing()) {
                    if (response.body() != null) {
                        quoteOfTheDayEntity = response.body();

                        // A configured image base replaces the built-in one. The regex strips a
                        // single trailing slash before the "/%s.jpg" pattern is appended, so
                        // "a/b/" becomes "a/b/%s.jpg" and getImageLink can format the index into
                        // the placeholder.
                        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.quote_of_day.image_url)) {
                            HttpUrl base	= HttpUrl.parse(configEntity.sections.for_you.quote_of_day.image_url);
                            String imageBaseLink = base.toString().replaceAll("/$", "") + "/%s.jpg";
                            quoteOfTheDayEntity.setImageLinkBase(imageBaseLink);
                        } else {
                            quoteOfTheDayEntity.setImageLinkBase("https://img7.gazetem.example/app/gununsozu/%s.jpg");
                        }

                        // The image count comes only from config; without config the entity keeps
                        // its own default.
                        if (configEntity != null) {
                            quoteOfTheDayEntity.setTotalNumberOfImage(configEntity.sections.for_you.quote_of_day.image_max_count);
                        }

                        body.setText(response.body().getQuote());
                        author.setText(response.body().getAuthor());
    
                        // The author reveal runs 500 ms longer than the body, so it finishes after
                        // the quote text.
                        body.setDuration(2500);
                        author.setDuration(3000);
        
                        body.show();
                        author.show();
    
                        // The first load uses the restored index without incrementing it, so the
                        // screen reopens on the last chosen background.
                        Glide.with(QuoteOfTheDayActivity.this).asBitmap().load(quoteOfTheDayEntity.getImageLink(backgroundImageNumber)).placeholder(R.drawable.ic_quote_of_the_day_bg)
                                .transition(BitmapTransitionOptions.withCrossFade().crossFade())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        bitmap = resource;
                                        boolean transitioned;
                                        if (transition != null) {
                                            transitioned = transition.transition(resource, new BitmapImageViewTarget(backgroundImage));
                                        } else {
                                            // No transition supplied by Glide, so cross-fade manually
                                            TransitionFactory<Drawable> factory = (dataSource, isFirstResource) -> new DrawableCrossFadeTransition(1000, true);
                                            BitmapTransitionFactory transitionFactory = new BitmapTransitionFactory(factory);
                                            transitioned = transitionFactory.build(DataSource.REMOTE, true).transition(resource, new BitmapImageViewTarget(backgroundImage));
                                        }
                    
                                        if (!transitioned) {
                                            backgroundImage.setImageBitmap(resource);
                                        }
                                    }
                    
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuoteOfTheDayEntity> call, @NonNull Throwable t) {

            }
        });

        // The offsets shift the popup from its top-aligned spot above the share layout.
        shareLayout.setOnClickListener(view -> balloon.showAlignTop(shareLayout, -150, -15));

        // All five icons go through onClick, which checks permission first and then branches on
        // the view id.
        balloon.getContentView().findViewById(R.id.img_share_item_copy).setOnClickListener(this::onClick);
        balloon.getContentView().findViewById(R.id.img_share_item_instagram).setOnClickListener(this::onClick);
        balloon.getContentView().findViewById(R.id.img_share_item_facebook).setOnClickListener(this::onClick);
        balloon.getContentView().findViewById(R.id.img_share_item_download).setOnClickListener(this::onClick);
        balloon.getContentView().findViewById(R.id.img_share_item_more).setOnClickListener(this::onClick);

        // On a first visit, after one second, the footer is hidden and the overlay is shown.
        // showOnboardingView records onboarding as seen, and the ad waits for removeOnboarding.
        // Returning visitors get the ad at once when ads are enabled.
        if(!OnboardingDataStorage.getQuoteOfTheDay(this)) {
            new Handler().postDelayed(() -> {
                if(bottomAdHolder != null) {
                    bottomAdHolder.setVisibility(View.INVISIBLE);
                }
                showOnboardingView();
            }, 1000);
        } else {
            if (Consts.isAdActive) {
                loadAd();
            }
        }

    }

    /**
     * Inserts the rendered bitmap into the system image store to get a content URI. For Instagram
     * it builds a story intent carrying only the image; for everything else it builds ACTION_SEND
     * with the image and the quote text. A non-empty package name limits the intent to that app,
     * and the chooser is always started. Any exception, such as the target app being absent, ends
     * in a toast instead of a crash.
     */
    public void shareBitmap(String packageName, Bitmap bitmap, boolean instagram) {
        getPackageManager();
        String typeOfShare = "facebook";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Each share adds a new gallery entry under a fixed title; the returned string is the
            // URI of the new row.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "gazetem_gunun_sozu", null);
            Uri bmpUri = Uri.parse(path);

            Intent  intent;
            if (instagram){
                intent = new Intent("com.instagram.share.ADD_TO_STORY");
            } else {
                intent = new Intent(android.content.Intent.ACTION_SEND);
            }

            if (instagram) {
                intent.setDataAndType(bmpUri, "image/*");
            } else {
                // The shared text is the quote in double quotes, then the author on its own line
                // after a dash, then a fixed app promotion and link.
                String unescaped = "\"" + quoteOfTheDayEntity.getQuote() + "\"\n- " + quoteOfTheDayEntity.getAuthor() + "\n\nBu özelliği Gazetem uygulamasında siz de deneyimleyin.\nhttps://www.gazetem.example/applink/size-ozel/gunun-sozu";
                intent.putExtra(Intent.EXTRA_TEXT, unescaped);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            }

            // Any package name containing "facebook" is tagged "facebook", any other non-empty one
            // "instagram", and an empty one "other".
            if(!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
                typeOfShare = packageName.contains("facebook") ? "facebook" : "instagram";
            } else {
                typeOfShare = "other";
            }
            Bundle params = new Bundle();
            params.putString("gununsozu", quoteOfTheDayEntity.getQuote());
            params.putString("tip", typeOfShare);
            startActivity(Intent.createChooser(intent, "Paylaş"));
        }catch (Exception e) {
            Log.e("Error on sharing", e + " ");
            Toast.makeText(this, "Uygulama yüklü değil.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * measured and laid out, because createBitmap throws on a zero width or height.
     */
    public static Bitmap loadBitmapFromView(@NonNull View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(c);
        return b;
    }

    /**
     * Builds a separate share layout off-screen, copies the on-screen texts and the current bitmap
     * into it, and sizes it as fractions of the live container. A 1080x1500 container with x=1 and
     * y=0.7 gives a 1080x1050 image. With save it writes to the gallery; otherwise it hands the
     * image to shareBitmap.
     */
    public void shareQuoteOfTheDay(double x, double y, String packageName, boolean instagram, boolean save) {
        // Inflated without a parent, so it is never attached to the window and must be measured
        // and laid out by hand below.
        View preparedView = LayoutInflater.from(this).inflate(R.layout.layout_share_view_quote_of_the_day, null);

        MyTextView bodyText = preparedView.findViewById(R.id.txt_quote_of_the_day_body_share);
        MyTextView authorText = preparedView.findViewById(R.id.txt_quote_of_the_day_author_share);
        // This local view hides the field of the same name; only the off-screen copy gets the
        // bitmap here.
        ImageView backgroundImage = preparedView.findViewById(R.id.img_quote_of_the_day_bg_share);


        bodyText.setFont(MyTextView.Type.PT_SANS);
        bodyText.setText(body.getText());
        authorText.setFont(MyTextView.Type.PT_SANS);
        authorText.setText(author.getText());
        backgroundImage.setImageBitmap(bitmap);


        // EXACTLY specs force the layout to the scaled container size whatever its own layout
        // params ask for.
        preparedView.measure(View.MeasureSpec.makeMeasureSpec((int)(quoteLayoutContainer.getWidth() * x), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int)(quoteLayoutContainer.getHeight() * y), View.MeasureSpec.EXACTLY));
        preparedView.layout(0, 0, preparedView.getMeasuredWidth(), preparedView.getMeasuredHeight());
        preparedView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        preparedView.setDrawingCacheEnabled(true);
        preparedView.buildDrawingCache();

        // A save with no quote loaded does nothing, because the file name comes from the quote's
        // date.
        if(save && quoteOfTheDayEntity != null) {
            try {
                if (saveImage(loadBitmapFromView(preparedView), quoteOfTheDayEntity.getDate())) {
                    Toast.makeText(this, "Günün sözü galerinize kaydedilmiştir.", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Günün sözü kaydedilirken bir hata oluştu.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (!save) {
            shareBitmap(packageName, loadBitmapFromView(preparedView), instagram);
        }
    }

    /**
     * Every share icon first goes through a WRITE_EXTERNAL_STORAGE check with TedPermission; the
     * action itself runs in onPermissionGranted, chosen by the clicked view's id. Facebook, save
     * and more render at 70% of the container height, and Instagram at full height.
     */
    @Override
    public void onClick(View v) {

        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                switch (v.getId()) {
                    case R.id.img_share_item_facebook:
                        shareQuoteOfTheDay(1, 0.7, "com.facebook.katana", false, false);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("gununsozu_share", "Sana Özel : Günün Sözü", "facebook", "Günün Sözü - Paylaş - Facebook");
                        break;
                    case R.id.img_share_item_instagram:
                        shareQuoteOfTheDay(1, 1, "com.instagram.android", true, false);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("gununsozu_share", "Sana Özel : Günün Sözü", "instagram", "Günün Sözü - Paylaş - Instagram");
                        break;
                    // Copy renders nothing. It builds the same text that shareBitmap attaches and
                    // does nothing when no quote has loaded.
                    case R.id.img_share_item_copy:
                        if (quoteOfTheDayEntity == null) {
                            break;
                        }
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        String unescapedS = "\"" + quoteOfTheDayEntity.getQuote() + "\"\n- " + quoteOfTheDayEntity.getAuthor() + "\n\nBu özelliği Gazetem uygulamasında siz de deneyimleyin.\nhttps://www.gazetem.example/applink/size-ozel/gunun-sozu";
                        ClipData clip = ClipData.newPlainText("quote_of_the_day", unescapedS);
                        // The toast and analytics event follow only an actual clipboard write.
                        if(clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(QuoteOfTheDayActivity.this, "Günün sözü panoya kopyalandı.", Toast.LENGTH_SHORT).show();
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("gununsozu_share", "Sana Özel : Günün Sözü", "copy", "Günün Sözü - Paylaş - Kopyala");
                        }
                        break;
                    case R.id.img_share_item_download:
                        shareQuoteOfTheDay(1, 0.7, "", false, true);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("gununsozu_share", "Sana Özel : Günün Sözü", "save", "Günün Sözü - Paylaş - Kaydet");
                        break;
                    case R.id.img_share_item_more:
                        shareQuoteOfTheDay(1, 0.7, "", false, false);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("gununsozu_share", "Sana Özel : Günün Sözü", "more", "Günün Sözü - Paylaş - Daha Fazla");
                        break;
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("Kayıt yeri izni verilmez ise bu özellik kullanılamaz.\n\nLütfen telefonunuzun [Ayarlar] > [İzinler] bölümünden Gazetem uygulaması için Kayıt yeri iznini açınız.")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    /**
     * On Android Q and later it adds a MediaStore row under Pictures/<app name> and writes through
     * that row's stream. Earlier versions write name.jpg straight into the public Pictures/<app
     * name> folder. It returns the result of compress, and I/O errors reach shareQuoteOfTheDay,
     * which shows an error toast.
     */
    private boolean saveImage(Bitmap finalBitmap, String name) throws IOException {
        boolean result = false;

        OutputStream fos = null;

        // From Android Q on, images go through MediaStore instead of a direct file path
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name has no extension; MediaStore relies on the MIME type set just
            // after.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getResources().getString(R.string.app_name);
            File myDir = new File(imagesDir);
            // mkdir creates only the last folder level; the public Pictures folder must already
            // exist.
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            name = name + ".jpg";
            File file = new File (myDir, name);
            fos = new FileOutputStream(file);
        }

        // Full JPEG quality. The stream is flushed and closed only after compress returns, whether
        // it succeeded or not.
        result = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();

        return result;
    }
    
    /**
     * Asks for a footer banner only when none has loaded yet and the config enables it. Sizes come
     * from config strings of the form WIDTHxHEIGHT: "320x50" becomes AdSize(320, 50). The view
     * joins the holder only on success, and stays hidden while onboarding is on screen.
     */
    public void loadAd() {
        if (!isAdLoaded) {
            // Custom targeting pairs sent with the request, both tagging this screen.
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> customTargetingPramArrayList_5 = new ArrayList<>();
            customTargetingPramArrayList_5.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_gununsozu"));
            customTargetingPramArrayList_5.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_gununsozu"));
            
            AdManagerAdRequest.Builder builder = AdManagerTools.getPublisherAdBuilder(this, "", null, customTargetingPramArrayList_5,
                    "", "", "", new String[]{null});
            
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            if (adsEntity != null && adsEntity.other_ads.android.widget_footer.enabled) {
                final AdManagerAdView adView = new AdManagerAdView(this);
                adView.setAdUnitId(adsEntity.other_ads.android.widget_footer.code);
                
                List<AdSize> adSizeList = new ArrayList<>();
                
                for (String size : adsEntity.other_ads.android.widget_footer.sizes) {
                    // Each size string needs both parts as integers; parseInt throws on anything
                    // else.
                    String[] sizeParts = size.split("x");
                    AdSize adSize = new AdSize(Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
                    adSizeList.add(adSize);
                }
                
                adView.setAdSizes(adSizeList.toArray(new AdSize[0]));
                // If the first load call throws, the exception is logged to Crashlytics and the
                // load is tried once more; a second failure propagates.
                try {
                    adView.loadAd(builder.build());
                } catch (Exception ex) {
                    Utils.logExceptionToCrashlytics(ex);
                    adView.loadAd(builder.build());
                }
                
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load hides the footer and leaves isAdLoaded false, so
                        // removeOnboarding may try again.
                        bottomAdHolder.setVisibility(View.INVISIBLE);
                        isAdLoaded = false;
                    }
        
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
            
                        // addView throws if the view already has a parent, so it is detached
                        // first.
                        if(adView.getParent() != null) {
                            ((ViewGroup)adView.getParent()).removeView(adView);
                        }
            
                        bottomAdHolder.addView(adView);
                        // While the overlay is up the ad is attached but hidden; removeOnboarding
                        // shows the holder afterwards.
                        if(onboardingView != null) {
                            bottomAdHolder.setVisibility(View.INVISIBLE);
                        } else {
                            bottomAdHolder.setVisibility(View.VISIBLE);
                        }
            
                        isAdLoaded = true;
                    }
                });
            }
       
        }
    }
    
    /**
     * Otto subscriber: sets the home tab's static isSelected flag, then finishes this screen
     * unless it is already finishing.
     */
    @Subscribe
    public void messageReceived(CloseAllPages newMessage) {
        TabAnasayfaFragment.isSelected = true;

        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        // Posts the "quote" pin event only when the user changed the pin during this visit.
        if(isPinned != forYouTitleHeader.isPinChecked()) {
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("quote" ,forYouTitleHeader.isPinChecked()));
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Sana Özel : Günün Sözü");
    }

    @Override
    protected void onStop() {
        // Explicit update broadcast carrying every quote widget id, so each placed quote widget
        // refreshes whenever this screen leaves view. With no widgets placed the id array is
        // empty.
        Intent intent = new Intent(this, QuoteOfTheDayAppWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), QuoteOfTheDayAppWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // When this screen is the only activity in its task, Back opens MainActivity instead of
        // leaving the app.
        if(this.isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent forYouOnBoardingStartEvent) {
        showOnboardingView();
    }

    /**
     * Covers the drawer layout with a full-size overlay and records onboarding as shown straight
     * away, so it opens on its own only once.
     */
    public void showOnboardingView() {
        onboardingView = new OnboardingQuoteOfTheDayView(this);
        onboardingView.setFitsSystemWindows(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        drawerLayout.addView(onboardingView, layoutParams);
        OnboardingDataStorage.setQuoteOfTheDay(this, true);
    }

    /**
     * Must follow showOnboardingView, since it uses onboardingView without a null check. Clearing
     * the field lets a later ad load show the holder. The footer becomes visible even when no ad
     * has loaded yet, in which case the holder is empty.
     */
    public void removeOnboarding() {
        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;
        
        if(!isAdLoaded) {
            if (Consts.isAdActive) {
                loadAd();
            }
        }
        
        if(bottomAdHolder != null) {
            bottomAdHolder.setVisibility(View.VISIBLE);
        }
    }
}
