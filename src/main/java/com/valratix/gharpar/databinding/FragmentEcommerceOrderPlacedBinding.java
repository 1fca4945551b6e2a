/*
 * Holds direct references to the views of the order-placed layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, which finds
 * each required view by ID and wraps the included toolbar in its own binding. bind throws a
 * NullPointerException naming the first ID it cannot find. It also casts the root to
 * ConstraintLayout, so any other root class fails with a ClassCastException.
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

public final class FragmentEcommerceOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrackAppointement;

  @NonNull
  public final ImageView imgOrderPlaced;

  @NonNull
  public final TextView orderID;

  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOrderPlaced;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private FragmentEcommerceOrderPlacedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTrackAppointement, @NonNull ImageView imgOrderPlaced,
      @NonNull TextView orderID, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvOrderPlaced) {
    this.rootView = rootView;
    this.btnTrackAppointement = btnTrackAppointement;
    this.imgOrderPlaced = imgOrderPlaced;
    this.orderID = orderID;
    this.toolbarLayout = toolbarLayout;
    this.tvDescription = tvDescription;
    this.tvOrderPlaced = tvOrderPlaced;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommerceOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommerceOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflated root is returned
    // rather than the parent, while a given parent still supplies its layout params. A true flag
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_ecommerce_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommerceOrderPlacedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnTrackAppointement;
      Button btnTrackAppointement = rootView.findViewById(id);
      if (btnTrackAppointement == null) {
        break missingId;
      }

      id = R.id.imgOrderPlaced;
      ImageView imgOrderPlaced = rootView.findViewById(id);
      if (imgOrderPlaced == null) {
        break missingId;
      }

      id = R.id.orderID;
      TextView orderID = rootView.findViewById(id);
      if (orderID == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root view is found, so a missing
      // include is reported under toolbar_layout's ID.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaced;
      TextView tvOrderPlaced = rootView.findViewById(id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      return new FragmentEcommerceOrderPlacedBinding((ConstraintLayout) rootView,
          btnTrackAppointement, imgOrderPlaced, orderID, binding_toolbarLayout, tvDescription,
          tvOrderPlaced);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into its package:type/entry name, so a missing orderID gives a
    // message ending in id/orderID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
