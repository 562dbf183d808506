/*
 * Wraps the fragment_home_rate_title layout, which consists of a single TextView, so bind does no
 * id lookups and exposes that view both as the root and as txtTitle.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renroro.otmonkey.R;

public final class FragmentHomeRateTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  private FragmentHomeRateTitleBinding(@NonNull TextView rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to a parent is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_rate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRateTitleBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts rather than searches: the title view is the root, so a root that is not a TextView
    // throws ClassCastException here.
    TextView txtTitle = (TextView) rootView;

    return new FragmentHomeRateTitleBinding((TextView) rootView, txtTitle);
  }
}
