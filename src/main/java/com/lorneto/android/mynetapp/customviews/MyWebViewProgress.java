/*
 * Wraps a custom web view with a loading panel, shows HTML article bodies in it and decides where
 * each navigation started from the page goes. The host sets the holder, detail entity, position
 * and listener. setOnMyWebviewListener installs the inner client. That client first sends known
 * link patterns to app screens or the device browser. For the app's own site hosts, it then asks a
 * backend whether native content exists before falling back to the in-app news screen. Page
 * completion stops a Firebase performance trace started in setHtml, hides the loading panel and
 * reports the stored position. setWebChromeClient adds fullscreen video support, and destroy,
 * pause and resume pass lifecycle calls to the inner web view.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.FullScreenImageActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeNewsEntity;
import com.lorneto.android.mynetapp.modules.holders.DetailWebviewHolder;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.ItemClickListenerDetail;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWebViewProgress extends FrameLayout {

    /**
     * Bound by ButterKnife from the inflated layout in init. It is set to null by destroy, after
     * which only pause and resume still guard against it.
     */
    @BindView(R.id.mywebview)
    MyWebView webview;
    private View view;
    /**
     * Row holder whose itemView locates this card in the current story list when a link resolves
     * to native content.
     */
    private DetailWebviewHolder holder;
    public static final String TAG = "MyWebViewProgress";
    /**
     * Progress dialog shown while the native-content lookup runs. Each own-site navigation creates
     * a new one, and the callbacks dismiss it.
     */
    private KProgressHUD hud = null;
    boolean isDugout;
    /**
     * Stored only to be passed back through MyWebviewListener.onPageFinished.
     */
    private int position;
    private MyWebviewListener myWebviewListener;
    /**
     * Static, so it is shared by every instance. The fullscreen toggle callback writes it on each
     * enter and exit.
     */
    public static boolean isVideoFullscreen = false;

    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Created once in init, started in setHtml and stopped when the page finishes loading.
     */
    private Trace webViewRenderTrace;
    /**
     * Loading panel. It is shown for dugout content and hidden by setFinishProgress, by a timer or
     * immediately in setHtml.
     */
    @BindView(R.id.ll_video_loading)
    LinearLayout videoLoading;
    public void setHolder(DetailWebviewHolder holder) {
        this.holder = holder;
    }

    /**
     * Supplies the affiliate metadata that checkAndOpenUrlInDeviceBrowserIfNeeded uses to detect
     * affiliate articles.
     */
    private DetailEntity detailEntity;
    /**
     * All four constructors forward to init with the same arguments, so any inflation path builds
     * the same child layout.
     */
    public MyWebViewProgress(@NonNull Context context) {
        super(context);
        init(context, null,0,0);
    }

    public MyWebViewProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0,0);
    }

    public MyWebViewProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr,0);
    }

    public MyWebViewProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int  defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr,defStyleRes);
    }

    /**
     * This is the only place the web view client is installed. Without this call, links are not
     * routed and page-finish callbacks never fire. It must run after init has bound webview.
     */
    public void setOnMyWebviewListener(MyWebviewListener myWebviewListener) {
        this.myWebviewListener = myWebviewListener;
        webview.setWebViewClient(new MyWebViewClient());
    }


    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // Inflated with no root and added by hand, so the layout's root becomes the single child
        // of this FrameLayout.
        view = inflate(context, R.layout.view_mywebview,null);
        // Binding must happen before webview or videoLoading are touched, including the dark-mode
        // styling just below.
        ButterKnife.bind(this,view);
        addView(view);
        webViewRenderTrace = FirebasePerformance.getInstance().newTrace("detail_webview_loading_trace");
        // Applies the same dark styling as the dark branch of messageReceived, so a view created
        // in dark mode starts out matching.
        if(CommonUtilities.isDarkModeEnabled(getContext())) {
            ContentLoadingProgressBar progressBar = view.findViewById(R.id.progress_bar_video);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

            TextView textView = view.findViewById(R.id.txt_video_loading);
            textView.setTextColor(Color.GRAY);

            videoLoading.setBackgroundColor(Color.parseColor("#303030"));
        }
    }

    public interface MyWebviewListener{
        void onPageFinished(int position);
    }

    /**
     * Inner class, so it reads and writes the outer view's fields (hud, holder, detailEntity,
     * position, listener) directly.
     */
    private class MyWebViewClient extends  WebViewClient {
        boolean isPageFinished = false;

        /**
         * Always returns true, even after a caught exception, so the web view never loads a tapped
         * URL itself. Every URL is opened by the app, by another screen or by the browser, or
         * dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                //Yükleme sırasında affiliate link olup olmadığı kontrol ediliyor. Webview açılmaz. Doğrudan affiliate ın linki açılıyor.
                boolean status = checkAndOpenUrlInDeviceBrowserIfNeeded(url);
                if(status){
                    return true;
                }
                // Reached only when no special-case rule claimed the URL.
                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();

                // Built up front so the asynchronous callbacks below can reuse it for the fallback
                // to the news screen.
                final Intent intent = new Intent(view.getContext(), NewsActivity.class);

                // The app's own site hosts, except one excluded subdomain, are checked for a
                // native version before anything opens.
                if(authority.contains("lorneto.com") && !authority.contains("sayyac.lorneto.com")){
                    LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View loader = inflater.inflate(R.layout.full_screen_loader, null, false);

                    // Not cancellable, so the user waits until onResponse or onFailure dismisses
                    // it.
                    hud = KProgressHUD.create(view.getContext())
                            .setCustomView(loader)
                            .setCancellable(false)
                            .setAnimationSpeed(6)
                            .setDimAmount(0.4f);
                    hud.show();
                    // Fills the configured lookup template: source and platform are fixed, and the
                    // tapped URL is inserted URL-encoded.
                    String apiURL = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url.replace("<SOURCE>", "app").replace("<PLATFORM>", "android").replace("<ENCODED_SOURCE_URL>",Uri.encode(url));
                    Call<NativeNewsEntity> checkForNativeNews = RetrofitManager.getInstance().getAPI(DataAPI.class).checkUrlForNativeContent(apiURL);
                    checkForNativeNews.enqueue(new Callback<NativeNewsEntity>() {
                        @Override
                        public void onResponse(Call<NativeNewsEntity> call, Response<NativeNewsEntity> response) {
                            // Dismisses only while the activity is alive. The cast assumes the web
                            // view's context is an AppCompatActivity.
                            if(view.getContext() != null && !((AppCompatActivity) view.getContext()).isFinishing()) {
                                hud.dismiss();
                            }
                            if(response.isSuccessful()){
                                NativeNewsEntity nativeNewsEntity = response.body();
                                // Native content is opened only when the context is a
                                // DetailActivity with a pager adapter. Otherwise a found detail is
                                // silently skipped, and the news screen fallback runs only when no
                                // detail came back.
                                if(nativeNewsEntity != null && nativeNewsEntity.status && nativeNewsEntity.body != null && nativeNewsEntity.body.getDetail() != null){
                                    if(view.getContext() instanceof DetailActivity) {
                                        DetailActivity currentActivity = (DetailActivity) view.getContext();
                                        ItemClickListenerDetail detailClickListener = new ItemClickListenerDetail(currentActivity, nativeNewsEntity.body.getDetail());
                                        if (currentActivity.vpAdapter != null) {
                                            // The current page must be a DetailStoryFragment. The
                                            // clicked position is this card's layout position in
                                            // that list, so the native story opens from this row.
                                            RecyclerView recyclerView = ((DetailStoryFragment) currentActivity.vpAdapter.getCurrentFragment()).recyclerView;
                                            if (recyclerView != null) {
                                                detailClickListener.onItemClicked(recyclerView, recyclerView.getChildLayoutPosition(holder.itemView), holder.itemView);
                                            }
                                        }
                                    }
                                }else{
                                    startOutlink(intent, url);
                                }
                            }else{
                                // A non-2xx response falls back to opening the raw URL in
                                // NewsActivity.
                                startOutlink(intent, url);
                            }
                        }

                        @Override
                        public void onFailure(Call<NativeNewsEntity> call, Throwable t) {
                            if(view.getContext() != null && !((AppCompatActivity) view.getContext()).isFinishing()) {
                                hud.dismiss();
                            }
                            // A network or parse failure is logged and then handled like a missing
                            // native version.
                            Utils.catchExceptions(t);
                            startOutlink(intent, url);
                        }
                    });

                }else if(url.contains("mynetapp://img?url=")){
                    String imageUrl = url.replace("mynetapp://img?url=","");
                    Intent intentImg = new Intent(view.getContext(), FullScreenImageActivity.class);
                    intentImg.putExtra("fullscreen_image", imageUrl);
                    view.getContext().startActivity(intentImg);
                }else{
                    startOutlink(intent, url);
                }
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }
            return true;
        }

        /**
         * Applies ordered rules in which the first match wins. Returning true means the URL was
         * fully handled. Returning false, including after any swallowed exception, lets
         * shouldOverrideUrlLoading go on to its host checks.
         */
        private boolean checkAndOpenUrlInDeviceBrowserIfNeeded(String url) {
            try {
                if(url != null){
                    // Affiliate URLs go straight to an external ACTION_VIEW handler.
                    if(Utils.isMediazoneAffiliateUrl(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    // A URL carrying this query flag is forced out to the device's browser.
                    if(url.contains("mynetappodb=1")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    //Avator
                    if(url.contains("avator")){
                        Intent intent = new Intent(view.getContext(), AvatorMainActivity.class);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    // Canlı skor
                    if(url.contains("canli-skor")){
                        Intent intent = new Intent(view.getContext(), LiveScoreActivity.class);
                        view.getContext().startActivity(intent);
                        return true;
                    }

                    // Podcastlere git
                    if(url.contains("mynetin-sesi")){
                        Intent intent = new Intent(getContext(), MynetPodcastActivity.class);
                        getContext().startActivity(intent);
                        return true;
                    }

                    // Bank Campaigns
                    if(BankCampaignsActivity.isBankCampaignsLink(url)) {
                        Intent intent = new Intent(view.getContext(), BankCampaignsActivity.class);
                        view.getContext().startActivity(intent);
                        return true;
                    }

                    // No Ads
                    if(url.contains("reklamsiz-mynet")){
                        Intent intent = new Intent(view.getContext(), NoAdsActivity.class);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    // "main" closes all pages and, if a known category is given, posts its order
                    // so that tab opens. "timeline" and "kesfet" open TimelineActivity. Any other
                    // value is consumed with no action. If the parameter is absent, switching on
                    // null throws, the catch returns false and normal host routing applies.
                    if(url.contains("app_navigation_type")){
                        Uri uri = Uri.parse(url);
                        String navigationType = uri.getQueryParameter("app_navigation_type");
                        String category = uri.getQueryParameter("category");
                        switch(navigationType) {
                            case "main":
                                CloseAllPages event = new CloseAllPages(true);
                                // Closing is posted before OpenCategory so the category opens on
                                // the main screen after the other pages close.
                                BusProvider.getInstance().post(event);
                                if(!TextUtils.isEmpty(category)) {
                                    ConfigEntity.CategoriesEntity entity = ConfigStorage.getInstance().getCategoryConfig(category);
                                    if(entity != null) {
                                        OpenCategory openCategory = new OpenCategory(entity.order);
                                        BusProvider.getInstance().post(openCategory);
                                    }
                                }
                                break;
                            case "timeline":
                            case "kesfet":
                                Intent intent = new Intent(view.getContext(), TimelineActivity.class);
                                view.getContext().startActivity(intent);
                                break;
                        }
                        return true;
                    }
                    if(url.contains("lorneto.com/kesfet")){
                        Intent intent = new Intent(view.getContext(), TimelineActivity.class);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    // The article counts as affiliate content when its detail meta carries a
                    // non-empty content_affiliate value.
                    boolean bAffiliateLink = (detailEntity != null && detailEntity.detail != null && detailEntity.detail.meta != null &&
                            !TextUtils.isEmpty(detailEntity.detail.meta.content_affiliate));
                    if(bAffiliateLink) {
                        // In an affiliate article, links on the site's own www host are left for
                        // normal routing.
                        if(url.startsWith("https://www.lorneto.com")){
                            return false;
                        }
                        //ga
                        HitBuilders.EventBuilder eventTag = new HitBuilders.EventBuilder().setCategory("affiliate_click").setAction(detailEntity.detail.meta.content_affiliate).setLabel(url).set("kaynak", DetailStoryFragment.source).set("item_category",DetailStoryFragment.item_category_source);
                        TrackingHelper.getInstance().sendEventToGa(eventTag.build());

                        //firebase
                        String action = "Affiliate : " + detailEntity.detail.meta.content_affiliate;
                        // The "tag" query parameter of the affiliate URL is reported to Firebase
                        // with the click.
                        String affiliateTag = HttpUrl.parse(url).queryParameter("tag");
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("affiliate_click", action, affiliateTag, "Haber Detay - Affiliate Tıklama");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    // Any URL mentioning neither of the app's own host names opens in the device's
                    // browser.
                    if(!url.contains("mynet") && !url.contains("lorneto.com")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                }

            }catch(Exception e) {

            }
            return false;
        }

        /**
         * NewsActivity receives the URL with an empty title.
         */
        private void startOutlink(Intent intent, String  url) {
            intent.putExtra("PushNewsUrl",url);
            intent.putExtra("PushNewsTitle","");
            view.getContext().startActivity(intent);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the timing that setHtml started before loading the HTML.
            webViewRenderTrace.stop();
            Log.d("Detail_Webview","webview load finished");
            isPageFinished = true;
            //webview yüklendiğinde load gizleniyor.
            setFinishProgress();

            // The null check matters after destroy, which clears the listener.
            if(myWebviewListener != null){
                myWebviewListener.onPageFinished(position);
            }
        }
    }

    /**
     * Both branches set the same gray progress tint and text color. Only the loading panel's
     * background differs between dark and light mode.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeEvent) {
        if(darkModeEvent.isDarkModeEnabled) {
            ContentLoadingProgressBar progressBar = view.findViewById(R.id.progress_bar_video);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

            TextView textView = view.findViewById(R.id.txt_video_loading);
            textView.setTextColor(Color.GRAY);

            videoLoading.setBackgroundColor(Color.parseColor("#303030"));
        } else {
            ContentLoadingProgressBar progressBar = view.findViewById(R.id.progress_bar_video);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

            TextView textView = view.findViewById(R.id.txt_video_loading);
            textView.setTextColor(Color.GRAY);

            videoLoading.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called on page finish. It also cuts short the dugout panel's timed display if the page loads
     * first.
     */
    public void setFinishProgress(){
        webview.setVisibility(VISIBLE);
        videoLoading.setVisibility(GONE);
    }

    /**
     * Text zoom is a percentage, where 100 is the normal size. It throws if called after destroy.
     */
    public void setTextZoom(int textZoom) {
        webview.getSettings().setTextZoom(textZoom);
    }

    /**
     * Meant for back-press handling. It leaves fullscreen video if active and otherwise does
     * nothing, and it does not report whether it acted.
     */
    public void activityBack() {
        if(webChromeClient != null && webChromeClient.isVideoFullscreen()) {
            webChromeClient.onHideCustomView();
        }
    }

    /**
     * html must not be null. The trace starts before the HTML is handed over, so it measures until
     * onPageFinished.
     */
    public void setHtml(String html) {
        isDugout = html.contains("dugout");
        // Dugout content shows the panel for up to 5000 ms. The timer or page completion,
        // whichever comes first, hides it.
        if(isDugout) {
            videoLoading.setVisibility(VISIBLE);
            // new Handler() uses the calling thread's looper, so this must run on a looper thread
            // such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Guards against the panel or view being gone by the time the delay fires.
                        if (videoLoading != null && view != null && view.getContext() != null) {
                            videoLoading.setVisibility(GONE);
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            },5000);
        } else {
            videoLoading.setVisibility(GONE);
        }
        webViewRenderTrace.start();
        webview.setHtml(html);
    }

    /**
     * Must be called for fullscreen video and activityBack to work. The two layouts are the ones
     * swapped when video enters or leaves fullscreen.
     */
    public void setWebChromeClient(View nonVideoLayout, ViewGroup videoLayout) {
        webChromeClient = createWebChromeClient(nonVideoLayout, videoLayout);
        webview.setWebChromeClient(webChromeClient);
    }

    private VideoEnabledWebChromeClient createWebChromeClient(View nonVideoLayout, ViewGroup videoLayout) {
        LayoutInflater inflater = (LayoutInflater) this.view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loadingVideoView = inflater.inflate(R.layout.view_loading_video, null);
        // The context must be an AppCompatActivity, because its window is changed when fullscreen
        // toggles.
        final Window window = ((AppCompatActivity) this.view.getContext()).getWindow();
        // onProgressChanged is overridden empty, so progress updates have no effect here.
        VideoEnabledWebChromeClient webWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingVideoView, webview)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        webWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                isVideoFullscreen = fullscreen;
                if (fullscreen)
                {
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    // Flags are added with OR and removed with AND NOT below, so other window
                    // flags stay unchanged.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    window.setAttributes(attrs);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
                else
                {
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    window.setAttributes(attrs);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        });
        return webWebChromeClient;
    }

    /**
     * Also forwarded to the inner web view, which keeps its own copy.
     */
    public void setDetailEntity(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;
        webview.setDetailEntity(detailEntity);
    }

    public void setWebViewPosition(int position) {
        this.position = position;
    }

    /**
     * Unregisters from EventBus only if registered, destroys the inner web view and drops the
     * listener. Afterwards, setHtml, setTextZoom and setDetailEntity would throw, while pause and
     * resume become no-ops.
     */
    public void destroy() {

        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }

        if(webview!=null) {
            webview.destroyWebview();
        }
        webview = null;
        myWebviewListener = null;

    }

    public void resume() {
        if(webview != null) {
            webview.resumeWebview();
        }
    }

    public void pause() {
        if(webview != null) {
            webview.pauseWebview();
        }
    }
}
