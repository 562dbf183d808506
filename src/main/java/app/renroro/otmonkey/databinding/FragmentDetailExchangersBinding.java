/*
 * Binds an inflated layout with a RelativeLayout root and keeps final references to an image view,
 * a RecyclerView, two text views, a CardView and a nested RelativeLayout. bind finds these six
 * children by id in a fixed order and fails on the first missing one. The inflate overloads only
 * produce the root view and, when asked, add it to a parent before calling bind.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentDetailExchangersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RecyclerView rvDetailExchanger;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final CardView viewLogo;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Only bind calls this, after all six lookups have returned views.
   */
  private FragmentDetailExchangersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull RecyclerView rvDetailExchanger,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull CardView viewLogo,
      @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rvDetailExchanger = rvDetailExchanger;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.viewLogo = viewLogo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailExchangersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailExchangersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not here, so that the view given to bind is always the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_detail_exchangers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailExchangersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // If imgLogo was found but the RecyclerView was not, id already holds R.id.rvDetailExchanger
      // when the break leaves the block.
      id = R.id.rvDetailExchanger;
      RecyclerView rvDetailExchanger = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailExchanger == null) {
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

      id = R.id.viewLogo;
      CardView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentDetailExchangersBinding((RelativeLayout) rootView, imgLogo,
          rvDetailExchanger, txtDate, txtName, viewLogo, viewTop);
    }
    // The thrown NullPointerException carries the resource name of the missing id, for example
    // package:id/rvDetailExchanger in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
