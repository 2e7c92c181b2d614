package com.lorneto.android.mynetapp.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;

import butterknife.Unbinder;

/**
 * The base of the app's fragments: the attached context, screen tracking, the ButterKnife binding
 * that subclasses make in onCreateView, and the back press that a fragment may handle itself.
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
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
