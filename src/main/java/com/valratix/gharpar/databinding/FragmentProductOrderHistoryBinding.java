/*
 * Gives typed access to the views of the product order history layout: buttons, panels, images,
 * texts, a RecyclerView and an included toolbar. inflate builds the tree from
 * R.layout.fragment_product_order_history and passes its root to bind. bind looks up twelve views
 * in a fixed order and throws a NullPointerException naming the first one that is missing. The
 * private constructor is reached only after all lookups succeed, and the included toolbar is held
 * as a nested binding rather than as a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentProductOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBooking;

  @NonNull
  public final Button btnOrderNow;

  @NonNull
  public final ConstraintLayout clNoBooking;

  @NonNull
  public final ConstraintLayout clNoBookingDetails;

  @NonNull
  public final ImageView imgEmptyCart;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final RecyclerView rvProductOrders;

  @NonNull
  public final TextView textEmptyCart;

  @NonNull
  public final TextView textEmptyCartDetails;

  /**
   * A binding over the included toolbar layout rather than a View, and its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartDetails;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentProductOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBooking, @NonNull Button btnOrderNow,
      @NonNull ConstraintLayout clNoBooking, @NonNull ConstraintLayout clNoBookingDetails,
      @NonNull ImageView imgEmptyCart, @NonNull ImageView ivEmptyCart,
      @NonNull RecyclerView rvProductOrders, @NonNull TextView textEmptyCart,
      @NonNull TextView textEmptyCartDetails, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull TextView tvEmptyCart, @NonNull TextView tvEmptyCartDetails) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnOrderNow = btnOrderNow;
    this.clNoBooking = clNoBooking;
    this.clNoBookingDetails = clNoBookingDetails;
    this.imgEmptyCart = imgEmptyCart;
    this.ivEmptyCart = ivEmptyCart;
    this.rvProductOrders = rvProductOrders;
    this.textEmptyCart = textEmptyCart;
    this.textEmptyCartDetails = textEmptyCartDetails;
    this.toolbarLayout = toolbarLayout;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartDetails = tvEmptyCartDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the missing ID. The first
      // missing view in this order is the one that gets reported.
      id = R.id.btn_booking;
      // The found view is cast to Button on assignment, so a view with this ID but another class
      // raises ClassCastException instead of the missing-view error.
      Button btnBooking = rootView.findViewById(id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btnOrderNow;
      Button btnOrderNow = rootView.findViewById(id);
      if (btnOrderNow == null) {
        break missingId;
      }

      id = R.id.clNoBooking;
      ConstraintLayout clNoBooking = rootView.findViewById(id);
      if (clNoBooking == null) {
        break missingId;
      }

      id = R.id.clNoBookingDetails;
      ConstraintLayout clNoBookingDetails = rootView.findViewById(id);
      if (clNoBookingDetails == null) {
        break missingId;
      }

      id = R.id.imgEmptyCart;
      ImageView imgEmptyCart = rootView.findViewById(id);
      if (imgEmptyCart == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.rv_product_orders;
      RecyclerView rvProductOrders = rootView.findViewById(id);
      if (rvProductOrders == null) {
        break missingId;
      }

      id = R.id.textEmptyCart;
      TextView textEmptyCart = rootView.findViewById(id);
      if (textEmptyCart == null) {
        break missingId;
      }

      id = R.id.textEmptyCartDetails;
      TextView textEmptyCartDetails = rootView.findViewById(id);
      if (textEmptyCartDetails == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because only its presence is checked here, and its children are
      // bound next.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the toolbar's root in its own binding type, which is what the toolbarLayout field
      // holds.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvEmptyCart;
      TextView tvEmptyCart = rootView.findViewById(id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      id = R.id.tvEmptyCartDetails;
      TextView tvEmptyCartDetails = rootView.findViewById(id);
      if (tvEmptyCartDetails == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout.
      return new FragmentProductOrderHistoryBinding((ConstraintLayout) rootView, btnBooking,
          btnOrderNow, clNoBooking, clNoBookingDetails, imgEmptyCart, ivEmptyCart, rvProductOrders,
          textEmptyCart, textEmptyCartDetails, binding_toolbarLayout, tvEmptyCart,
          tvEmptyCartDetails);
    }
    // For example, if the first nine views are present but toolbarLayout is absent, id holds
    // R.id.toolbarLayout and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
