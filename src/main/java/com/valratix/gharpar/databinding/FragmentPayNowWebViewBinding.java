/*
 * Binds the pay-now screen: layout fragment_pay_now_web_view is inflated with a RelativeLayout
 * root that holds a WebView and an included toolbar, which is wrapped in
 * LayoutCustomToolbarBinding. bind requires both ids and throws naming whichever one is missing
 * first.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentPayNowWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, so toolbar children are reached through its fields rather than looked up by
   * id here.
   */
  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  @NonNull
  public final WebView webView;

  private FragmentPayNowWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCustomToolbarBinding topLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayNowWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayNowWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // RelativeLayout; attaching to a non-null parent happens just below.
    View root = inflater.inflate(R.layout.fragment_pay_now_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayNowWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Any exception from the toolbar's bind propagates out before webView is looked up.
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; a root of any other class raises
      // ClassCastException.
      return new FragmentPayNowWebViewBinding((RelativeLayout) rootView, binding_topLayout, webView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
