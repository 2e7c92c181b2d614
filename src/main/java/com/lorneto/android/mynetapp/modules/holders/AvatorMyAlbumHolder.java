/*
 * Renders one album order card and its tap action, both chosen by the order's status value. Status
 * 4 shows the first photo as cover, the process name and the update time, and a tap opens album
 * detail with the order; status 2 hides the cover, shows fixed upload prompts, and a tap records
 * the order id in the activity's AvatorViewModel before opening photo selection. Any other status
 * shows the process name and status text, and a tap does nothing.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.avator.AvatorViewModel;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AvatorMyAlbumModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AvatorMyAlbumHolder extends GenericViewHolder {

    ImageView avatorAlbumCoverImageView;
    TextView avatorAlbumTitleTextView;
    TextView avatorAlbumDateTextView;
    TextView avatorAlbumStatusTextView;

    public AvatorMyAlbumHolder(View itemView) {
        super(itemView);

        avatorAlbumCoverImageView = itemView.findViewById(R.id.img_album_cover);
        avatorAlbumTitleTextView = itemView.findViewById(R.id.txt_album_title);
        avatorAlbumDateTextView = itemView.findViewById(R.id.txt_album_date);
        avatorAlbumStatusTextView = itemView.findViewById(R.id.txt_album_status);


        // Checked once when the holder is created, so the card keeps this background for the
        // holder's lifetime even if dark mode changes later.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            CardView cardView = itemView.findViewById(R.id.cv_my_album_header);
            cardView.setCardBackgroundColor(Color.parseColor("#2C2C2E"));
        }
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> modelList, final int position) {

        final AvatorMyAlbumModel model = (AvatorMyAlbumModel) modelList.get(position);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.order.status == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", model.order);
                    Navigation.findNavController(view).navigate(R.id.action_navigation_avator_fragment_main_to_navigation_avator_fragment_album_detail, bundle);
                } else if (model.order.status == 2) {
                    // The view model is scoped to the activity, so any fragment asking that
                    // activity for AvatorViewModel sees this onGoingOrderId; the cast throws if
                    // the row's context is not AvatorMainActivity.
                    AvatorViewModel avatorViewModel = new ViewModelProvider((AvatorMainActivity) itemView.getContext()).get(AvatorViewModel.class);
                    avatorViewModel.onGoingOrderId = model.order.oid;
                    Navigation.findNavController(view).navigate(R.id.action_navigation_avator_fragment_main_to_navigation_fragment_select_photos);

                }

            }
        });

        if (model.order.status == 4) {
            avatorAlbumCoverImageView.setVisibility(View.VISIBLE);
            // Needs at least one photo: get(0) throws on an empty list.
            Glide.with(itemView.getContext()).load(model.order.photos.get(0)).into(avatorAlbumCoverImageView);
            avatorAlbumTitleTextView.setText(model.order.process.name);
            avatorAlbumStatusTextView.setText("Gör");
            // Formats as day.month.four-digit year then 24-hour time, using the default locale and
            // time zone; updated_at must be a Date or Number for format to accept it.
            java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm");
            avatorAlbumDateTextView.setText(dateFormat.format(model.order.updated_at));
        } else if (model.order.status == 2) {
            // The cover is hidden in both non-4 branches so a recycled row does not show an
            // earlier order's image.
            avatorAlbumCoverImageView.setVisibility(View.GONE);
            avatorAlbumTitleTextView.setText("Yarım Kalan İşlem");
            avatorAlbumDateTextView.setText("Fotoğraflarını Yükle");
            avatorAlbumStatusTextView.setText("Fotoğraf Yükle");
        } else {
            avatorAlbumCoverImageView.setVisibility(View.GONE);
            avatorAlbumTitleTextView.setText(model.order.process.name);
            avatorAlbumDateTextView.setText(model.order.status_str);
            avatorAlbumStatusTextView.setText("Hazırlanıyor");
        }

    }
}
