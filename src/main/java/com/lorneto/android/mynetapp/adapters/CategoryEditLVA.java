/*
 * Keeps its own filtered copy of the categories, which setList builds and which insert, remove and
 * getList work on. Positions everywhere are indices into that copy, not into the list passed in.
 * Rows are inflated once and reused, so getView resets the icon each time.
 */
package com.lorneto.android.mynetapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The reorderable category list of CategoryEditActivity: only non-null, active categories, each row
 * with its icon, name and drag handle. insert and remove change the adapter's own list.
 */
public class CategoryEditLVA extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<ConfigEntity.CategoriesEntity> categoriesList;

    public CategoryEditLVA(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Zero until setList has run.
     */
    public int getCount() {
        return categoriesList == null ? 0 : categoriesList.size();
    }

    /**
     * Returns the adapter's own list with insert and remove applied; null before setList.
     */
    public ArrayList<ConfigEntity.CategoriesEntity> getList() {
        return categoriesList;
    }

    /**
     * Does not call notifyDataSetChanged, so the list is set before the adapter is attached.
     */
    public void setList(ArrayList<ConfigEntity.CategoriesEntity> list) {
        // A fresh list each time, so later changes to the caller's list do not reach the adapter,
        // and a null input gives an empty list. For example, [A active, null, B inactive, C
        // active] becomes [A, C].
        categoriesList = new ArrayList<>();
        if (list != null) {
            for (ConfigEntity.CategoriesEntity dao : list) {
                if (dao != null && dao.active) {
                    categoriesList.add(dao);
                }
            }
        }
    }

    public Object getItem(int pos) {
        return categoriesList.get(pos);
    }

    /**
     * Valid indices run from 0 to the current size, where size appends; setList must have run
     * first.
     */
    public void insert(ConfigEntity.CategoriesEntity kategori, int index) {
        categoriesList.add(index, kategori);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts later rows up by one, so taking an item out and inserting it at another
     * index moves it.
     */
    public void remove(int index) {
        categoriesList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * The id is the position, so it changes whenever rows move.
     */
    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.view_category_edit_list_item, parent, false);
        }
        ConfigEntity.CategoriesEntity dao = categoriesList.get(position);
        MyTextView tvCategoryName = view.findViewById(R.id.text);
        ImageView ivCategoryIcon = view.findViewById(R.id.iv_category_icon);
        tvCategoryName.setText(dao.display_name);
        // The font is loaded from assets on every bind.
        tvCategoryName.setTypeface(Typeface.createFromAsset(context.getAssets(), "Helvetica.ttf"));
        if (dao.theme != null && dao.theme.icon_url != null && !dao.theme.icon_url.isEmpty()) {
            new ImageViewHelper(ivCategoryIcon, dao.theme.icon_url, -1, -1).setImage(Picasso.Priority.NORMAL);
        } else {
            // Clearing the drawable keeps a reused row from showing the previous category's icon.
            ivCategoryIcon.setImageDrawable(null);
        }
        // Colours are set only in dark mode; otherwise a row keeps the layout's colours.
        if (CommonUtilities.isDarkModeEnabled(context)) {
            LinearLayout linearLayout = view.findViewById(R.id.ll_checkable2);
            view.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(context));
            linearLayout.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            tvCategoryName.setTextColor(AppUIHelper.getDefaultSideMenuItemTitleTextColor(context));
        }
        return view;
    }
}
