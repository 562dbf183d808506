/*
 * Binds an inflated layout with a LinearLayout root and keeps its RecyclerView and
 * SwipeRefreshLayout as final fields. bind finds both by id and either returns a fully filled
 * instance or throws NullPointerException naming the first missing id.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentExchangersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExchangers;

  @NonNull
  public final SwipeRefreshLayout swipeExchangersRefreshLayout;

  /**
   * Private; only bind constructs an instance, and only after both lookups succeed.
   */
  private FragmentExchangersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExchangers,
      @NonNull SwipeRefreshLayout swipeExchangersRefreshLayout) {
    this.rootView = rootView;
    this.rvExchangers = rvExchangers;
    this.swipeExchangersRefreshLayout = swipeExchangersRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, reaches bind; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_exchangers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are missing its id is the one
      // reported.
      id = R.id.rvExchangers;
      RecyclerView rvExchangers = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangers == null) {
        break missingId;
      }

      id = R.id.swipeExchangersRefreshLayout;
      SwipeRefreshLayout swipeExchangersRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeExchangersRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentExchangersBinding((LinearLayout) rootView, rvExchangers,
          swipeExchangersRefreshLayout);
    }
    // getResourceName gives a readable name such as package:id/rvExchangers for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
