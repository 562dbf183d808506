/*
 * Turns the fragment_exchangers_item layout into an object holding typed references to its views.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks up seventeen
 * required descendants by id and hands them, with the root, to the private constructor. The
 * references are final and set once at construction, so one binding always describes one inflated
 * view tree. If any id is absent, bind throws a NullPointerException naming that id instead of
 * returning a partly filled binding.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentExchangersItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final LinearLayout eurView;

  @NonNull
  public final ImageView imgExchanger;

  @NonNull
  public final LinearLayout obmenMainView;

  @NonNull
  public final ImageView rateEURimageView;

  @NonNull
  public final ImageView rateRUBimageView;

  @NonNull
  public final ImageView rateUSDimageView;

  @NonNull
  public final LinearLayout rubView;

  @NonNull
  public final TextView sellText;

  @NonNull
  public final TextView txtBuyEUR;

  @NonNull
  public final TextView txtBuyRUB;

  @NonNull
  public final TextView txtBuyUSD;

  @NonNull
  public final TextView txtExchangerName;

  @NonNull
  public final TextView txtSellEUR;

  @NonNull
  public final TextView txtSellRUB;

  @NonNull
  public final TextView txtSellUSD;

  @NonNull
  public final LinearLayout usdView;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null; the values are stored as given.
   */
  private FragmentExchangersItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyText, @NonNull LinearLayout eurView, @NonNull ImageView imgExchanger,
      @NonNull LinearLayout obmenMainView, @NonNull ImageView rateEURimageView,
      @NonNull ImageView rateRUBimageView, @NonNull ImageView rateUSDimageView,
      @NonNull LinearLayout rubView, @NonNull TextView sellText, @NonNull TextView txtBuyEUR,
      @NonNull TextView txtBuyRUB, @NonNull TextView txtBuyUSD,
      @NonNull TextView txtExchangerName, @NonNull TextView txtSellEUR,
      @NonNull TextView txtSellRUB, @NonNull TextView txtSellUSD,
      @NonNull LinearLayout usdView) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.eurView = eurView;
    this.imgExchanger = imgExchanger;
    this.obmenMainView = obmenMainView;
    this.rateEURimageView = rateEURimageView;
    this.rateRUBimageView = rateRUBimageView;
    this.rateUSDimageView = rateUSDimageView;
    this.rubView = rubView;
    this.sellText = sellText;
    this.txtBuyEUR = txtBuyEUR;
    this.txtBuyRUB = txtBuyRUB;
    this.txtBuyUSD = txtBuyUSD;
    this.txtExchangerName = txtExchangerName;
    this.txtSellEUR = txtSellEUR;
    this.txtSellRUB = txtSellRUB;
    this.txtSellUSD = txtSellUSD;
    this.usdView = usdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentExchangersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a parent, when given, only supplies layout
    // params, and attachment is done by addView below so that the returned root is the layout's
    // own top view.
    View root = inflater.inflate(R.layout.fragment_exchangers_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangersItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup breaks out of the block it
    // still names the missing view.
    int id;
    // Lookups run in a fixed order and the first null result breaks out of this labelled block,
    // skipping the constructor and falling through to the throw below. Example: if txtBuyRUB is
    // absent, id is R.id.txtBuyRUB at the break and the lookups after it are never made.
    missingId: {
      id = R.id.buyText;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none carries the id.
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.eurView;
      LinearLayout eurView = ViewBindings.findChildViewById(rootView, id);
      if (eurView == null) {
        break missingId;
      }

      id = R.id.imgExchanger;
      ImageView imgExchanger = ViewBindings.findChildViewById(rootView, id);
      if (imgExchanger == null) {
        break missingId;
      }

      id = R.id.obmenMainView;
      LinearLayout obmenMainView = ViewBindings.findChildViewById(rootView, id);
      if (obmenMainView == null) {
        break missingId;
      }

      id = R.id.rateEURimageView;
      ImageView rateEURimageView = ViewBindings.findChildViewById(rootView, id);
      if (rateEURimageView == null) {
        break missingId;
      }

      id = R.id.rateRUBimageView;
      ImageView rateRUBimageView = ViewBindings.findChildViewById(rootView, id);
      if (rateRUBimageView == null) {
        break missingId;
      }

      id = R.id.rateUSDimageView;
      ImageView rateUSDimageView = ViewBindings.findChildViewById(rootView, id);
      if (rateUSDimageView == null) {
        break missingId;
      }

      id = R.id.rubView;
      LinearLayout rubView = ViewBindings.findChildViewById(rootView, id);
      if (rubView == null) {
        break missingId;
      }

      id = R.id.sellText;
      TextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      id = R.id.txtBuyEUR;
      TextView txtBuyEUR = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyEUR == null) {
        break missingId;
      }

      id = R.id.txtBuyRUB;
      TextView txtBuyRUB = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyRUB == null) {
        break missingId;
      }

      id = R.id.txtBuyUSD;
      TextView txtBuyUSD = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyUSD == null) {
        break missingId;
      }

      id = R.id.txtExchangerName;
      TextView txtExchangerName = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangerName == null) {
        break missingId;
      }

      id = R.id.txtSellEUR;
      TextView txtSellEUR = ViewBindings.findChildViewById(rootView, id);
      if (txtSellEUR == null) {
        break missingId;
      }

      id = R.id.txtSellRUB;
      TextView txtSellRUB = ViewBindings.findChildViewById(rootView, id);
      if (txtSellRUB == null) {
        break missingId;
      }

      id = R.id.txtSellUSD;
      TextView txtSellUSD = ViewBindings.findChildViewById(rootView, id);
      if (txtSellUSD == null) {
        break missingId;
      }

      id = R.id.usdView;
      LinearLayout usdView = ViewBindings.findChildViewById(rootView, id);
      if (usdView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentExchangersItemBinding((LinearLayout) rootView, buyText, eurView,
          imgExchanger, obmenMainView, rateEURimageView, rateRUBimageView, rateUSDimageView, rubView,
          sellText, txtBuyEUR, txtBuyRUB, txtBuyUSD, txtExchangerName, txtSellEUR, txtSellRUB,
          txtSellUSD, usdView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
