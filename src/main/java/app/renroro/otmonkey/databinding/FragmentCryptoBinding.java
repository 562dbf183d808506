/*
 * Binds an inflated layout with a FrameLayout root and keeps its RecyclerView and its
 * SwipeRefreshLayout as fields. inflate hands the new root to bind, which finds both children by
 * id and throws, naming the id, if either is absent.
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

public final class FragmentCryptoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCrypto;

  @NonNull
  public final SwipeRefreshLayout swipeCryptoRefreshLayout;

  private FragmentCryptoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCrypto,
      @NonNull SwipeRefreshLayout swipeCryptoRefreshLayout) {
    this.rootView = rootView;
    this.rvCrypto = rvCrypto;
    this.swipeCryptoRefreshLayout = swipeCryptoRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated view instead of the parent, while
    // a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_crypto, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvCrypto;
      RecyclerView rvCrypto = ViewBindings.findChildViewById(rootView, id);
      if (rvCrypto == null) {
        break missingId;
      }

      // This step is reached only when rvCrypto was found, so a message naming this id means the
      // RecyclerView was present.
      id = R.id.swipeCryptoRefreshLayout;
      SwipeRefreshLayout swipeCryptoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeCryptoRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new FragmentCryptoBinding((FrameLayout) rootView, rvCrypto,
          swipeCryptoRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
