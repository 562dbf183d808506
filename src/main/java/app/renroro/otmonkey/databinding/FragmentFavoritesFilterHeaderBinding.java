/*
 * Binds the fragment_favorites_filter_header layout, rooted at a RelativeLayout, to two buttons, a
 * LinearLayout and the root itself. bind looks up btnClosed, btnOpened and viewFilter by id in
 * that order, stopping at the first one missing and throwing a NullPointerException with its
 * resource name; mainContent needs no lookup. The inflate methods only create the view tree and
 * delegate to bind.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentFavoritesFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClosed;

  @NonNull
  public final Button btnOpened;

  /**
   * Same object as the root: bind assigns the root view here, so getRoot and mainContent refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout viewFilter;

  private FragmentFavoritesFilterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClosed, @NonNull Button btnOpened, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout viewFilter) {
    this.rootView = rootView;
    this.btnClosed = btnClosed;
    this.btnOpened = btnOpened;
    this.mainContent = mainContent;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_favorites_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClosed;
      Button btnClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnClosed == null) {
        break missingId;
      }

      id = R.id.btnOpened;
      Button btnOpened = ViewBindings.findChildViewById(rootView, id);
      if (btnOpened == null) {
        break missingId;
      }

      // mainContent is the root itself, so it is cast rather than searched for, since
      // findChildViewById looks only below the root. id is left unchanged here and still holds
      // R.id.btnOpened until viewFilter's lookup sets it.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.viewFilter;
      LinearLayout viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      return new FragmentFavoritesFilterHeaderBinding((RelativeLayout) rootView, btnClosed,
          btnOpened, mainContent, viewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
