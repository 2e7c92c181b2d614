/*
 * ButterKnife binding for AlertDialogItemHolder: the constructor looks up the city text view in
 * the source view and stores it on the holder, and unbind clears that field again.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class AlertDialogItemHolder_ViewBinding implements Unbinder {
    private AlertDialogItemHolder target;

    public AlertDialogItemHolder_ViewBinding(AlertDialogItemHolder target, View source) {
        this.target = target;

        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", MyTextView.class);
    }

    @Override
    public void unbind() {
        AlertDialogItemHolder target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityName = null;
    }
}
