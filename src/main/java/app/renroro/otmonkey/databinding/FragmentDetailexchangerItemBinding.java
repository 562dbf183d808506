/*
 * Binds an inflated layout with a RelativeLayout root and keeps final references to an image view,
 * three text views, a CardView and a LinearLayout. Both inflate overloads end in bind. bind looks
 * up the six views by id in order and returns a new instance only when all are found; otherwise it
 * throws with the missing view's resource name.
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

public final class FragmentDetailexchangerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final CardView view2;

  @NonNull
  public final LinearLayout viewDetail;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private FragmentDetailexchangerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCurrency, @NonNull TextView txtBuy, @NonNull TextView txtCode,
      @NonNull TextView txtSell, @NonNull CardView view2, @NonNull LinearLayout viewDetail) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.txtBuy = txtBuy;
    this.txtCode = txtCode;
    this.txtSell = txtSell;
    this.view2 = view2;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailexchangerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailexchangerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is kept even when attaching, so that the returned view is the inflated root;
    // the parent is used here only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_detailexchanger_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent has to be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailexchangerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      // If both txtBuy and txtSell are missing, txtBuy is reported, because it is checked first.
      id = R.id.txtBuy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtSell;
      TextView txtSell = ViewBindings.findChildViewById(rootView, id);
      if (txtSell == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      LinearLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentDetailexchangerItemBinding((RelativeLayout) rootView, imgCurrency, txtBuy,
          txtCode, txtSell, view2, viewDetail);
    }
    // This line is reached only through a break; a normal pass returns above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
