/*
 * Binds the text and divider views of a fragment_settings_lists_dialog_item row under a
 * LinearLayout root. Each inflate path ends in bind, which checks text and then viewLine. bind
 * returns a binding holding both or throws naming the first missing view.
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
 * Binding for fragment_settings_lists_dialog_item with a LinearLayout root; every field is
 * non-null after bind.
 */
public final class FragmentSettingsListsDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View viewLine;

  private FragmentSettingsListsDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text, @NonNull View viewLine) {
    this.rootView = rootView;
    this.text = text;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsListsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout params are not applied. Pass the list as parent with
    // false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsListsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the row root is what gets returned. When attachToParent is true
    // it is added afterwards, and a null parent throws.
    View root = inflater.inflate(R.layout.fragment_settings_lists_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsListsDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, so the error names text or viewLine, whichever was
    // missing first.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Declared as plain View, so any widget type under this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentSettingsListsDialogItemBinding((LinearLayout) rootView, text, viewLine);
    }
    // Resolves the id to package:id/name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
