/*
 * Turns a list of gallery entries into pager pages. setList stores the list, and getCount follows
 * its size (zero while it is unset). getItem looks at each entry's position field and builds
 * either an ad page from the entry's adModel or a GalleryImageFragment. The image fragment
 * receives its entry through its arguments. In onCreateView it loads the entry's original_url with
 * Glide and shows the caption text as HTML.
 */
package com.lorneto.android.mynetapp.adapters;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.DetailAdFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;

import java.util.ArrayList;

/**
 * Gallery pager: an image page for each gallery image and a DetailAdFragment for each ad slot that
 * AdManagerGalleryPager put into the list (position -1).
 */
public class GalleryVPA extends FragmentStatePagerAdapter {

    private ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> list;

    public GalleryVPA(FragmentManager fm) {
        super(fm);
    }

    public void setList(ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        DetailEntity.NewsDetailEntity.GalleryImagesEntity item = list.get(position);
        // A position of -1 marks an ad slot; any other value is an image. When the entry has no
        // adModel, the ad page gets a null category id.
        if (item.position == -1) {
            return DetailAdFragment.newInstance(item.adModel != null ? item.adModel.getCategoryId() : null, item.adModel);
        }
        return GalleryImageFragment.newInstance(item);
    }

    /**
     * One gallery image (zoomable) with its caption, or its description when it has no caption.
     */
    public static class GalleryImageFragment extends Fragment {

        /**
         * The entry travels in the arguments bundle under "item", so a fragment rebuilt by the
         * state pager still has it. This is why the entity has to be Serializable.
         */
        public static GalleryImageFragment newInstance(DetailEntity.NewsDetailEntity.GalleryImagesEntity item) {
            GalleryImageFragment fragment = new GalleryImageFragment();
            Bundle args = new Bundle();
            args.putSerializable("item", item);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_image, container, false);
            // When there are no arguments or no entry, the inflated layout is returned without
            // content.
            DetailEntity.NewsDetailEntity.GalleryImagesEntity item = getArguments() != null
                    ? (DetailEntity.NewsDetailEntity.GalleryImagesEntity) getArguments().getSerializable("item") : null;
            if (item != null) {
                ImageView image = view.findViewById(R.id.ivImgItem);
                Glide.with(this).load(item.original_url).into(image);
                // An empty caption falls back to the description. For example, caption "" with
                // description "Bridge" shows "Bridge". When both give nothing, the text is blank
                // and the scroll area is hidden.
                String text = item.caption != null && !item.caption.isEmpty() ? item.caption : item.description;
                TextView caption = view.findViewById(R.id.tvImgItem);
                caption.setText(text != null ? Html.fromHtml(text) : "");
                view.findViewById(R.id.myScroll).setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
            }
            return view;
        }
    }
}
