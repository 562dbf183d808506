/*
 * Binds an inflated layout whose LinearLayout root holds two image views, a text view, a CardView,
 * a FrameLayout and one plain view, keeping a final reference to each. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the six children by id one after
 * another and builds the object only when all six are present, so no field is ever null.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentCountryListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final CardView view2;

  @NonNull
  public final FrameLayout viewFlag;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances exist only after bind has found all six views.
   */
  private FragmentCountryListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckmark, @NonNull ImageView imgCountry, @NonNull TextView txtName,
      @NonNull CardView view2, @NonNull FrameLayout viewFlag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCheckmark = imgCheckmark;
    this.imgCountry = imgCountry;
    this.txtName = txtName;
    this.view2 = view2;
    this.viewFlag = viewFlag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_list_dialog_item, parent, false);
    // Adding the root here rather than through the inflater keeps the return value as the inflated
    // view. A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListDialogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides what is reported: if imgCheckmark and viewLine are both
      // missing, only imgCheckmark's id appears in the message.
      id = R.id.imgCheckmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewFlag;
      FrameLayout viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast ties this class to a LinearLayout at the top of the layout; any other root type
      // throws ClassCastException even when every child was found.
      return new FragmentCountryListDialogItemBinding((LinearLayout) rootView, imgCheckmark,
          imgCountry, txtName, view2, viewFlag, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
