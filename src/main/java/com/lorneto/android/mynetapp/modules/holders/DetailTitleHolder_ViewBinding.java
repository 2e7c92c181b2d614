/*
 * Binds a DetailTitleHolder to its layout. The constructor looks up each required view by id in
 * the source view, casts it to the declared type and stores it on the holder. It also wires six
 * click listeners to holder methods and copies one accent color and three strings from resources
 * onto the holder. unbind reverses the view part by nulling every bound field, detaching the six
 * listeners and dropping the target. It can therefore run only once; a second call throws
 * IllegalStateException. The constructor must finish before any holder code reads these fields.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class DetailTitleHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DetailTitleHolder target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can clear that
   * listener later without going through the holder's fields.
   */
  private View view7f0a075a;

  private View view7f0a018f;

  private View view7f0a0331;

  private View view7f0a0317;

  private View view7f0a08b2;

  private View view7f0a0180;

  public DetailTitleHolder_ViewBinding(final DetailTitleHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type. A layout change therefore fails here at bind time rather than as
    // a null later on.
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root_detail_title, "field 'lyRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_header_title, "field 'tvTitle'", MyTextView.class);
    target.tvElapsedTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_header_elapsed_time, "field 'tvElapsedTime'", MyTextView.class);
    // For clickable views the view is fetched first, then cast and stored. That way the same
    // object can both get the listener and be remembered in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClickShareComment'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", MyTextView.class);
    view7f0a075a = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap calls onClickShareComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareComment();
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_detail_header_summary, "field 'tvSummary'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_voice_speech_container, "field 'textToSpeechCardView' and method 'onTextToSpeechClicked'");
    target.textToSpeechCardView = Utils.castView(view, R.id.cv_voice_speech_container, "field 'textToSpeechCardView'", CardView.class);
    view7f0a018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which is the text-to-speech card itself.
        target.onTextToSpeechClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_letter_size, "field 'letterSizeSettings' and method 'onClickTextSize'");
    target.letterSizeSettings = Utils.castView(view, R.id.img_letter_size, "field 'letterSizeSettings'", ImageView.class);
    view7f0a0331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextSize();
      }
    });
    target.textToSpeechImageView = Utils.findRequiredViewAsType(source, R.id.img_voice_speech, "field 'textToSpeechImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_content_bookmark, "field 'imgBookmark' and method 'onBookmarkButtonClicked'");
    target.imgBookmark = Utils.castView(view, R.id.img_content_bookmark, "field 'imgBookmark'", ImageView.class);
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkButtonClicked();
      }
    });
    target.storyCardTooltipLayout = Utils.findRequiredViewAsType(source, R.id.cl_story_card_tooltip, "field 'storyCardTooltipLayout'", ConstraintLayout.class);
    target.tooltipTextView = Utils.findRequiredViewAsType(source, R.id.txt_tooltip_text, "field 'tooltipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView' and method 'onTooltipActionClicked'");
    target.tooltipActionTextView = Utils.castView(view, R.id.txt_tooltip_action_text, "field 'tooltipActionTextView'", TextView.class);
    view7f0a08b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooltipActionClicked();
      }
    });
    target.letterSizeContainer = Utils.findRequiredViewAsType(source, R.id.cv_letter_size_container, "field 'letterSizeContainer'", CardView.class);
    target.contentBookmarkContainer = Utils.findRequiredViewAsType(source, R.id.cv_content_bookmark_container, "field 'contentBookmarkContainer'", CardView.class);
    target.mynetSpecialNewsBanner = Utils.findRequiredViewAsType(source, R.id.img_mynet_special_news_banner, "field 'mynetSpecialNewsBanner'", ImageView.class);
    target.mynetWhatsappSpecialNewsBanner = Utils.findRequiredViewAsType(source, R.id.img_mynet_whatsapp_special_news_banner, "field 'mynetWhatsappSpecialNewsBanner'", ImageView.class);
    target.customSpecialBanner = Utils.findRequiredViewAsType(source, R.id.custom_special_banner, "field 'customSpecialBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_ai_summary_container, "field 'aiSummaryContainer' and method 'onAiSummaryContainerClicked'");
    target.aiSummaryContainer = Utils.castView(view, R.id.cv_ai_summary_container, "field 'aiSummaryContainer'", CardView.class);
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAiSummaryContainerClicked();
      }
    });

    // Colors and strings are read through the source view's context, so they follow that context's
    // theme and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These four resource values are assigned once at bind time, and unbind does not clear them.
    target.seekbarColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.guncellenmeZamani = res.getString(R.string.guncellenme_zamani);
    target.yorumSayisi = res.getString(R.string.yorum_sayisi);
    target.metin_buyuklugu = res.getString(R.string.metin_buyuklugu);
  }

  @Override
  public void unbind() {
    DetailTitleHolder target = this.target;
    // After a first unbind the target is null, so a second call stops here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyRoot = null;
    target.tvTitle = null;
    target.tvElapsedTime = null;
    target.tvCommentCount = null;
    target.tvSummary = null;
    target.textToSpeechCardView = null;
    target.letterSizeSettings = null;
    target.textToSpeechImageView = null;
    target.imgBookmark = null;
    target.storyCardTooltipLayout = null;
    target.tooltipTextView = null;
    target.tooltipActionTextView = null;
    target.letterSizeContainer = null;
    target.contentBookmarkContainer = null;
    target.mynetSpecialNewsBanner = null;
    target.mynetWhatsappSpecialNewsBanner = null;
    target.customSpecialBanner = null;
    target.aiSummaryContainer = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the holder reachable after unbind.
    view7f0a075a.setOnClickListener(null);
    view7f0a075a = null;
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
    view7f0a0331.setOnClickListener(null);
    view7f0a0331 = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a08b2.setOnClickListener(null);
    view7f0a08b2 = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
  }
}
