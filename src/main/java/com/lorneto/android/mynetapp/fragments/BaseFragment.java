package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.otto.BusProvider;

import butterknife.Unbinder;

/**
 * The base of the app's fragments: the attached context, screen tracking, the ButterKnife binding
 * that subclasses make in onCreateView, the back press that a fragment may handle itself, and the
 * bus registration while the fragment has its view.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected Unbinder unbinder;

    /**
     * The context the fragment is attached to, from onAttach on.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void sendScreenTracking(String screenName) {
        TrackingHelper.getInstance().logPageViewWithScreenName(screenName, getActivity());
    }

    /**
     * @return true when the fragment handled the back press itself.
     */
    public boolean popFragment() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
