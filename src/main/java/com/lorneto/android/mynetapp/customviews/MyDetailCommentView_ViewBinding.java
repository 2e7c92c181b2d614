/*
 * Connects MyDetailCommentView to its views: nine view fields, two click handlers and one string
 * resource. The "show all comments" text and the send button each get a debounced listener that
 * calls a method on the target, and both views are kept so unbind can remove those listeners.
 * unbind clears the view fields, then the listeners, and fails if called twice.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public class MyDetailCommentView_ViewBinding implements Unbinder {
  private MyDetailCommentView target;

  /**
   * Kept only so unbind can detach the listener after the target field is nulled.
   */
  private View tvShowAllCommentsView;

  private View btnDetailCommentSendView;

  public MyDetailCommentView_ViewBinding(MyDetailCommentView target) {
    this(target, target);
  }

  public MyDetailCommentView_ViewBinding(final MyDetailCommentView target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'linearLayout'", LinearLayout.class);
    target.tvDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_title, "field 'tvDetailCommentTitle'", MyTextView.class);
    // Found as a plain View and then cast, because the same view also receives the click listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_show_all_comments, "field 'tvShowAllComments' and method 'clickShowAllComments'");
    target.tvShowAllComments = Utils.castView(view, R.id.tv_show_all_comments, "field 'tvShowAllComments'", MyTextView.class);
    tvShowAllCommentsView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so clickShowAllComments runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShowAllComments(clickedView);
      }
    });
    target.etDetailCommentMessage = Utils.findRequiredViewAsType(source, R.id.et_detail_comment_message, "field 'etDetailCommentMessage'", EditText.class);
    target.tvDetailCommentCharacterLimit = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_character_limit, "field 'tvDetailCommentCharacterLimit'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_comment_send, "field 'btnDetailCommentSend' and method 'clickButton'");
    target.btnDetailCommentSend = Utils.castView(view, R.id.btn_detail_comment_send, "field 'btnDetailCommentSend'", Button.class);
    btnDetailCommentSendView = view;
    // Same debounced wiring for the send button, calling clickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickButton(clickedView);
      }
    });
    target.rlDetailCommentReply = Utils.findRequiredViewAsType(source, R.id.rl_detail_comment_reply, "field 'rlDetailCommentReply'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_comment, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_peak_comments, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    // The prompt text is read from resources once, using the source view's context; unbind leaves
    // this field set.
    target.neDusunuyorsun = context.getResources().getString(R.string.ne_dusunuyorsunuz);
  }

  @Override
  public void unbind() {
    MyDetailCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvDetailCommentTitle = null;
    target.tvShowAllComments = null;
    target.etDetailCommentMessage = null;
    target.tvDetailCommentCharacterLimit = null;
    target.btnDetailCommentSend = null;
    target.rlDetailCommentReply = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // The listeners are removed through the saved views, since the target fields are already null.
    tvShowAllCommentsView.setOnClickListener(null);
    tvShowAllCommentsView = null;
    btnDetailCommentSendView.setOnClickListener(null);
    btnDetailCommentSendView = null;
  }
}
