/*
 * Gives typed access to the two images and five text views of the fragment_allcurrencies_item row,
 * from a fresh inflation or an existing root. Each inflate call runs into bind, which checks seven
 * children in a fixed order. bind builds the binding only when all seven are present, and
 * otherwise reports the first missing id by name in a NullPointerException.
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

/**
 * Binding for fragment_allcurrencies_item with a LinearLayout root; every field is non-null after
 * bind.
 */
public final class FragmentAllcurrenciesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  private FragmentAllcurrenciesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCurrency, @NonNull ImageView imgIndex, @NonNull TextView txtChange,
      @NonNull TextView txtCode, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.imgIndex = imgIndex;
    this.txtChange = txtChange;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllcurrenciesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's XML width, height and margins are dropped. Use the
    // three-argument form with the list as parent and false to keep them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllcurrenciesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told false, so the returned root is the row itself. When attachToParent is
    // true the row is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_allcurrencies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllcurrenciesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from imgCurrency to txtValue, and id always holds the one being
    // searched. A break therefore leaves id naming the first absent view, and the later views are
    // not checked.
    missingId: {
      id = R.id.imgCurrency;
      // findChildViewById searches beneath rootView. A view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.imgIndex;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      // The cast requires the row's root to be a LinearLayout. Any other root type throws
      // ClassCastException here even when all seven children exist.
      return new FragmentAllcurrenciesItemBinding((LinearLayout) rootView, imgCurrency, imgIndex,
          txtChange, txtCode, txtDate, txtName, txtValue);
    }
    // Resolves the id to its resource name so the exception identifies the view. For example, when
    // only txtDate is absent, the message ends with the txtDate entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
