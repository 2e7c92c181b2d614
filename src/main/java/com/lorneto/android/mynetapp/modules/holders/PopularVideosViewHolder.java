/*
 * Shows a row of popular videos: the item at the given position is read as a PopularVideosModel,
 * and its video list feeds a nested horizontal RecyclerView through a new adapter. The title and
 * list views are looked up once, in the constructor.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.affiliate.PopularVideosRecyclerViewAdapter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.PopularVideosModel;

import java.util.ArrayList;

public class PopularVideosViewHolder extends GenericViewHolder{
    TextView categoryTitle;
    RecyclerView recyclerView;
    MaterialCardView cardView;
    public PopularVideosViewHolder(View itemView) {
        super(itemView);
        categoryTitle = itemView.findViewById(R.id.txt_affiliate_trending_module_title);
        recyclerView = itemView.findViewById(R.id.rcy_affiliate_trending);
    }
    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {
        // The item at position must be a PopularVideosModel, or the cast throws
        // ClassCastException. A fresh adapter is built on every bind, and null is passed as its
        // second argument.
        PopularVideosRecyclerViewAdapter popularVideosRecyclerViewAdapter = new PopularVideosRecyclerViewAdapter(((PopularVideosModel)baseModel.get(position)).getVideos(),null);
        recyclerView.setAdapter(popularVideosRecyclerViewAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes won't change its own size, so it
        // can skip a relayout when content changes.
        recyclerView.setHasFixedSize(true);
    }
}
