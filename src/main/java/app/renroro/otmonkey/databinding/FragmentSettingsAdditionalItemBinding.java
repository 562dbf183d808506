/*
 * Binds the icon and name views of a fragment_settings_additional_item row under a LinearLayout
 * root. Both inflate methods end in bind, which checks imgIcon before txtName. bind builds the
 * binding only if both exist, otherwise throwing a NullPointerException naming the first absent
 * one.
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
 * Binding for fragment_settings_additional_item with a LinearLayout root; every field is non-null
 * after bind.
 */
public final class FragmentSettingsAdditionalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  private FragmentSettingsAdditionalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's XML layout params are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the row root is returned. It is added to the parent only when
    // attachToParent is true, and then a null parent throws.
    View root = inflater.inflate(R.layout.fragment_settings_additional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAdditionalItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor with id still holding the view that was not found, so
    // txtName is skipped when imgIcon is missing.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the row root is a LinearLayout.
      return new FragmentSettingsAdditionalItemBinding((LinearLayout) rootView, imgIcon, txtName);
    }
    // The id is reported by resource name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
