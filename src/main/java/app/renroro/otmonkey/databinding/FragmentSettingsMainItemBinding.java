/*
 * Binds the title and value text views of a fragment_settings_main_item row under a LinearLayout
 * root. Inflation always ends in bind, which checks txtTitle before txtValue. bind builds the
 * binding only when both exist, otherwise throwing a NullPointerException naming the first one
 * missing.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

/**
 * Binding for fragment_settings_main_item with a LinearLayout root; every field is non-null after
 * bind.
 */
public final class FragmentSettingsMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private FragmentSettingsMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's XML width, height and margins are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the method returns it rather than the parent. It is added
    // afterwards only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_settings_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever view is being searched, so after a break it names the first absent one,
    // and txtValue is skipped if txtTitle is missing.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new FragmentSettingsMainItemBinding((LinearLayout) rootView, txtTitle, txtValue);
    }
    // The exception message carries the missing id's resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
