/*
 * Lets the user reorder the category list kept in ConfigStorage. onCreate copies the stored
 * categories and takes out the main category. addHomePage shows that category as a fixed header
 * row, and the rest go into a drag-and-drop list whose onDrop listener moves items inside the
 * adapter. save writes the reordered list back with the main category in front and finishes. The
 * back paths instead call resetConfigModel on the storage before leaving.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.adapters.CategoryEditLVA;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortItemView;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortListView;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.picasso.Picasso;

public class CategoryEditActivity extends BaseActivity {

    @BindView(R.id.tv_save_list)
    MyTextView tvSave;

    @BindView(R.id.toolbar_category_edit)
    MyToolbar toolbar;

    @BindView(R.id.drag_sort_listview)
    DragSortListView dragSortListView;

    @BindView(R.id.iv_back_category_edit)
    ImageView ivBackCategoryEdit;

    @BindView(R.id.tv_bar_title)
    MyTextView tv_bar_title;

    /**
     * Holds the draggable categories; onDrop edits this list and save reads it back.
     */
    private CategoryEditLVA adapter;
    /**
     * The main category taken out of the list in onCreate; it stays null if the stored config has
     * no entry of that type.
     */
    private ConfigEntity.CategoriesEntity anasayfa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_edit);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        adapter = new CategoryEditLVA(this);
        ConfigEntity model = ConfigStorage.getInstance().getConfigEntity();
        // With no stored config nothing is set up: the list gets no adapter, no header and no
        // dark-mode colours.
        if (model != null) {
            // Only the first "main_category" entry is taken out. It is removed from a copy of the
            // stored list, and save() reinserts it at index 0.
            ArrayList<ConfigEntity.CategoriesEntity> categories = new ArrayList<>(model.categories);
            for (int i = 0; i < categories.size(); i++) {
                ConfigEntity.CategoriesEntity categoriesEntity = categories.get(i);
                if (categoriesEntity.type.equals("main_category")) {
                    anasayfa = categoriesEntity;
                    categories.remove(i);
                    break;
                }
            }
            adapter.setList(categories);
            // Runs before setAdapter, because older ListView versions accept header views only
            // before an adapter is set.
            addHomePage();
            dragSortListView.setAdapter(adapter);
            dragSortListView.setDropListener(onDrop);
            dragSortListView.setDragScrollProfile(ssProfile);
            if (CommonUtilities.isDarkModeEnabled(this)) {
                int defaultFeedCardTitleColor = AppUIHelper.getDefaultFeedCardTitleColor(this);
                dragSortListView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
                toolbar.setBackgroundColor(Color.BLACK);
                ivBackCategoryEdit.setImageResource(R.drawable.back_icon_white);
                tvSave.setTextColor(defaultFeedCardTitleColor);
                tv_bar_title.setTextColor(defaultFeedCardTitleColor);
            }
        }



    }

    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop on its own position changes nothing. Otherwise the item is taken out and
            // reinserted at the target index, e.g. moving from 1 to 3 turns [A,B,C,D] into
            // [A,C,D,B], and the list's check state is moved the same way.
            if (from != to) {
                ConfigEntity.CategoriesEntity item = (ConfigEntity.CategoriesEntity) adapter.getItem(from);
                adapter.remove(from);
                adapter.insert(item, to);
                dragSortListView.moveCheckState(from, to);
            }
        }
    };

    private DragSortListView.DragScrollProfile ssProfile = new DragSortListView.DragScrollProfile() {
        @Override
        public float getSpeed(float w, long t) {
            // Above 0.8 the speed jumps to the item count times 1000, e.g. 12 items give 12000. At
            // or below 0.8 it grows linearly as 10 times w, e.g. 5 for w = 0.5.
            if (w > 0.8f) {
                return ((float) adapter.getCount()) / 0.001f;
            } else {
                return 10.0f * w;
            }
        }
    };

    @OnClick(R.id.tv_save_list)
    public void save(View view){
        // Set before the null check, so the flag is raised even when nothing is saved.
        TabAnasayfaFragment.isUpdated = true;
        ConfigEntity model = ConfigStorage.getInstance().getConfigEntity();
        if (model != null) {
            // The adapter's list replaces the stored one, and the main category held in anasayfa
            // goes back to index 0.
            model.categories  = adapter.getList();
            model.categories .add(0, anasayfa);
            ConfigStorage.getInstance().saveConfig(model);
            // Leaves with finish(), so the resetConfigModel call in onBackPressed does not run
            // after a save.
            finish();
        }
    }

    /**
     * Builds a header row from the same layout as the list items but with the drag handle hidden,
     * so the main category sits above the draggable entries.
     */
    private void addHomePage() {
        DragSortItemView itemView = new DragSortItemView(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(
                R.layout.view_category_edit_list_item,
                itemView, false);
        LinearLayout linearLayout = convertView.findViewById(R.id.ll_checkable2);
        CardView cardDrag = convertView.findViewById(R.id.card_drag);
        MyTextView tvCategoryName = convertView.findViewById(R.id.text);
        ImageView ivHandle = convertView.findViewById(R.id.drag_handle);
        ImageView ivCategoryIcon = convertView.findViewById(R.id.iv_category_icon);
        // Uses the main category's display name, or a fixed fallback title when that name is
        // missing or empty.
        if (anasayfa != null && anasayfa.display_name != null && !anasayfa.display_name.isEmpty()) {
            tvCategoryName.setText(anasayfa.display_name);
        } else {
            tvCategoryName.setText("G\u00fcndem");
        }
        tvCategoryName.setTypeface(getTypeFaceHelveticaRegular(this));
        cardDrag.setAlpha(1.0f);
        ivHandle.setVisibility(View.INVISIBLE); //For home page
        // The icon loads only when a non-empty icon url exists; otherwise the image view keeps its
        // layout default.
        if (anasayfa != null && anasayfa.theme != null && anasayfa.theme.icon_url != null && !anasayfa.theme.icon_url.isEmpty()) {
            ImageViewHelper ivh = new ImageViewHelper(ivCategoryIcon, anasayfa.theme.icon_url, -1, -1);
            ivh.setImage(Picasso.Priority.NORMAL);
        }
        itemView.addView(convertView);
        dragSortListView.addHeaderView(itemView);
        if (CommonUtilities.isDarkModeEnabled(this)) {
            int defaultSideMenuItemTitleTextColor = AppUIHelper.getDefaultSideMenuItemTitleTextColor(this);
            int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(this);
            convertView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            linearLayout.setBackgroundColor(feedCardBgColor);
            tvCategoryName.setTextColor(defaultSideMenuItemTitleTextColor);
        }
    }

    /**
     * Creates a new Typeface from the Helvetica.ttf asset on every call.
     */
    private Typeface getTypeFaceHelveticaRegular(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Helvetica.ttf");
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Kategori Duzenleme");
    }

    @OnClick(R.id.iv_back_category_edit)
    public void onClick() {
        onBackPressed();
    }

    /**
     * The toolbar back icon (through onClick) and the system back key both pass through here, so
     * resetConfigModel runs on every exit except a save.
     */
    @Override
    public void onBackPressed() {
        ConfigStorage.getInstance().resetConfigModel();
        super.onBackPressed();
    }
}
