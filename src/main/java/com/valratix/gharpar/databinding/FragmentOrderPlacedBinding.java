/*
 * Holds typed references to the views of the fragment_order_placed layout: a button, an image,
 * three text views and the included toolbar's binding. inflate builds the view tree and always
 * ends in bind. bind finds each view by id and stops with an exception at the first missing one;
 * otherwise it builds the binding around the given root.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentOrderPlacedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoAppointments;

  @NonNull
  public final ImageView ivDiscount;

  /**
   * Binding of the included toolbar layout, created in bind from the view with id toolbarLayout.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvdescription;

  private FragmentOrderPlacedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoAppointments, @NonNull ImageView ivDiscount,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvOrderId,
      @NonNull TextView tvPending, @NonNull TextView tvdescription) {
    this.rootView = rootView;
    this.btnGoAppointments = btnGoAppointments;
    this.ivDiscount = ivDiscount;
    this.toolbarLayout = toolbarLayout;
    this.tvOrderId = tvOrderId;
    this.tvPending = tvPending;
    this.tvdescription = tvdescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false.
   */
  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. When attachToParent is true the root is added with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPlacedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw at the end, carrying the id of the view not
    // found.
    missingId: {
      id = R.id.btnGoAppointments;
      Button btnGoAppointments = rootView.findViewById(id);
      if (btnGoAppointments == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvdescription;
      TextView tvdescription = rootView.findViewById(id);
      if (tvdescription == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentOrderPlacedBinding((ConstraintLayout) rootView, btnGoAppointments,
          ivDiscount, binding_toolbarLayout, tvOrderId, tvPending, tvdescription);
    }
    // For example, a layout lacking tvPending yields a message ending in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
