/*
 * Binds a TopFeaturedModel row. The constructor looks up the image and title views once. On every
 * bind, setDataOnView sizes the image from the entity's size ratio, loads it with Glide, shows or
 * hides the title, and sets or clears the row's tap handler.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TopFeaturedModel;

import java.util.ArrayList;

/**
 * The category's custom featured banner: its image at the size ratio the feed gives, its title,
 * and a tap that opens its link.
 */
public class TopFeaturedViewHolder extends GenericViewHolder {

    ImageView imageView;
    MyTextView titleView;

    public TopFeaturedViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.top_slideshow_iv);
        titleView = itemView.findViewById(R.id.top_slideshow_tv);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        final CategoryEntity.TopFeaturedEntity entity = ((TopFeaturedModel) items.get(position)).getTopFeaturedEntity();

        // The url of main_image wins when main_image is present; otherwise the plain image field
        // is loaded.
        String imageUrl = entity.main_image != null ? entity.main_image.url : entity.image;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height follows the banner's ratio across the row's width, e.g. 320x100 on 1080 px gives 337 px.
        int rowWidth = itemView.getResources().getDisplayMetrics().widthPixels;
        // Both sides must be positive: a zero width would divide by zero. Without a usable size
        // the image keeps its natural height.
        if (entity.size != null && entity.size.width > 0 && entity.size.height > 0) {
            params.height = rowWidth * entity.size.height / entity.size.width;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView.setLayoutParams(params);
        // FIT_XY stretches the bitmap to the computed box, so the feed's ratio, not the bitmap's
        // own, decides the shape.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(itemView.getContext()).load(imageUrl).into(imageView);

        // Both branches set the visibility, because a recycled holder keeps whatever state the
        // earlier row left on the view.
        if (TextUtils.isEmpty(entity.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(entity.title);
        }

        // The web_url of urls is used when it is non-empty; otherwise the entity's url is used,
        // which may itself be empty.
        final String link = entity.urls != null && !TextUtils.isEmpty(entity.urls.web_url) ? entity.urls.web_url : entity.url;
        // With no link the listener is set to null, so a reused row can't open the previous
        // banner's link. Otherwise the tap sends ACTION_VIEW for the link to whichever app handles
        // it.
        itemView.setOnClickListener(TextUtils.isEmpty(link) ? null : v ->
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }
}
