/*
 * Loads one native ad per holder and shows its headline and first image inside a NativeAdView. The
 * constructor tells the NativeAdView which child views hold the image and the headline. The first
 * setDataOnView builds an AdLoader for the model's adUnitId and requests an ad; the load callback
 * stores the ad and fills the views. Later binds skip the request and, once an ad has been stored,
 * refill the views from nativeAd.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailRelatedNativeAdModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DetailRelatedNativeAdHolder extends GenericViewHolder {

    LayoutInflater inflater;
    ImageView mainImage;
    TextView headline;
    NativeAdView nativeContentAdView;
    /**
     * Set right after loadAd, so each holder sends only one request, even if the ad never loads or
     * the holder is rebound to a model with another adUnitId.
     */
    boolean isAdRequested;
    /**
     * Stays null until onNativeAdLoaded runs.
     */
    NativeAd nativeAd;

    public DetailRelatedNativeAdHolder(View view) {
        super(view);
        inflater = LayoutInflater.from(view.getContext());
        nativeContentAdView = view.findViewById(R.id.native_ad_related_detail);
        mainImage = nativeContentAdView.findViewById(R.id.img_detail_native_ad_image);
        headline = nativeContentAdView.findViewById(R.id.txt_detail_native_ad_title);
        // Registers the image and headline children with the NativeAdView as the views for those
        // two ad assets.
        nativeContentAdView.setImageView(mainImage);
        nativeContentAdView.setHeadlineView(headline);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        if (!isAdRequested) {
            // Any model that is not a DetailRelatedNativeAdModel throws ClassCastException here.
            String adUnitId = ((DetailRelatedNativeAdModel) models.get(position)).adUnitId;
            Log.d("Native_Ad", "adUnitId: " + adUnitId);
            // Asks for custom mute-this-ad support and places the AdChoices badge in the top-right
            // corner.
            NativeAdOptions options = new NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            AdLoader adLoader = new AdLoader.Builder(itemView.getContext(), adUnitId)

                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            DetailRelatedNativeAdHolder.this.nativeAd = nativeAd;
                            // Attaches the ad to its view before the child views are filled.
                            nativeContentAdView.setNativeAd(nativeAd);

                            // Only the first image is used; an ad with no images leaves mainImage
                            // as it was.
                            if (nativeAd.getImages().size() > 0) {
                                Picasso.get().load(nativeAd.getImages().get(0).getUri()).into(mainImage);
                            }

                            headline.setText(nativeAd.getHeadline());


                            Log.d("Native_Ad", "Loaded: " + nativeAd.getHeadline() );
                        }
                    })
                    .withNativeAdOptions(options)
                    .build();

            adLoader.loadAd(AdManagerTools.getPublisherAdRequest(getItemViewContext(), "", null, null, "", "", null));
            // Set whether or not the load later succeeds.
            isAdRequested = true;
            Log.d("Native_Ad", "Requested");
        }

        // Covers binds that happen after the callback has stored an ad, so a rebound holder shows
        // it again without a new request.
        if(nativeAd != null) {
            if (nativeAd.getImages().size() > 0) {
                Picasso.get().load(nativeAd.getImages().get(0).getUri()).into(mainImage);
            }

            headline.setText(nativeAd.getHeadline());
        }
    }
}
