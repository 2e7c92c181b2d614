/*
 * Binds the view_font_zoom_slider layout, a LinearLayout root holding a SeekBar and three
 * MyTextView children, all required. inflate creates the tree and passes it to bind. bind resolves
 * the four ids in order and either returns a fully populated instance or throws, naming the first
 * absent id. The fields give callers direct access to the slider and its labels; no listeners or
 * values are set here.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewFontZoomSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar fontSizeDialogSeekbar;

  @NonNull
  public final MyTextView textId1;

  @NonNull
  public final MyTextView textId2;

  @NonNull
  public final MyTextView tvTitleTextZoom;

  private ViewFontZoomSliderBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar fontSizeDialogSeekbar, @NonNull MyTextView textId1,
      @NonNull MyTextView textId2, @NonNull MyTextView tvTitleTextZoom) {
    this.rootView = rootView;
    this.fontSizeDialogSeekbar = fontSizeDialogSeekbar;
    this.textId1 = textId1;
    this.textId2 = textId2;
    this.tvTitleTextZoom = tvTitleTextZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontZoomSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontZoomSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root is returned; parent may only shape layout
    // parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_font_zoom_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontZoomSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.font_size_dialog_seekbar;
      // If the view with this id is not a SeekBar, the assignment fails with ClassCastException
      // rather than yielding null.
      SeekBar fontSizeDialogSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeDialogSeekbar == null) {
        break missingId;
      }

      id = R.id.text_id1;
      MyTextView textId1 = ViewBindings.findChildViewById(rootView, id);
      if (textId1 == null) {
        break missingId;
      }

      id = R.id.text_id2;
      MyTextView textId2 = ViewBindings.findChildViewById(rootView, id);
      if (textId2 == null) {
        break missingId;
      }

      id = R.id.tv_title_text_zoom;
      MyTextView tvTitleTextZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextZoom == null) {
        break missingId;
      }

      // Only reached with all four children found; rootView itself must be a LinearLayout for this
      // cast to succeed.
      return new ViewFontZoomSliderBinding((LinearLayout) rootView, fontSizeDialogSeekbar, textId1,
          textId2, tvTitleTextZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
