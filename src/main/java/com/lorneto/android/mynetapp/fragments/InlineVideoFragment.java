package com.lorneto.android.mynetapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;

/**
 * The container page of an inline video in the detail header: an empty frame that the player is put into.
 */
public class InlineVideoFragment extends Fragment {

    public static InlineVideoFragment newInstance() {
        return new InlineVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inline_video, container, false);
    }
}
