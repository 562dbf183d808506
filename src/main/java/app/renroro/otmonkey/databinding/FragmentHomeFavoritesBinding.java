/*
 * Binds the fragment_home_favorites layout, a RelativeLayout root holding one required
 * RecyclerView. inflate creates the tree and hands it to bind, which finds rvFavorites by id below
 * the root and builds the binding, or throws a NullPointerException naming the id when it is
 * absent.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentHomeFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFavorites;

  private FragmentHomeFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // Only reached when rvFavorites was found; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentHomeFavoritesBinding((RelativeLayout) rootView, rvFavorites);
    }
    // Runs only after the break, when id still holds R.id.rvFavorites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
