/*
 * Holds typed references to the views of the fragment_order_history layout: four ConstraintLayout
 * sections, two images, two labels and the included toolbar's binding. The inflate methods build
 * the tree and pass its root to bind. bind looks up each view by id in a fixed order and
 * constructs the binding only when all nine are found. Otherwise it throws, naming the first
 * missing id. getRoot returns the root that bind received.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; the public fields below are views found inside it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInnerProduct;

  @NonNull
  public final ConstraintLayout clInnerService;

  @NonNull
  public final ConstraintLayout clProductOrders;

  @NonNull
  public final ConstraintLayout clServiceOrders;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgService;

  /**
   * Holds the included toolbar's own binding, not the View itself.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvProductOrders;

  @NonNull
  public final TextView tvServiceOrders;

  /**
   * Reached only from bind, which has null-checked every argument first.
   */
  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInnerProduct, @NonNull ConstraintLayout clInnerService,
      @NonNull ConstraintLayout clProductOrders, @NonNull ConstraintLayout clServiceOrders,
      @NonNull ImageView imgProduct, @NonNull ImageView imgService,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvProductOrders,
      @NonNull TextView tvServiceOrders) {
    this.rootView = rootView;
    this.clInnerProduct = clInnerProduct;
    this.clInnerService = clInnerService;
    this.clProductOrders = clProductOrders;
    this.clServiceOrders = clServiceOrders;
    this.imgProduct = imgProduct;
    this.imgService = imgService;
    this.toolbarLayout = toolbarLayout;
    this.tvProductOrders = tvProductOrders;
    this.tvServiceOrders = tvServiceOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is created detached and without parent
   * layout params.
   */
  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent by hand when
   * attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and reaches the throw below with id naming the failed lookup.
    // Control never falls off the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.clInnerProduct;
      ConstraintLayout clInnerProduct = rootView.findViewById(id);
      if (clInnerProduct == null) {
        break missingId;
      }

      id = R.id.clInnerService;
      ConstraintLayout clInnerService = rootView.findViewById(id);
      if (clInnerService == null) {
        break missingId;
      }

      id = R.id.clProductOrders;
      ConstraintLayout clProductOrders = rootView.findViewById(id);
      if (clProductOrders == null) {
        break missingId;
      }

      id = R.id.clServiceOrders;
      ConstraintLayout clServiceOrders = rootView.findViewById(id);
      if (clServiceOrders == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = rootView.findViewById(id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding type before the remaining lookups
      // continue.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvProductOrders;
      TextView tvProductOrders = rootView.findViewById(id);
      if (tvProductOrders == null) {
        break missingId;
      }

      id = R.id.tvServiceOrders;
      TextView tvServiceOrders = rootView.findViewById(id);
      if (tvServiceOrders == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a ConstraintLayout.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, clInnerProduct,
          clInnerService, clProductOrders, clServiceOrders, imgProduct, imgService,
          binding_toolbarLayout, tvProductOrders, tvServiceOrders);
    }
    // Example: if clServiceOrders and tvServiceOrders are both missing, clServiceOrders is checked
    // first, so its resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
