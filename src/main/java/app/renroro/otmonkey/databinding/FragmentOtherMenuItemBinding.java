/*
 * Binds the image and text of a fragment_other_menu_item row under a LinearLayout root. Inflation
 * always passes through bind, which checks imgMenu and then txtField. bind returns a binding
 * holding both or throws a NullPointerException naming the first one not found.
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
 * Binding for fragment_other_menu_item with a LinearLayout root; every field is non-null after
 * bind.
 */
public final class FragmentOtherMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView txtField;

  private FragmentOtherMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull TextView txtField) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.txtField = txtField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row's XML layout params are not applied. Pass a parent with
    // false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added afterwards when asked, so the row root is what gets
    // returned. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_other_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed. If imgMenu is missing, txtField is not
    // searched.
    missingId: {
      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.txtField;
      TextView txtField = ViewBindings.findChildViewById(rootView, id);
      if (txtField == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOtherMenuItemBinding((LinearLayout) rootView, imgMenu, txtField);
    }
    // Converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
