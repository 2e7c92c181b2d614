/*
 * Binds the item_for_you_game layout, which has a title, a description, a header image and a
 * download indicator image under a LinearLayout root. A binding is created either through inflate,
 * which builds the tree and calls bind, or through bind on an existing view. bind resolves all
 * four children before building the instance, so a partial binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemForYouGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final ImageView gameDownloadIndicator;

  @NonNull
  public final ImageView gameHeaderImage;

  @NonNull
  public final TextView gameTitle;

  private ItemForYouGameBinding(@NonNull LinearLayout rootView, @NonNull TextView gameDesc,
      @NonNull ImageView gameDownloadIndicator, @NonNull ImageView gameHeaderImage,
      @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.gameDesc = gameDesc;
    this.gameDownloadIndicator = gameDownloadIndicator;
    this.gameHeaderImage = gameHeaderImage;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the explicit
    // addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_for_you_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouGameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out past the return to the error path and skips the
    // remaining lookups.
    missingId: {
      // The lookup order is description, download indicator, header image, then title, and the
      // first absent view is the one reported.
      id = R.id.game_desc;
      TextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.game_download_indicator;
      ImageView gameDownloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gameDownloadIndicator == null) {
        break missingId;
      }

      id = R.id.game_header_image;
      ImageView gameHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (gameHeaderImage == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      return new ItemForYouGameBinding((LinearLayout) rootView, gameDesc, gameDownloadIndicator,
          gameHeaderImage, gameTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
