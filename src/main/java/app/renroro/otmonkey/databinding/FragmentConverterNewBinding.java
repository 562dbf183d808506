/*
 * Holds the converter screen's sum field, currency image and labels, its RecyclerView and a
 * clickable view, all under a LinearLayout root. The inflate overloads create the layout and hand
 * its root to bind. bind checks six children one after another and constructs the binding only
 * when none is missing, otherwise throwing with the first missing view's name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

/**
 * Binding for fragment_converter_new with a LinearLayout root; every field is non-null after bind.
 */
public final class FragmentConverterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMainSum;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final RecyclerView rvConverter;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewToClick;

  private FragmentConverterNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMainSum, @NonNull ImageView imgCurrency,
      @NonNull RecyclerView rvConverter, @NonNull TextView txtCode, @NonNull TextView txtName,
      @NonNull View viewToClick) {
    this.rootView = rootView;
    this.etMainSum = etMainSum;
    this.imgCurrency = imgCurrency;
    this.rvConverter = rvConverter;
    this.txtCode = txtCode;
    this.txtName = txtName;
    this.viewToClick = viewToClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually after a detached inflate, so the root itself is returned even
    // when it joins the parent. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_converter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first absent child and the
    // remaining ones are never looked up.
    missingId: {
      id = R.id.etMainSum;
      // A view of a different class under this id makes the assignment throw ClassCastException
      // rather than yielding null. etMainSum must be an AppCompatEditText or a subclass.
      AppCompatEditText etMainSum = ViewBindings.findChildViewById(rootView, id);
      if (etMainSum == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.rvConverter;
      RecyclerView rvConverter = ViewBindings.findChildViewById(rootView, id);
      if (rvConverter == null) {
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

      id = R.id.viewToClick;
      // Typed as plain View, so any widget under this id is accepted, and only its absence stops
      // the bind.
      View viewToClick = ViewBindings.findChildViewById(rootView, id);
      if (viewToClick == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new FragmentConverterNewBinding((LinearLayout) rootView, etMainSum, imgCurrency,
          rvConverter, txtCode, txtName, viewToClick);
    }
    // getResourceName gives the readable package:id/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
