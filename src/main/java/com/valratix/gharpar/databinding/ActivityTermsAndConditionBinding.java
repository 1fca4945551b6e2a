/*
 * Binds the activity_terms_and_condition layout: a WebView, plus an included toolbar wrapped in
 * its own LayoutCustomToolbarBinding. inflate delegates to bind. bind finds the toolbar view,
 * builds the nested binding from it, then looks up the WebView. Either missing id raises an
 * exception naming it.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; callers reach the toolbar's views through its fields, and
   * its own root through its getRoot.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolBar;

  @NonNull
  public final WebView webView;

  private ActivityTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCustomToolbarBinding toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other layouts, the parent only supplies LayoutParams; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built before the webView lookup, so any exception from the nested bind propagates first
      // and is not caught here; only a missing toolBar view itself takes the break path.
      LayoutCustomToolbarBinding binding_toolBar = LayoutCustomToolbarBinding.bind(toolBar);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionBinding((ConstraintLayout) rootView, binding_toolBar,
          webView);
    }
    // Names the first id whose lookup returned null, toolBar or webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
