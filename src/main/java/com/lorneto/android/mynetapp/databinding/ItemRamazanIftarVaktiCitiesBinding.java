/*
 * Wraps the item_ramazan_iftar_vakti_cities layout, whose root is one TextView. bind skips any id
 * lookup and stores the cast root twice, as rootView and as text1, so both refer to the same view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class ItemRamazanIftarVaktiCitiesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemRamazanIftarVaktiCitiesBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRamazanIftarVaktiCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRamazanIftarVaktiCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ramazan_iftar_vakti_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRamazanIftarVaktiCitiesBinding bind(@NonNull View rootView) {
    // With no id lookup there is no missing-view path, so this check is the only guard; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemRamazanIftarVaktiCitiesBinding((TextView) rootView, text1);
  }
}
