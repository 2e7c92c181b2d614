/*
 * Gives typed access to the dialog_groupm_permission_content layout, a LinearLayout holding accept
 * and decline buttons and two text views. Both inflate overloads pass the inflated root to bind.
 * bind looks up the four children in order and either builds an instance or throws naming the
 * first id it could not find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class DialogGroupmPermissionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final MyTextView tvPolicyLink;

  @NonNull
  public final MyTextView tvPolicyText;

  /**
   * Private and reached only from bind, once all four children have been found.
   */
  private DialogGroupmPermissionContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnDecline, @NonNull MyTextView tvPolicyLink,
      @NonNull MyTextView tvPolicyText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.tvPolicyLink = tvPolicyLink;
    this.tvPolicyText = tvPolicyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupmPermissionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupmPermissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching it is a separate, explicit step.
    View root = inflater.inflate(R.layout.dialog_groupm_permission_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupmPermissionContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Any break here skips construction and leaves id at the lookup that returned null.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.tv_policy_link;
      MyTextView tvPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyLink == null) {
        break missingId;
      }

      id = R.id.tv_policy_text;
      MyTextView tvPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. Casting the root throws ClassCastException if it
      // is not a LinearLayout.
      return new DialogGroupmPermissionContentBinding((LinearLayout) rootView, btnAccept, btnDecline,
          tvPolicyLink, tvPolicyText);
    }
    // getResourceName yields the full id name for the message. If tv_policy_link is missing, both
    // buttons were found, id holds R.id.tv_policy_link, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
