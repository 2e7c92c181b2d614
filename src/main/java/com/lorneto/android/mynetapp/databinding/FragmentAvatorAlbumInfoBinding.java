/*
 * Binds the album info form layout to typed final fields: a name field, a nested radio group, two
 * radio buttons with their card parents, and a continue button. inflate builds the view tree and
 * passes the root to bind, and bind may also be called on a root the caller already holds. bind
 * checks seven required children by id one after another and throws on the first absent one, so
 * only a complete set reaches the private constructor.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.nestedradiobutton.NestedConstraintRadioGroup;
import com.lorneto.android.mynetapp.libraries.nestedradiobutton.NestedRadioButton;

public final class FragmentAvatorAlbumInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinueAvatorInfo;

  /**
   * Holds the root view again, cast to ConstraintLayout, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAvatorAlbumInfoContainer;

  @NonNull
  public final EditText edtAvatorAlbumName;

  @NonNull
  public final NestedConstraintRadioGroup radioGroup;

  @NonNull
  public final NestedRadioButton rbFemale;

  @NonNull
  public final NestedRadioButton rbMale;

  @NonNull
  public final CardView rbParentFemale;

  @NonNull
  public final CardView rbParentMale;

  private FragmentAvatorAlbumInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueAvatorInfo, @NonNull ConstraintLayout clAvatorAlbumInfoContainer,
      @NonNull EditText edtAvatorAlbumName, @NonNull NestedConstraintRadioGroup radioGroup,
      @NonNull NestedRadioButton rbFemale, @NonNull NestedRadioButton rbMale,
      @NonNull CardView rbParentFemale, @NonNull CardView rbParentMale) {
    this.rootView = rootView;
    this.btnContinueAvatorInfo = btnContinueAvatorInfo;
    this.clAvatorAlbumInfoContainer = clAvatorAlbumInfoContainer;
    this.edtAvatorAlbumName = edtAvatorAlbumName;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbParentFemale = rbParentFemale;
    this.rbParentMale = rbParentMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, never by the inflater, so bind sees
    // the inflated root itself rather than the parent; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avator_album_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorAlbumInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the missing view; for example,
    // when rb_male is absent the button, name field, group and rb_female checks have passed and
    // the message reports rb_male's resource name.
    missingId: {
      id = R.id.btn_continue_avator_info;
      Button btnContinueAvatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAvatorInfo == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is another type, before
      // the remaining lookups run.
      ConstraintLayout clAvatorAlbumInfoContainer = (ConstraintLayout) rootView;

      id = R.id.edt_avator_album_name;
      EditText edtAvatorAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (edtAvatorAlbumName == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      NestedConstraintRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_female;
      NestedRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      NestedRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_parent_female;
      CardView rbParentFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbParentFemale == null) {
        break missingId;
      }

      id = R.id.rb_parent_male;
      CardView rbParentMale = ViewBindings.findChildViewById(rootView, id);
      if (rbParentMale == null) {
        break missingId;
      }

      return new FragmentAvatorAlbumInfoBinding((ConstraintLayout) rootView, btnContinueAvatorInfo,
          clAvatorAlbumInfoContainer, edtAvatorAlbumName, radioGroup, rbFemale, rbMale,
          rbParentFemale, rbParentMale);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
