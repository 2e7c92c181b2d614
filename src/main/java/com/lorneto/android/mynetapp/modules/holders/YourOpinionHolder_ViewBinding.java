/*
 * Connects a YourOpinionHolder to its item layout. The constructor looks up each annotated view by
 * id and assigns it to the holder, attaches debounced click listeners that call the holder's two
 * click methods, and reads the time-left string from resources. unbind reverses this once, nulling
 * the holder's view fields and removing the listeners; a second call throws.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class YourOpinionHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private YourOpinionHolder target;

  /**
   * Kept so unbind can remove the listener set on the count container.
   */
  private View view7f0a025b;

  /**
   * Kept so unbind can remove the listener set on the all-surveys text.
   */
  private View view7f0a0814;

  public YourOpinionHolder_ViewBinding(YourOpinionHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a mismatch between layout and holder fails at bind time.
    target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.txt_survey_title, "field 'surveyTitle'", TextView.class);
    target.surveyImage = Utils.findRequiredViewAsType(source, R.id.img_survey_image, "field 'surveyImage'", ImageView.class);
    target.yourOpinionChevron = Utils.findRequiredViewAsType(source, R.id.img_your_opinion_chevron, "field 'yourOpinionChevron'", ImageView.class);
    target.surveyGridViewChoices = Utils.findRequiredViewAsType(source, R.id.grid_view_survey_choices, "field 'surveyGridViewChoices'", GridView.class);
    target.gridContainer = Utils.findRequiredViewAsType(source, R.id.ll_your_opinion_grid_container, "field 'gridContainer'", LinearLayoutCompat.class);
    target.totalVoteCount = Utils.findRequiredViewAsType(source, R.id.txt_total_vote_count, "field 'totalVoteCount'", TextView.class);
    target.txtYourOpinionTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_your_opinion_time_left, "field 'txtYourOpinionTimeLeft'", TextView.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.fl_your_opinion_root_container, "field 'rootContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_your_opinion_count_container, "method 'onCountContainerClicked'");
    view7f0a025b = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // toggles the card only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_surveys, "method 'onShowAllSurveysClicked'");
    view7f0a0814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllSurveysClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once here; the holder later formats it with days, hours and minutes.
    target.yourOpinionTimeLeftText = res.getString(R.string.your_opinion_time_left);
  }

  @Override
  public void unbind() {
    YourOpinionHolder target = this.target;
    // A second unbind fails loudly here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveyTitle = null;
    target.surveyImage = null;
    target.yourOpinionChevron = null;
    target.surveyGridViewChoices = null;
    target.gridContainer = null;
    target.totalVoteCount = null;
    target.txtYourOpinionTimeLeft = null;
    target.rootContainer = null;

    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a0814.setOnClickListener(null);
    view7f0a0814 = null;
  }
}
