/*
 * Feeds a ListView with the user's category entries. setList copies only the non-null, active
 * entries into a new list. insert and remove edit that list by index and refresh the view. getView
 * reuses row views through a holder stored in the view's tag and fills in only the title.
 */
package com.lorneto.android.mynetapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.LogUtil;

import java.util.ArrayList;

public class TabKategorilerLVA extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<ConfigEntity.CategoriesEntity> categoriesList;

    public TabKategorilerLVA(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    
    public int getCount() {
        // setList must be called first; until then the list is null and this call throws.
        return categoriesList.size();
    }

    public ArrayList<ConfigEntity.CategoriesEntity> getList(){
        return categoriesList;
    }

    public void setList(ArrayList<ConfigEntity.CategoriesEntity> list){
        // A new list is made each time, so later edits leave the caller's list unchanged. A null
        // or empty input gives an empty list.
        categoriesList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (ConfigEntity.CategoriesEntity dao:list) {
                if (dao != null && dao.active) {
                    categoriesList.add(dao);
                }
            }
        }
    }

    
    public Object getItem(int pos) {
        return categoriesList.get(pos);
    }

    //Eklenmek istenilen kategori, listede hangi index numarasýnda olacaksa onu ona eklemek için kullanýlýyor.
    public void insert(ConfigEntity.CategoriesEntity kategori, int index) {
        // The index must be between 0 and the current size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        categoriesList.add(index, kategori);
        notifyDataSetChanged();
    }

    //Seçilmek istenilen kategori çýkartýlmak istendiðinde kullanýlýyor.
    public void remove(int index) {
        // This removes by index, not by object; an index past the end throws
        // IndexOutOfBoundsException.
        categoriesList.remove(index);
        notifyDataSetChanged();
    }

    
    public long getItemId(int pos) {
        // Ids equal positions, so an item's id changes after any insert or remove before it.
        return pos;
    }

    
    public View getView(int position, View view, ViewGroup parent) {
        CategoryEditHolder holder;
        final ConfigEntity.CategoriesEntity dao = categoriesList.get(position);

        try {
            // A new row is inflated only when there is no view to recycle; otherwise the holder is
            // read back from the tag set here.
            if (view == null) {
                view = mInflater.inflate(R.layout.view_kategoriler_item, parent, false);
                holder = new CategoryEditHolder(view);
                view.setTag(holder);
            } else {
                holder = (CategoryEditHolder) view.getTag();
            }

            holder.tvTitle.setText(dao.display_name);

        } catch (Exception e) {
            // Any failure while inflating or binding is logged, and the view is returned as it
            // stands.
            LogUtil.printStackTrace(e);
        }


        return view;
    }

    /**
     * The constructor binds the annotated fields to the row's views by id, so they are set before
     * getView reads tvTitle.
     */
    static class CategoryEditHolder {

        @BindView(R.id.cv_category_item)
        CardView cardView;
        @BindView(R.id.tv_category_title)
        MyTextView tvTitle;
        @BindView(R.id.iv_category_icon)
        ImageView ivCategoryIcon;
        @BindView(R.id.iv_card_icon)
        ImageView ivCardIcon;

        public CategoryEditHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
