/*
 * Fills an album screen from a serialized order passed in the fragment arguments. The first photo
 * becomes the cover, the process name becomes the title and the update time becomes the date. All
 * photos go into a three-column thumbnail grid. The download link hands each photo URL to the
 * system download manager, which saves the files under Pictures.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * A finished album (argument "order"): cover, name, date and its photos, which open in the
 * gallery; "download all" queues every photo.
 */
public class AvatorAlbumDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avator_album_detail, container, false);
        AvatorGetOrdersResponse.Order order = getArguments() != null
                ? (AvatorGetOrdersResponse.Order) getArguments().getSerializable("order") : null;
        // With no order, the layout is returned as inflated, with no adapter or listeners set.
        if (order == null) return view;

        // A missing photo list becomes an empty one, so the cover, grid and download loop need no
        // null checks. With no photos, the cover keeps its layout default and the download queues
        // nothing.
        ArrayList<String> photos = order.photos != null ? order.photos : new ArrayList<>();
        if (!photos.isEmpty()) {
            Glide.with(view.getContext()).load(photos.get(0)).into((ImageView) view.findViewById(R.id.img_album_cover));
        }
        if (order.process != null) {
            ((TextView) view.findViewById(R.id.txt_album_title)).setText(order.process.name);
        }
        // The date is formatted as day.month.year followed by 24-hour time, using the device's
        // default locale and time zone.
        if (order.updated_at != null) {
            ((TextView) view.findViewById(R.id.txt_album_date)).setText(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(order.updated_at));
        }

        RecyclerView recyclerView = view.findViewById(R.id.rcy_avator_album_detail);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(new AvatorThumbnailPhotoAdapter(photos, AvatorThumbnailPhotoAdapter.ITEM_VIEW_TYPE_THUMBNAIL));

        view.findViewById(R.id.txt_download_all).setOnClickListener(v -> {
            DownloadManager downloadManager = (DownloadManager) v.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            for (int i = 0; i < photos.size(); i++) {
                // Each file name is built from the order id and the photo's position. For example,
                // index 2 of order 7 gives avator_7_2.jpg.
                downloadManager.enqueue(new DownloadManager.Request(Uri.parse(photos.get(i)))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "avator_" + order.oid + "_" + i + ".jpg"));
            }
            // The toast only confirms that the downloads were queued. The download manager's
            // notification reports each finished file.
            Toast.makeText(v.getContext(), "Fotoğraflar indiriliyor.", Toast.LENGTH_SHORT).show();
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendScreenTracking("Sana Özel : Avator Albüm");
    }
}
