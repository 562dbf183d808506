/*
 * Binds the fragment_home_rate_item layout, rooted at a CardView, to seven child views: two
 * images, four texts and a nested CardView. The inflate methods build the tree and delegate to
 * bind, which looks the children up by id in a fixed order and stops at the first one absent. The
 * binding stores references only and does no work of its own after construction; a missing id
 * produces a NullPointerException carrying that id's resource name.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

public final class FragmentHomeRateItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
  public final TextView txtValue;

  /**
   * A CardView found below the root, distinct from the CardView returned by getRoot.
   */
  @NonNull
  public final CardView view2;

  private FragmentHomeRateItemBinding(@NonNull CardView rootView, @NonNull ImageView imgCurrency,
      @NonNull ImageView imgIndex, @NonNull TextView txtChange, @NonNull TextView txtCode,
      @NonNull TextView txtDate, @NonNull TextView txtValue, @NonNull CardView view2) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.imgIndex = imgIndex;
    this.txtChange = txtChange;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
    this.txtValue = txtValue;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned root the layout's own CardView; a requested attachment is done
    // separately through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRateItemBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.imgCurrency;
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

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.view2;
      // Last lookup in the sequence; because findChildViewById searches below the root, this must
      // be a nested CardView, not the root itself.
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to CardView unchecked, so any other top element throws
      // ClassCastException.
      return new FragmentHomeRateItemBinding((CardView) rootView, imgCurrency, imgIndex, txtChange,
          txtCode, txtDate, txtValue, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
