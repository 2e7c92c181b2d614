/*
 * Shows one gallery image entry on a card: its position number, an optional HTML caption and
 * description, and the picture. The constructor binds the views through ButterKnife and, if dark
 * mode is on when the card is created, applies the feed card background and title colors.
 * messageReceived applies the same colors when a DarkModeChangedEvent arrives; it never reads the
 * event's fields, so the colors come from AppUIHelper for the item's context. setDataOnView takes
 * the model at the given position and hands it to setModel. setModel scales the text to the user's
 * text size, shows or hides each text block, and loads the image or clears the picture.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.TextSizeStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailGalleryCardItemModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DetailGalleryCardItemHolder extends GenericViewHolder {

    @BindView(R.id.tv_description)
    MyTextView tv_description;
    @BindView(R.id.tv_caption)
    MyTextView tv_caption;
    @BindView(R.id.tv_position)
    MyTextView tv_position;
    @BindView(R.id.iv_related_news)
    ImageView iv_picture;
    @BindView(R.id.rl_gallery_item)
    RelativeLayout rlGalleryItem;
    @BindView(R.id.cv_gallery_item)
    CardView cardView;

    public DetailGalleryCardItemHolder(View view) {
        super(view);
        // Fills the @BindView fields; this has to run before the dark-mode block below touches
        // rlGalleryItem and the text views.
        ButterKnife.bind(this, view);

        // Colors change only in dark mode; in light mode the layout's own colors stay.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            Context context = view.getContext();
            int fontColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            rlGalleryItem.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            tv_caption.setTextColor(fontColor);
            tv_description.setTextColor(fontColor);
        }
    }

    /**
     * Otto calls this for DarkModeChangedEvent posts on any bus this holder is registered with.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        Context context = itemView.getContext();
        int fontColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        rlGalleryItem.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        tv_caption.setTextColor(fontColor);
        tv_description.setTextColor(fontColor);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        // The position has to be a valid index into models.
        setModel(models.get(position));
    }

    public void setModel(BaseModel model) {
        // Any model that is not a DetailGalleryCardItemModel throws ClassCastException here; a
        // null entity leaves every view showing the previous bind's content.
        DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryImagesEntity = ((DetailGalleryCardItemModel) model).getGalleryImagesEntity();
        if (galleryImagesEntity != null) {
            // The stored size is a percentage: with a 28 px dimension and a user size of 120, the
            // text becomes 28 * (120 / 100.0) = 33.6 px. The double cast matters, because integer
            // division would give 120 / 100 = 1.
            final int textSize = TextSizeStorage.getInstance().getUserTextSize();

            tv_caption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) (itemView.getResources().getDimension(R.dimen._14sdp) * ((double) textSize / 100)));
            tv_description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) (itemView.getResources().getDimension(R.dimen._13sdp) * ((double) textSize / 100)));
            tv_description.setFont(MyTextView.Type.PT_SANS);

            // Concatenating with an empty string passes setText a String.
            tv_position.setText("" + galleryImagesEntity.position);
            // A caption that is null, empty or only whitespace hides the caption view; otherwise
            // the view is shown and the caption is parsed as HTML, so its tags render as styled
            // text.
            if ((galleryImagesEntity.caption != null) && (!galleryImagesEntity.caption.trim().isEmpty())) {
                if (tv_caption.getVisibility() == View.GONE) {
                    tv_caption.setVisibility(View.VISIBLE);
                }
                Spanned spanned = Html.fromHtml(galleryImagesEntity.caption);
                tv_caption.setText(spanned);
            } else {
                if (tv_caption.getVisibility() == View.VISIBLE) {
                    tv_caption.setVisibility(View.GONE);
                }
            }

            // The description follows the same rule as the caption: if it is blank, its view is
            // hidden.
            if (galleryImagesEntity.description != null && !galleryImagesEntity.description.trim().isEmpty()) {
                {
                    if (tv_description.getVisibility() == View.GONE)
                        tv_description.setVisibility(View.VISIBLE);
                }

                Spanned spanned = Html.fromHtml(galleryImagesEntity.description);
                tv_description.setText(spanned);
            } else {
                if (tv_description.getVisibility() == View.VISIBLE) {
                    tv_description.setVisibility(View.GONE);
                }
            }

            // If no resolution is returned, nothing is loaded and iv_picture is cleared, along with
            // a load still pending from the previous bind.
            DetailEntity.NewsDetailEntity.GalleryImagesEntity.ResolutionsEntity resolutionsEntity = galleryImagesEntity.getProperResolutionEntityForList();
            if (resolutionsEntity != null) {
                // The image URL and its width and height go to ImageViewHelper, which loads it at
                // low Picasso priority.
                new ImageViewHelper(iv_picture, resolutionsEntity.url, resolutionsEntity.width, resolutionsEntity.height).setImage(Picasso.Priority.LOW);
            } else {
                Glide.with(iv_picture).clear(iv_picture);
                iv_picture.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onDestroy() {

    }
}
