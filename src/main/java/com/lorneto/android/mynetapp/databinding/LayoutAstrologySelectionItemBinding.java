/*
 * Binds the layout_astrology_selection_item layout, a LinearLayout root with an icon and two text
 * views below it, to typed fields. inflate builds the view tree and hands it to bind. bind looks
 * up each of the three children by id and builds the binding, or throws a NullPointerException
 * naming the first id not found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * Represents the XML layout_astrology_selection_item view.
 */
public final class LayoutAstrologySelectionItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView imgAstrologyItemSignIcon;

  public final TextView txtSignDateInterval;

  public final TextView txtSignTitle;

  private LayoutAstrologySelectionItemBinding(LinearLayout rootView,
      ImageView imgAstrologyItemSignIcon, TextView txtSignDateInterval, TextView txtSignTitle) {
    this.rootView = rootView;
    this.imgAstrologyItemSignIcon = imgAstrologyItemSignIcon;
    this.txtSignDateInterval = txtSignDateInterval;
    this.txtSignTitle = txtSignTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller sizes the root and adds it to a container
   * itself.
   */
  public static LayoutAstrologySelectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only addView attaches; the inflater always gets false, and a true flag with a null parent
   * fails at addView.
   */
  public static LayoutAstrologySelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_astrology_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it on the missing view; with only
   * txt_sign_title absent, the first two lookups pass and the exception names txt_sign_title. The
   * LinearLayout cast at the end throws ClassCastException for any other root type.
   */
  public static LayoutAstrologySelectionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_astrology_item_sign_icon;
      ImageView imgAstrologyItemSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAstrologyItemSignIcon == null) {
        break missingId;
      }

      id = R.id.txt_sign_date_interval;
      TextView txtSignDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (txtSignDateInterval == null) {
        break missingId;
      }

      id = R.id.txt_sign_title;
      TextView txtSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle == null) {
        break missingId;
      }

      return new LayoutAstrologySelectionItemBinding((LinearLayout) rootView,
          imgAstrologyItemSignIcon, txtSignDateInterval, txtSignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
