/*
 * Wraps the fragment_favorite_item_title layout, whose top view is itself a TextView, so the
 * binding needs no id lookups.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renroro.otmonkey.R;

public final class FragmentFavoriteItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Both fields end up referring to the same TextView, as bind passes the root twice.
   */
  private FragmentFavoriteItemTitleBinding(@NonNull TextView rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteItemTitleBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation; the message names the parameter, not a
    // resource id as the lookup-based bindings do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView txtTitle = (TextView) rootView;

    return new FragmentFavoriteItemTitleBinding((TextView) rootView, txtTitle);
  }
}
