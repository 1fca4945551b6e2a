/*
 * Binds the FAQ screen's RelativeLayout root to an included toolbar, wrapped in its own binding,
 * and a WebView. Both inflate overloads end in bind. bind looks up the include first and the
 * WebView second, and throws a NullPointerException naming the first ID it cannot find.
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

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  @NonNull
  public final WebView webView;

  private FragmentFaqsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested binding is created only once the include's root view exists, so a missing
      // include is reported under topLayout's ID.
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new FragmentFaqsBinding((RelativeLayout) rootView, binding_topLayout, webView);
    }
    // Reached only through a break, so id holds the missing ID, either topLayout or webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
