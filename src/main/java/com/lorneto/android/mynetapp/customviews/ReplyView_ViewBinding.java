/*
 * Connects ReplyView's annotated fields to views found by id in a source view and routes their
 * click and touch events to ReplyView's handler methods. The three view fields keep the views that
 * received listeners, so unbind can detach them. unbind nulls every bound field and may be called
 * only once.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.android.mynetapp.R;

public class ReplyView_ViewBinding implements Unbinder {
    private ReplyView target;

    private View view7f0a07d7;

    private View view7f0a01da;

    private View view7f0a00e6;

    @UiThread
    public ReplyView_ViewBinding(ReplyView target) {
        // Uses the target itself as the view in which to search for the ids.
        this(target, target);
    }

    @UiThread
    public ReplyView_ViewBinding(final ReplyView target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is not present in the source view, so a layout
        // missing a bound view is caught when binding.
        view = Utils.findRequiredView(source, R.id.tv_show_all_comments, "field 'tvShowAllComments' and method 'clickShowAllComments'");
        target.tvShowAllComments = Utils.castView(view, R.id.tv_show_all_comments, "field 'tvShowAllComments'", MyTextView.class);
        view7f0a07d7 = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a rapid
        // double tap opens the comments screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShowAllComments(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_message2, "field 'editText' and method 'onTouch'");
        target.editText = Utils.castView(view, R.id.et_message2, "field 'editText'", EditText.class);
        view7f0a01da = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // Passes on ReplyView.onTouch's result; since that returns false, the EditText
                // still receives the touch.
                return target.onTouch();
            }
        });
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_send2, "field 'button' and method 'clickButton'");
        target.button = Utils.castView(view, R.id.btn_send2, "field 'button'", Button.class);
        view7f0a00e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButton(p0);
            }
        });
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlayout2, "field 'relativeLayout'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.comment_text_layout2, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyView target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowAllComments = null;
        target.editText = null;
        target.textInputLayout = null;
        target.button = null;
        target.relativeLayout = null;
        target.linearLayout = null;

        // Removing the listeners stops the views from keeping the cleared target reachable through
        // the handlers.
        view7f0a07d7.setOnClickListener(null);
        view7f0a07d7 = null;
        view7f0a01da.setOnTouchListener(null);
        view7f0a01da = null;
        view7f0a00e6.setOnClickListener(null);
        view7f0a00e6 = null;
    }
}
