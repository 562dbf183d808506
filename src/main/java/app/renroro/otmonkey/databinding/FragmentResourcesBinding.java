/*
 * Holds the RecyclerView and SwipeRefreshLayout of fragment_resources under a FrameLayout root,
 * from either a fresh inflation or an already inflated view. Every inflate call ends in bind. bind
 * looks up the list first and the refresh layout second, and throws naming the first one absent.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

/**
 * Binding for fragment_resources with a FrameLayout root; every field is non-null after bind.
 */
public final class FragmentResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final SwipeRefreshLayout swipeResourcesRefreshLayout;

  private FragmentResourcesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvResources,
      @NonNull SwipeRefreshLayout swipeResourcesRefreshLayout) {
    this.rootView = rootView;
    this.rvResources = rvResources;
    this.swipeResourcesRefreshLayout = swipeResourcesRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's XML layout params go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the FrameLayout root is returned rather than the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it identifies the missing child. For example,
    // it keeps R.id.rvResources when the list is absent.
    missingId: {
      id = R.id.rvResources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.swipeResourcesRefreshLayout;
      SwipeRefreshLayout swipeResourcesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeResourcesRefreshLayout == null) {
        break missingId;
      }

      // Requires a FrameLayout root, otherwise ClassCastException.
      return new FragmentResourcesBinding((FrameLayout) rootView, rvResources,
          swipeResourcesRefreshLayout);
    }
    // getResourceName produces the readable name of the missing id used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
