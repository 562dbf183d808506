/*
 * Holds the RecyclerView and SwipeRefreshLayout of fragment_all_currencies, either inflated here
 * or found under a root that is already inflated. Both inflate overloads end in bind, which looks
 * up each required child and throws when one is absent. An instance therefore exists only when
 * every view was found.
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
 * Binding for fragment_all_currencies with a FrameLayout root; every field is non-null after bind.
 */
public final class FragmentAllCurrenciesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAllCurrencies;

  @NonNull
  public final SwipeRefreshLayout swipeAllCurrenciesRefreshLayout;

  private FragmentAllCurrenciesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAllCurrencies,
      @NonNull SwipeRefreshLayout swipeAllCurrenciesRefreshLayout) {
    this.rootView = rootView;
    this.rvAllCurrencies = rvAllCurrencies;
    this.swipeAllCurrenciesRefreshLayout = swipeAllCurrenciesRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the method can return its own root rather than the
    // parent. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_all_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCurrenciesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with the list absent it holds R.id.rvAllCurrencies, and the swipe layout is never searched.
    missingId: {
      id = R.id.rvAllCurrencies;
      RecyclerView rvAllCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCurrencies == null) {
        break missingId;
      }

      id = R.id.swipeAllCurrenciesRefreshLayout;
      SwipeRefreshLayout swipeAllCurrenciesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeAllCurrenciesRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even when
      // both children exist.
      return new FragmentAllCurrenciesBinding((FrameLayout) rootView, rvAllCurrencies,
          swipeAllCurrenciesRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
