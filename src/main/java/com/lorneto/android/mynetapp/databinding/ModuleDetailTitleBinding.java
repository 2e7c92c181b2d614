/*
 * Gives typed access to the twenty views of the module_detail_title layout under a LinearLayout
 * root. These include a tooltip container and its two texts, four card containers, seven images, a
 * reactions RecyclerView, and four MyTextView labels for title, summary, elapsed time and comment
 * count. Both inflate overloads build the tree and call bind. bind looks up nineteen children by
 * id in a fixed order and takes the root itself as lyRootDetailTitle. It stops at the first
 * missing id, so the binding is built only when every lookup succeeds. All fields are final and
 * set once by the private constructor.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id from the root. Its two text views, txtTooltipText and txtTooltipActionText,
   * are also found from the root, not from inside this container.
   */
  @NonNull
  public final ConstraintLayout clStoryCardTooltip;

  @NonNull
  public final ImageView customSpecialBanner;

  /**
   * Each of the four CardView fields and the ImageViews are separate lookups. bind does not link
   * any card to the image shown inside it.
   */
  @NonNull
  public final CardView cvAiSummaryContainer;

  @NonNull
  public final CardView cvContentBookmarkContainer;

  @NonNull
  public final CardView cvLetterSizeContainer;

  @NonNull
  public final CardView cvVoiceSpeechContainer;

  @NonNull
  public final ImageView imgAiSummary;

  @NonNull
  public final ImageView imgContentBookmark;

  @NonNull
  public final ImageView imgLetterSize;

  @NonNull
  public final ImageView imgMynetSpecialNewsBanner;

  @NonNull
  public final ImageView imgMynetWhatsappSpecialNewsBanner;

  @NonNull
  public final ImageView imgVoiceSpeech;

  /**
   * Same object as rootView and getRoot(), because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout lyRootDetailTitle;

  /**
   * bind sets no adapter or layout manager. The RecyclerView is exposed exactly as inflated.
   */
  @NonNull
  public final RecyclerView rcyStoryCardUserReactions;

  @NonNull
  public final MyTextView tvCommentCount;

  @NonNull
  public final MyTextView tvDetailHeaderElapsedTime;

  @NonNull
  public final MyTextView tvDetailHeaderSummary;

  @NonNull
  public final MyTextView tvDetailHeaderTitle;

  @NonNull
  public final TextView txtTooltipActionText;

  @NonNull
  public final TextView txtTooltipText;

  /**
   * Argument order must match the call in bind. Several parameters share a type (seven ImageViews,
   * four CardViews, four MyTextViews, two TextViews, two LinearLayouts), so swapping two of them
   * still compiles but stores views under the wrong fields.
   */
  private ModuleDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStoryCardTooltip, @NonNull ImageView customSpecialBanner,
      @NonNull CardView cvAiSummaryContainer, @NonNull CardView cvContentBookmarkContainer,
      @NonNull CardView cvLetterSizeContainer, @NonNull CardView cvVoiceSpeechContainer,
      @NonNull ImageView imgAiSummary, @NonNull ImageView imgContentBookmark,
      @NonNull ImageView imgLetterSize, @NonNull ImageView imgMynetSpecialNewsBanner,
      @NonNull ImageView imgMynetWhatsappSpecialNewsBanner, @NonNull ImageView imgVoiceSpeech,
      @NonNull LinearLayout lyRootDetailTitle,
      @NonNull RecyclerView rcyStoryCardUserReactions, @NonNull MyTextView tvCommentCount,
      @NonNull MyTextView tvDetailHeaderElapsedTime, @NonNull MyTextView tvDetailHeaderSummary,
      @NonNull MyTextView tvDetailHeaderTitle, @NonNull TextView txtTooltipActionText,
      @NonNull TextView txtTooltipText) {
    this.rootView = rootView;
    this.clStoryCardTooltip = clStoryCardTooltip;
    this.customSpecialBanner = customSpecialBanner;
    this.cvAiSummaryContainer = cvAiSummaryContainer;
    this.cvContentBookmarkContainer = cvContentBookmarkContainer;
    this.cvLetterSizeContainer = cvLetterSizeContainer;
    this.cvVoiceSpeechContainer = cvVoiceSpeechContainer;
    this.imgAiSummary = imgAiSummary;
    this.imgContentBookmark = imgContentBookmark;
    this.imgLetterSize = imgLetterSize;
    this.imgMynetSpecialNewsBanner = imgMynetSpecialNewsBanner;
    this.imgMynetWhatsappSpecialNewsBanner = imgMynetWhatsappSpecialNewsBanner;
    this.imgVoiceSpeech = imgVoiceSpeech;
    this.lyRootDetailTitle = lyRootDetailTitle;
    this.rcyStoryCardUserReactions = rcyStoryCardUserReactions;
    this.tvCommentCount = tvCommentCount;
    this.tvDetailHeaderElapsedTime = tvDetailHeaderElapsedTime;
    this.tvDetailHeaderSummary = tvDetailHeaderSummary;
    this.tvDetailHeaderTitle = tvDetailHeaderTitle;
    this.txtTooltipActionText = txtTooltipActionText;
    this.txtTooltipText = txtTooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null for addView,
    // and the inflated root is added as its last child.
    View root = inflater.inflate(R.layout.module_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom and break at the first absent id. So when several views are
      // missing, only the earliest in this sequence is reported.
      id = R.id.cl_story_card_tooltip;
      ConstraintLayout clStoryCardTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clStoryCardTooltip == null) {
        break missingId;
      }

      id = R.id.custom_special_banner;
      ImageView customSpecialBanner = ViewBindings.findChildViewById(rootView, id);
      if (customSpecialBanner == null) {
        break missingId;
      }

      id = R.id.cv_ai_summary_container;
      CardView cvAiSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAiSummaryContainer == null) {
        break missingId;
      }

      id = R.id.cv_content_bookmark_container;
      CardView cvContentBookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContentBookmarkContainer == null) {
        break missingId;
      }

      id = R.id.cv_letter_size_container;
      CardView cvLetterSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvLetterSizeContainer == null) {
        break missingId;
      }

      id = R.id.cv_voice_speech_container;
      CardView cvVoiceSpeechContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvVoiceSpeechContainer == null) {
        break missingId;
      }

      id = R.id.img_ai_summary;
      ImageView imgAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgAiSummary == null) {
        break missingId;
      }

      id = R.id.img_content_bookmark;
      ImageView imgContentBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgContentBookmark == null) {
        break missingId;
      }

      id = R.id.img_letter_size;
      ImageView imgLetterSize = ViewBindings.findChildViewById(rootView, id);
      if (imgLetterSize == null) {
        break missingId;
      }

      id = R.id.img_mynet_special_news_banner;
      ImageView imgMynetSpecialNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMynetSpecialNewsBanner == null) {
        break missingId;
      }

      id = R.id.img_mynet_whatsapp_special_news_banner;
      ImageView imgMynetWhatsappSpecialNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMynetWhatsappSpecialNewsBanner == null) {
        break missingId;
      }

      id = R.id.img_voice_speech;
      ImageView imgVoiceSpeech = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceSpeech == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the first twelve lookups succeed, and before the remaining
      // seven run.
      LinearLayout lyRootDetailTitle = (LinearLayout) rootView;

      // The remaining seven lookups follow the same break-on-missing pattern. Their failures are
      // reported only if all twelve earlier views were found.
      id = R.id.rcy_story_card_user_reactions;
      RecyclerView rcyStoryCardUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (rcyStoryCardUserReactions == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      MyTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_header_elapsed_time;
      MyTextView tvDetailHeaderElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeaderElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_header_summary;
      MyTextView tvDetailHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeaderSummary == null) {
        break missingId;
      }

      id = R.id.tv_detail_header_title;
      MyTextView tvDetailHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_tooltip_action_text;
      TextView txtTooltipActionText = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipActionText == null) {
        break missingId;
      }

      id = R.id.txt_tooltip_text;
      TextView txtTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. rootView is passed twice: once as the
      // private root and once as lyRootDetailTitle.
      return new ModuleDetailTitleBinding((LinearLayout) rootView, clStoryCardTooltip,
          customSpecialBanner, cvAiSummaryContainer, cvContentBookmarkContainer,
          cvLetterSizeContainer, cvVoiceSpeechContainer, imgAiSummary, imgContentBookmark,
          imgLetterSize, imgMynetSpecialNewsBanner, imgMynetWhatsappSpecialNewsBanner,
          imgVoiceSpeech, lyRootDetailTitle, rcyStoryCardUserReactions, tvCommentCount,
          tvDetailHeaderElapsedTime, tvDetailHeaderSummary, tvDetailHeaderTitle,
          txtTooltipActionText, txtTooltipText);
    }
    // id holds the last value assigned before the break. For example, if img_voice_speech is the
    // first missing view, the eleven views found before it are discarded and the message names
    // img_voice_speech.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
