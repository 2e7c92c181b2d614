/*
 * Binds the layout_affiliate_bottom_sheet layout, whose root is a CardView, to twenty views looked
 * up by id plus rootCard, which is the root itself. inflate creates the tree and passes it to
 * bind. bind finds each child id in a fixed order, casts the root for rootCard, and calls the
 * private constructor only when all lookups succeed. A missing id stops the chain and raises a
 * NullPointerException naming that id, so the fields and the layout ids must stay in step.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.android.mynetapp.R;

public final class LayoutAffiliateBottomSheetBinding implements ViewBinding {

  /**
   * Returned by getRoot; rootCard refers to the same CardView.
   */
  private final CardView rootView;

  /**
   * Bound to the id btnClose and typed as ImageView; it is separate from btnClose1.
   */
  public final ImageView btnClose;

  /**
   * Bound to the separate id btn_close and typed as Button. The two close ids differ only in
   * naming style, so keep them apart when editing either the layout or this class.
   */
  public final Button btnClose1;

  public final Button btnSendEmail;

  /**
   * This and the next three ConstraintLayout containers are each looked up separately under the
   * root; the binding only holds them and leaves any showing or hiding to callers.
   */
  public final ConstraintLayout containerProgress;

  public final ConstraintLayout containerRoot;

  public final ConstraintLayout containerSendEmail;

  public final ConstraintLayout containerSuccess;

  public final View divider3;

  public final ImageView imageView12;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final TextInputLayout mailTextInputLayout;

  public final ProgressBar progressBar3;

  /**
   * The root view itself, exposed as a public field; it is not searched for, because
   * findChildViewById looks only below the root.
   */
  public final CardView rootCard;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView txtAffiliateDocuments;

  /**
   * Found by its own id, separately from mailTextInputLayout; both must be present for bind to
   * succeed.
   */
  public final TextInputEditText txtInputMail;

  /**
   * Parameter order must match the call in bind exactly. Many parameters share a type, so swapping
   * two TextView or ConstraintLayout arguments would compile and bind the wrong views to the
   * fields.
   */
  private LayoutAffiliateBottomSheetBinding(CardView rootView, ImageView btnClose,
      Button btnClose1, Button btnSendEmail,
      ConstraintLayout containerProgress, ConstraintLayout containerRoot,
      ConstraintLayout containerSendEmail, ConstraintLayout containerSuccess,
      View divider3, ImageView imageView12, ImageView imageView14,
      ImageView imageView15, TextInputLayout mailTextInputLayout,
      ProgressBar progressBar3, CardView rootCard, TextView textView10,
      TextView textView11, TextView textView6, TextView textView7,
      TextView textView8, TextView txtAffiliateDocuments,
      TextInputEditText txtInputMail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.btnSendEmail = btnSendEmail;
    this.containerProgress = containerProgress;
    this.containerRoot = containerRoot;
    this.containerSendEmail = containerSendEmail;
    this.containerSuccess = containerSuccess;
    this.divider3 = divider3;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.mailTextInputLayout = mailTextInputLayout;
    this.progressBar3 = progressBar3;
    this.rootCard = rootCard;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtAffiliateDocuments = txtAffiliateDocuments;
    this.txtInputMail = txtInputMail;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutAffiliateBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only; after inflation, addView attaches the root when
   * attachToParent is true, which needs a non-null parent.
   */
  public static LayoutAffiliateBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_affiliate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in the order the fields are declared, and the first null breaks out of the
   * labelled block with id still pointing at that view.
   */
  public static LayoutAffiliateBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // btnClose and btn_close are different ids: the first is looked up as an ImageView and the
      // second as a Button, and a type mismatch in the layout throws ClassCastException at the
      // assignment.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.btn_send_email;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.container_progress;
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.container_root;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.container_send_email;
      ConstraintLayout containerSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerSendEmail == null) {
        break missingId;
      }

      id = R.id.container_success;
      ConstraintLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.mail_textInputLayout;
      TextInputLayout mailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // No lookup here: the root is cast to CardView for rootCard. The cast throws
      // ClassCastException if the layout root is another type, before the text views that follow
      // are checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_documents;
      TextView txtAffiliateDocuments = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateDocuments == null) {
        break missingId;
      }

      id = R.id.txt_input_mail;
      TextInputEditText txtInputMail = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMail == null) {
        break missingId;
      }

      return new LayoutAffiliateBottomSheetBinding((CardView) rootView, btnClose, btnClose1,
          btnSendEmail, containerProgress, containerRoot, containerSendEmail, containerSuccess,
          divider3, imageView12, imageView14, imageView15, mailTextInputLayout, progressBar3,
          rootCard, textView10, textView11, textView6, textView7, textView8,
          txtAffiliateDocuments, txtInputMail);
    }
    // For example, a layout missing textView6 reaches this point after textView10 and textView11
    // succeed, and the message names textView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
