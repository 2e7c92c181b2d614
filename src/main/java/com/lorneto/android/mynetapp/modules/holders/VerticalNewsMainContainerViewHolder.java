/*
 * Hosts a nested RecyclerView of vertical news cards. The constructor attaches one
 * ItemClickListenerCategory, built with the context and two fixed labels, through
 * ItemClickSupport. Each bind installs a new VerticalNewsRecyclerViewAdapter over the model's
 * verticalNews list.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.VerticalNewsRecyclerViewAdapter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.VerticalNewsModel;
import com.lorneto.android.mynetapp.tools.ItemClickListenerCategory;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;

import java.util.ArrayList;

public class VerticalNewsMainContainerViewHolder extends GenericViewHolder {
    RecyclerView recyclerView;
    public VerticalNewsMainContainerViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rcy_vertical_news);
        ItemClickListenerCategory itemClickListenerCategory = new ItemClickListenerCategory(itemView.getContext(),"vertical_news","Diket Haber Kartlar\u0131");
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(itemClickListenerCategory);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int pos) {
        VerticalNewsModel model = (VerticalNewsModel)items.get(pos);

        // A fresh adapter on every bind. The click listener from the constructor was attached to
        // the RecyclerView itself, and this line does not attach it again.
        VerticalNewsRecyclerViewAdapter adapter = new VerticalNewsRecyclerViewAdapter(model.verticalNews);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
