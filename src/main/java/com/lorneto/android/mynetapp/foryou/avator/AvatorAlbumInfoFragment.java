/*
 * Collects the album name and gender into an AvatorViewModel scoped to the activity, so later
 * screens of the flow can read them. The two gender rows act as a pair of radio buttons managed by
 * hand. On continue, the name is trimmed and validated, and the stored ongoing order id picks the
 * next screen. With an id, the upload screen receives it as "order_id"; without one, the purchase
 * screen opens.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;

/**
 * Album name and gender for the selected photos. An order already paid for (opened from an
 * unfinished album) goes straight to the upload; otherwise to the product purchase.
 */
public class AvatorAlbumInfoFragment extends BaseFragment {

    AvatorViewModel viewModel;
    EditText albumName;
    CompoundButton female;
    CompoundButton male;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avator_album_info, container, false);
        // The view model is scoped to the activity, not the fragment, so the values written here
        // outlive this screen and are shared with the activity's other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(AvatorViewModel.class);
        albumName = view.findViewById(R.id.edt_avator_album_name);
        female = view.findViewById(R.id.rb_female);
        male = view.findViewById(R.id.rb_male);

        // Clicks are handled on the parent rows. Each handler checks one button and unchecks the
        // other.
        view.findViewById(R.id.rb_parent_female).setOnClickListener(v -> selectGender(female, male));
        view.findViewById(R.id.rb_parent_male).setOnClickListener(v -> selectGender(male, female));
        view.findViewById(R.id.btn_continue_avator_info).setOnClickListener(v -> onContinue());
        return view;
    }

    private void selectGender(CompoundButton selected, CompoundButton other) {
        selected.setChecked(true);
        other.setChecked(false);
    }

    private void onContinue() {
        String name = albumName.getText().toString().trim();
        // A blank or whitespace-only name, or no gender, stops here with a toast and leaves the
        // view model unchanged.
        if (TextUtils.isEmpty(name) || (!female.isChecked() && !male.isChecked())) {
            Toast.makeText(getContext(), "Lütfen albüm adını ve cinsiyeti seçiniz.", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.albumNameInput = name;
        // Stored as the literal "female" or "male".
        viewModel.selectedGender = female.isChecked() ? "female" : "male";

        // TextUtils.isEmpty treats both null and an empty string as no ongoing order.
        if (!TextUtils.isEmpty(viewModel.onGoingOrderId)) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", viewModel.onGoingOrderId);
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_avator_fragment_album_info_to_navigation_avator_fragment_photo_upload, bundle);
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_avator_fragment_album_info_to_navigation_avator_fragment_buy_product);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendScreenTracking("Sana Özel : Avator Albüm Bilgileri");
    }
}
