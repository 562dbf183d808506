/*
 * Exposes the rvSettings RecyclerView of fragment_settings under a FrameLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind returns the binding or throws naming
 * the missing list.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

/**
 * Binding for fragment_settings with a FrameLayout root; every field is non-null after bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand, so the FrameLayout root is returned in
    // both cases. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // rvSettings is the only lookup, so any break means it was not found under the root.
    missingId: {
      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // A root of another type than FrameLayout throws ClassCastException here.
      return new FragmentSettingsBinding((FrameLayout) rootView, rvSettings);
    }
    // Builds the exception message from the id's package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
