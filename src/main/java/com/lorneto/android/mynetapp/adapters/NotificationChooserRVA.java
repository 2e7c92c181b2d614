/*
 * Feeds notification chooser models to a RecyclerView, each shown through a
 * NotificationChooserHolder. It inflates one layout per holder, and binding hands the model at
 * that position to the holder's onBind.
 */
package com.lorneto.android.mynetapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.NotificationChooserModel;
import com.lorneto.android.mynetapp.modules.holders.NotificationChooserHolder;

import java.util.ArrayList;

public class NotificationChooserRVA extends RecyclerView.Adapter<NotificationChooserHolder> {
    private ArrayList<NotificationChooserModel> models;

    public NotificationChooserRVA(ArrayList<NotificationChooserModel> models) {
        this.models = models;
    }

    @NonNull
    @Override
    public NotificationChooserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the parent's layout params,
        // while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_notification_chooser, parent, false);
        return new NotificationChooserHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationChooserHolder holder, int position) {
        // All per-item view setup is delegated to the holder.
        holder.onBind(models.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the held list each time, so changes to it show up after a notify call.
        return models.size();
    }
}
