/*
 * Toolbar that inflates its own content layout and binds the child views. setup(activity, ...)
 * themes the icons and logo for dark or light mode, reads the page count from the detail pager's
 * adapter and wires the dark-mode switch to save the choice and restart. Clicks are forwarded:
 * back goes to the activity, the logo posts CloseAllPages, share posts DetailShareEvent and menu
 * toggles the drawer. messageReceived re-themes the icons when a DarkModeChangedEvent arrives on
 * the bus. setup must run before a back click, and setDrawerLayout must run before the menu does
 * anything.
 */
package com.lorneto.android.mynetapp.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.DetailsVPA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator2;
import com.lorneto.android.mynetapp.tools.Consts;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;

public class MyToolbarIconic extends Toolbar {
    @BindView(R.id.iv_back_detail_story)
    ImageView iv_back_detail_story;

    @BindView(R.id.iv_detail_story_logo)
    ImageView iv_detail_story_logo;

    @BindView(R.id.iv_detail_menu)
    ImageView iv_detail_menu;

    @BindView(R.id.toolbarIndicator)
    CirclePageIndicator2 indicator;

    @BindView(R.id.iv_detail_share)
    ImageView ivShare;

    @BindView(R.id.my_view_flipper)
    ViewFlipper myViewFlipper;

    @BindView(R.id.iv_text_to_speech)
    ImageView textToSpeech;

    @BindView(R.id.iv_text_size)
    ImageView ivTextSize;

    @BindView(R.id.switch_detail_dark_mode)
    SwitchMaterial darkModeSwitch;

    @BindView(R.id.iv_home_icon_left)
    ImageView ivHomeIconLeft;

    @BindView(R.id.iv_home_icon_right)
    ImageView ivHomeIconRight;

    private final int maxIndicatorItemCount = 15;

    /**
     * Taken from the pager adapter in setup; it stays 0 when the pager is not found, and
     * getItemCount returns it.
     */
    private int indicatorItemCount;

    public String ownerActivity;

    /**
     * Set only through setDrawerLayout; while it is null, onClickMenu does nothing.
     */
    private DrawerLayout drawerLayout;

    /**
     * Set in setup and cleared in onDetachedFromWindow; onClickBack dereferences it.
     */
    private Activity activity;

    private View view;

    public Runnable proIconClickRunnable;

    public MyToolbarIconic(Context context) {
        this(context, null);
    }

    public MyToolbarIconic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolbarIconic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as root attaches the layout as children of the toolbar, so the views
        // that ButterKnife binds live inside it.
        view = inflate(context, R.layout.view_mytoolbar_content, this);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the greenrobot EventBus only when registered, because unregistering an
        // unknown subscriber would fail; the activity reference is dropped so that the detached
        // toolbar does not hold it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        activity = null;
    }

    public void setup(Activity activity, String channel_name, String currentChannel) {
        this.activity = activity;
        // In dark mode the background turns black, the icons switch to white variants, and the
        // logo loads through Glide from the configured dark_url when that whole config chain is
        // present and non-empty, otherwise from a bundled drawable.
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            setBackgroundColor(Color.BLACK);
            iv_back_detail_story.setImageResource(R.drawable.back_icon_white);
            iv_detail_menu.setImageResource(R.drawable.menu_white);
            textToSpeech.setImageResource(R.drawable.ic_speaker_on_white);
            ivTextSize.setImageResource(R.drawable.letter_size_icon_white);
            ivShare.setImageResource(R.drawable.ic_share_dark);
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url).into(iv_detail_story_logo);
            } else
                iv_detail_story_logo.setImageResource(R.drawable.mynet_logo_bar_white);
            // The checked state is set before the listener is attached below, so the initial value
            // does not trigger a save and restart.
            darkModeSwitch.setChecked(true);
        } else {
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url).into(iv_detail_story_logo);
            } else
                iv_detail_story_logo.setImageResource(R.drawable.mynet_logo_original_kucuk);
            darkModeSwitch.setChecked(false);
        }
        // With no detail pager in the activity, setup returns here, so the item count, flipper
        // settings and switch listener are all skipped.
        final MyViewPagerDetail myViewPagerDetail = activity.findViewById(R.id.vp_detail_story);
        if (myViewPagerDetail == null) {
            return;
        }
        // Assumes that the pager's adapter is a DetailsVPA; any other adapter type throws
        // ClassCastException.
        indicatorItemCount = ((DetailsVPA) myViewPagerDetail.getAdapter()).getCount();
        // The flipper advances every 1000 ms and fades in each child.
        myViewFlipper.setFlipInterval(1000);
        myViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CommonUtilities.setDarkModeEnabled(getContext(), b);
                // The choice is saved at once, and the activity restart runs 500 ms later on a
                // Handler tied to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrincipalActivity.restartActivity(getContext());
                    }
                }, 500);
            }
        });
    }

    /**
     * Handles Otto bus events: dark mode gets a black background and white icons, light mode gets
     * blue icons; each picks the logo the same way setup does.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
        if (darkModeChangedEvent.isDarkModeEnabled) {
            setBackgroundColor(Color.BLACK);
            iv_back_detail_story.setImageResource(R.drawable.back_icon_white);
            iv_detail_menu.setImageResource(R.drawable.menu_white);
            textToSpeech.setImageResource(R.drawable.ic_speaker_on_white);
            ivTextSize.setImageResource(R.drawable.letter_size_icon_white);
            ivShare.setImageResource(R.drawable.ic_share_dark);
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.dark_url).into(iv_detail_story_logo);
            } else
                iv_detail_story_logo.setImageResource(R.drawable.mynet_logo_bar_white);
        } else {
            iv_back_detail_story.setImageResource(R.drawable.back_icon_blue);
            iv_detail_menu.setImageResource(R.drawable.menu_blue);
            textToSpeech.setImageResource(R.drawable.ic_speaker_on);
            ivTextSize.setImageResource(R.drawable.letter_size_icon_blue);
            ivShare.setImageResource(R.drawable.ic_share);
            if (ConfigStorage.getInstance().getConfigEntity() != null
                    && ConfigStorage.getInstance().getConfigEntity().config != null
                    && ConfigStorage.getInstance().getConfigEntity().config.logo_config != null
                    && !TextUtils.isEmpty(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url)) {
                Glide.with(this).load(ConfigStorage.getInstance().getConfigEntity().config.logo_config.url).into(iv_detail_story_logo);
            } else
                iv_detail_story_logo.setImageResource(R.drawable.mynet_logo_original_kucuk);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @OnClick(R.id.iv_back_detail_story)
    public void onClickBack(View view) {
        // Throws NullPointerException if setup has not run or the view has already been detached,
        // because activity is null then.
        activity.onBackPressed();
    }

    @OnClick(R.id.iv_detail_story_logo)
    public void onClickLogo(View view) {
        // Posts on the Otto bus from BusProvider; CloseAllPages is built with true.
        BusProvider.getInstance().post(new CloseAllPages(true));
    }

    public void setShareVisibility(int visibility) {
        ivShare.setVisibility(visibility);
    }

    public void setMenuVisibility(int visibility) {
        iv_detail_menu.setVisibility(visibility);
    }

    public void setDarkModeSwitchVisibility(int visibility) {
        darkModeSwitch.setVisibility(visibility);
    }

    @OnClick(R.id.iv_detail_share)
    public void onShareClicked() {
        BusProvider.getInstance().post(new DetailShareEvent());
    }

    public void setToolbarContentVisible(boolean isToolbarContentVisible) {
        // The shared static flag is updated before the null check, so it changes even when the
        // flipper is not bound.
        Consts.isToolbarContentVisible = isToolbarContentVisible;
        if (myViewFlipper == null)
            return;
        // Child 0 holds the regular toolbar content and child 1 the alternative.
        if (isToolbarContentVisible)
            myViewFlipper.setDisplayedChild(0);
        else
            myViewFlipper.setDisplayedChild(1);
    }

    public void setMyPager(MyViewPagerDetail pager) {
        // The home icons are handed to the indicator before the pager is attached.
        indicator.setImageViews(ivHomeIconLeft, ivHomeIconRight);
        indicator.setViewPager(pager);
    }

    public int getItemCount() {
        return indicatorItemCount;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @OnClick(R.id.iv_detail_menu)
    public void onClickMenu(View view) {
        // Toggles the start-edge drawer, closing it if open and opening it otherwise.
        if (drawerLayout == null)
            return;
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Exposes the text-size icon so that callers can attach their own handling.
     */
    public ImageView getIvTextSize() {
        return ivTextSize;
    }
}
