/*
 * Wraps the fragment_favorite_item layout, rooted at a RelativeLayout, exposing an ImageView and a
 * TextView found by id. Inflation hands the root to bind, which checks imgStar and then txtName
 * and builds the binding only when both exist.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView txtName;

  /**
   * Reached only through bind, so both child arguments are known to be non-null.
   */
  private FragmentFavoriteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStar, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so when either lookup returns null the break
    // leaves id set to that view's id, for example R.id.txtName when only the star image exists.
    missingId: {
      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new FragmentFavoriteItemBinding((RelativeLayout) rootView, imgStar, txtName);
    }
    // Builds the error from the resource name of the id that failed, not from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
