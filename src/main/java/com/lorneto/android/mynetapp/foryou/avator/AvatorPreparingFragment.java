/*
 * Confirmation screen shown after the photos are sent. Its only action, the OK button, navigates
 * to the avator main screen, and opening the screen sends a tracking event.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;

/**
 * Shown once the photos are sent: the album is being prepared. OK leads to the albums.
 */
public class AvatorPreparingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avator_preparing, container, false);
        // Navigation uses an action id, so the navigation graph decides the target and how the
        // back stack is popped.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_navigation_avator_fragment_preparing_to_navigation_avator_fragment_main));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendScreenTracking("Sana Özel : Avator Hazırlanıyor");
    }
}
