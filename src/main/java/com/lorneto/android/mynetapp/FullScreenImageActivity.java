/*
 * Shows one image full screen in a zoomable PhotoView under a translucent toolbar. The image url
 * comes from the "fullscreen_image" extra and is loaded through ImageViewHelper at match-parent
 * size. A CloseAllPages bus event closes the screen after asking the home page to select its first
 * category.
 */
package com.lorneto.android.mynetapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

public class FullScreenImageActivity extends BaseActivity {
    @BindView(R.id.iv_fullscreen_image)
    PhotoView ivFullscreenImage;

    @BindView(R.id.toolbar_full_screen_image)
    MyToolbar toolbar;

    @BindView(R.id.iv_back_full_screen)
    ImageView ivBackFullScreen ;

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Semi-transparent black, so the image shows through the toolbar.
        toolbar.setBackgroundColor(Color.parseColor("#88000000"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, imageUrl stays null and is still passed to ImageViewHelper.
            imageUrl = bundle.getString("fullscreen_image");
        }
        ImageViewHelper ivh = new ImageViewHelper(ivFullscreenImage, imageUrl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivh.setImage(Picasso.Priority.NORMAL);


    }

    @OnClick(R.id.iv_back_full_screen)
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Marks the home tab as selected and posts OpenCategory(0) before finishing, so the category
     * request is sent before this screen closes.
     */
    @Subscribe
    public void messageReceived(CloseAllPages event) {
        TabAnasayfaFragment.isSelected = true;
        BusProvider.getInstance().post(new OpenCategory(0));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen name each time the activity becomes visible, including when it
        // returns from the background.
        sendScreenTracking("Full Screen Image");
        
    }
    
}
