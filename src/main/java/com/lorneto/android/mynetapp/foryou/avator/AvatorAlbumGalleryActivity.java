/*
 * Shows a list of image URLs in a ViewPager2 with a counter such as 3/10, all read from the
 * intent's "bundle" extra. The share and download buttons act on the page currently shown, and
 * downloads go through the system download manager. Between onStart and onStop the activity is
 * registered on the app's event bus. Each GalleryContent event flips the app bar and the controls
 * between shown and gone together. Missing extras fall back to an empty list, hidden share and
 * download buttons, and the first page.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.GalleryContent;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Full screen pager over the album images. The "bundle" extra gives images_list, start_position
 * and whether share and download are shown; a tap on a photo shows or hides the controls.
 */
public class AvatorAlbumGalleryActivity extends AppCompatActivity {

    ViewPager2 viewPager;
    MyTextView slideNumber;
    View appBar;
    View controls;
    ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avator_album_gallery);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        images = bundle != null ? bundle.getStringArrayList("images_list") : null;
        // A null list becomes empty so the adapter and the counter can use it.
        if (images == null) images = new ArrayList<>();

        viewPager = findViewById(R.id.view_pager_avator_gallery);
        slideNumber = findViewById(R.id.tv_gallery_slide_number);
        appBar = findViewById(R.id.appbar_gallery);
        controls = findViewById(R.id.fullscreen_content_controls);

        findViewById(R.id.iv_back_gallery).setOnClickListener(v -> finish());
        View share = findViewById(R.id.iv_gallery_share_icon);
        View download = findViewById(R.id.iv_gallery_download);
        // getBoolean defaults to false, so a bundle without these flags hides both buttons.
        share.setVisibility(bundle != null && bundle.getBoolean("share_visibility") ? View.VISIBLE : View.GONE);
        download.setVisibility(bundle != null && bundle.getBoolean("download_visibility") ? View.VISIBLE : View.GONE);
        // Both buttons read the current page at click time, so they follow swipes.
        share.setOnClickListener(v -> ShareContent.share(this, "", images.get(viewPager.getCurrentItem())));
        download.setOnClickListener(v -> download(images.get(viewPager.getCurrentItem())));

        viewPager.setAdapter(new AvatorImagesPagerAdapter(images));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the counter adds one: position 2 of 10 shows 3/10.
                slideNumber.setText((position + 1) + "/" + images.size());
            }
        });
        int start = bundle != null ? bundle.getInt("start_position", 0) : 0;
        // The start position is clamped to the list, so 12 with 10 images gives page 9 and -1
        // gives page 0. Passing false jumps straight to the page without a smooth scroll.
        viewPager.setCurrentItem(Math.max(0, Math.min(start, images.size() - 1)), false);
        // The counter is also set here so it is filled even if the starting page triggers no
        // onPageSelected.
        slideNumber.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    void download(String url) {
        // A single download is named avator_ plus the current time in milliseconds, so repeated
        // downloads made at different moments get different names.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "avator_" + System.currentTimeMillis() + ".jpg");
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "Fotoğraf indiriliyor.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the activity is registered only while started, GalleryContent events posted
        // while it is stopped do not reach it.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onGalleryContent(GalleryContent event) {
        // The new value comes from the controls' visibility, and the app bar gets the same value,
        // so the two never drift apart.
        int visibility = controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        controls.setVisibility(visibility);
        appBar.setVisibility(visibility);
    }
}
