/*
 * Binds the fragment_trading_chart layout to typed view references. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and then passes it to bind. bind
 * looks up the refresh layout and the WebView by id and builds the binding only when both are
 * found. If either lookup fails, it throws a NullPointerException naming that id's resource, so a
 * partly filled binding is never returned. The root is cast to FrameLayout, so the layout's root
 * view must be one.
 */
package app.renroro.otmonkey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renroro.otmonkey.R;

/**
 * Binding for fragment_trading_chart with a FrameLayout root; every field is non-null after bind.
 */
public final class FragmentTradingChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeTradingChartRefreshLayout;

  @NonNull
  public final WebView wvTradingChart;

  private FragmentTradingChartBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeTradingChartRefreshLayout, @NonNull WebView wvTradingChart) {
    this.rootView = rootView;
    this.swipeTradingChartRefreshLayout = swipeTradingChartRefreshLayout;
    this.wvTradingChart = wvTradingChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingChartBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and adding to it is done
    // separately. Passing attachToParent true requires a non-null parent, since it is dereferenced
    // below.
    View root = inflater.inflate(R.layout.fragment_trading_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingChartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the shared error
    // path, with id still holding the id that was missing.
    missingId: {
      id = R.id.swipeTradingChartRefreshLayout;
      SwipeRefreshLayout swipeTradingChartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeTradingChartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wvTradingChart;
      WebView wvTradingChart = ViewBindings.findChildViewById(rootView, id);
      if (wvTradingChart == null) {
        break missingId;
      }

      return new FragmentTradingChartBinding((FrameLayout) rootView, swipeTradingChartRefreshLayout,
          wvTradingChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
