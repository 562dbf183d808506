/*
 * Binds the fragment_home layout, rooted at a ConstraintLayout, to a RecyclerView and a
 * SwipeRefreshLayout located by id. Either inflate call builds the tree and passes the root to
 * bind; bind requires both views, checking rvRates first, and throws a NullPointerException with
 * the resource name of the first one missing.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final SwipeRefreshLayout swipeHomeRefreshLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRates,
      @NonNull SwipeRefreshLayout swipeHomeRefreshLayout) {
    this.rootView = rootView;
    this.rvRates = rvRates;
    this.swipeHomeRefreshLayout = swipeHomeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root even when a
    // parent is given, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRates;
      RecyclerView rvRates = ViewBindings.findChildViewById(rootView, id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.swipeHomeRefreshLayout;
      // A null result leaves id at R.id.swipeHomeRefreshLayout, so the message names this view;
      // rvRates has already been found by then.
      SwipeRefreshLayout swipeHomeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeHomeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different top element throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, rvRates,
          swipeHomeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
