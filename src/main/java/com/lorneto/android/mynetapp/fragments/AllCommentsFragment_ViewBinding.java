/*
 * Binds the comments screen's views into an AllCommentsFragment and wires two of them to its
 * methods: a touch on the message field calls onTouch(), and a click on the send button calls
 * clickButton(). The constructor looks each view up in the source layout, fails if one is missing,
 * and also reads a localized string into the fragment. unbind() reverses this by nulling the
 * fragment's fields and removing both listeners. It can run only once per binding.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class AllCommentsFragment_ViewBinding implements Unbinder {
  private AllCommentsFragment target;

  /**
   * Holds the message field so unbind() can remove the touch listener that was set on it.
   */
  private View view7f09013d;

  /**
   * Holds the send button so unbind() can remove its click listener.
   */
  private View view7f090135;

  public AllCommentsFragment_ViewBinding(final AllCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_comment, "field 'recyclerView'", RecyclerView.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_all_comment, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    // The view is fetched once and used twice: it is cast into the fragment field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.et_detail_comment_message, "field 'etDetailCommentMessage' and method 'onTouch'");
    target.etDetailCommentMessage = Utils.castView(view, R.id.et_detail_comment_message, "field 'etDetailCommentMessage'", EditText.class);
    view7f09013d = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value decides whether the touch event is consumed; true stops
        // further handling of it.
        return target.onTouch();
      }
    });
    target.tvDetailCommentCharacterLimit = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_character_limit, "field 'tvDetailCommentCharacterLimit'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_comment_send, "field 'btnSend' and method 'clickButton'");
    target.btnSend = Utils.castView(view, R.id.btn_detail_comment_send, "field 'btnSend'", Button.class);
    view7f090135 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so
    // clickButton sees one call for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton(p0);
      }
    });
    target.include_reply = Utils.findRequiredViewAsType(source, R.id.include_reply, "field 'include_reply'", RelativeLayout.class);

    // The string is copied into the fragment at bind time, so it uses the locale in effect when
    // binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.neDusunuyorsun = res.getString(R.string.ne_dusunuyorsunuz);
  }

  @Override
  public void unbind() {
    AllCommentsFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentLoadingProgressBar = null;
    target.etDetailCommentMessage = null;
    target.tvDetailCommentCharacterLimit = null;
    target.btnSend = null;
    target.include_reply = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound fragment.
    view7f09013d.setOnTouchListener(null);
    view7f09013d = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
