/*
 * Binds an inflated layout with a RelativeLayout root and keeps final references to nine children:
 * two image views, four text views, a CardView and two LinearLayouts. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass it to bind. bind resolves the nine
 * ids in declaration order and constructs the object only if all of them resolve; otherwise it
 * throws with the name of the first missing id.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentCryptoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCrypto;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final CardView view2;

  @NonNull
  public final LinearLayout viewCrypto;

  @NonNull
  public final LinearLayout viewCryptocurrency;

  /**
   * Private; only bind calls it, once every lookup has returned a view, so each field is non-null
   * from construction on.
   */
  private FragmentCryptoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCrypto, @NonNull ImageView imgGroup, @NonNull TextView txtChange,
      @NonNull TextView txtCode, @NonNull TextView txtName, @NonNull TextView txtValue,
      @NonNull CardView view2, @NonNull LinearLayout viewCrypto,
      @NonNull LinearLayout viewCryptocurrency) {
    this.rootView = rootView;
    this.imgCrypto = imgCrypto;
    this.imgGroup = imgGroup;
    this.txtChange = txtChange;
    this.txtCode = txtCode;
    this.txtName = txtName;
    this.txtValue = txtValue;
    this.view2 = view2;
    this.viewCrypto = viewCrypto;
    this.viewCryptocurrency = viewCryptocurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call. With true, LayoutInflater would return the parent, and bind
    // would then search the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_crypto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // There are nine lookups in a row. A layout that lacks txtValue, for example, passes the
      // first five, breaks at the sixth and never checks view2, viewCrypto or viewCryptocurrency.
      id = R.id.imgCrypto;
      ImageView imgCrypto = ViewBindings.findChildViewById(rootView, id);
      if (imgCrypto == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.txtChange;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewCrypto;
      LinearLayout viewCrypto = ViewBindings.findChildViewById(rootView, id);
      if (viewCrypto == null) {
        break missingId;
      }

      id = R.id.viewCryptocurrency;
      LinearLayout viewCryptocurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCryptocurrency == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout as the layout's top view; if it is not one,
      // ClassCastException follows even with all children found.
      return new FragmentCryptoItemBinding((RelativeLayout) rootView, imgCrypto, imgGroup,
          txtChange, txtCode, txtName, txtValue, view2, viewCrypto, viewCryptocurrency);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/txtValue before
    // it goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
