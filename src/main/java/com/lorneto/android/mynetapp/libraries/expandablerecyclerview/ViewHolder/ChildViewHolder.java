/*
 * Base RecyclerView view holder for child rows; its constructor only hands the item view to the
 * superclass.
 */
package com.lorneto.android.mynetapp.libraries.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
  public ChildViewHolder(View itemView) {
    super(itemView);
  }
}
