/*
 * Wraps one inflated layout and keeps direct references to seven of its child views, so callers
 * can reach them through fields instead of repeated id lookups. Instances come only from bind,
 * which both inflate overloads call after inflating the layout. bind looks up each child by id in
 * a fixed order and throws on the first one that is missing, so a finished object never holds a
 * null view.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentConverterNewItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type narrows the View that
   * the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText etSum;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewToClick;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * succeeded.
   */
  private FragmentConverterNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatEditText etSum,
      @NonNull ImageView imgCurrency, @NonNull TextView txtCode, @NonNull TextView txtName,
      @NonNull View viewLine, @NonNull View viewToClick) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etSum = etSum;
    this.imgCurrency = imgCurrency;
    this.txtCode = txtCode;
    this.txtName = txtName;
    this.viewLine = viewLine;
    this.viewToClick = viewToClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller wants attaching. The parent still supplies
    // layout parameters, but with true LayoutInflater would return the parent instead of the
    // inflated view, and bind would get the wrong root.
    View root = inflater.inflate(R.layout.fragment_converter_new_item, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterNewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etSum;
      AppCompatEditText etSum = ViewBindings.findChildViewById(rootView, id);
      if (etSum == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewToClick;
      View viewToClick = ViewBindings.findChildViewById(rootView, id);
      if (viewToClick == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new FragmentConverterNewItemBinding((ConstraintLayout) rootView, cardView, etSum,
          imgCurrency, txtCode, txtName, viewLine, viewToClick);
    }
    // If cardView is found but etSum is not, the message ends with the resource name of
    // R.id.etSum, in the package:id/etSum form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
