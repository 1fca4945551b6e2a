/*
 * Binds the fragment_cart layout, rooted in a ConstraintLayout, to fourteen typed view fields.
 * Callers either use inflate, which inflates the layout and hands it to bind, or call bind
 * directly on a tree they inflated themselves. bind looks up the fourteen ids in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name. As a result, any
 * object that is returned has every field non-null.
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

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Not looked up by id like the other fields; bind casts the view it was given, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddServiceToCart;

  @NonNull
  public final Button btnClearCart;

  /**
   * bind requires this and clFilledCart to be present in the same tree; if either is absent, the
   * whole binding fails.
   */
  @NonNull
  public final ConstraintLayout clEmptyCart;

  @NonNull
  public final ConstraintLayout clFilledCart;

  @NonNull
  public final ConstraintLayout clearCartLayout;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final ConstraintLayout totalBillLayout;

  @NonNull
  public final TextView tvAddMoreService;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartDetails;

  @NonNull
  public final TextView tvScheduleOder;

  @NonNull
  public final TextView tvTotalBill;

  @NonNull
  public final TextView tvTotalBillAmount;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddServiceToCart, @NonNull Button btnClearCart,
      @NonNull ConstraintLayout clEmptyCart, @NonNull ConstraintLayout clFilledCart,
      @NonNull ConstraintLayout clearCartLayout, @NonNull ImageView ivEmptyCart,
      @NonNull RecyclerView rvCart, @NonNull ConstraintLayout totalBillLayout,
      @NonNull TextView tvAddMoreService, @NonNull TextView tvEmptyCart,
      @NonNull TextView tvEmptyCartDetails, @NonNull TextView tvScheduleOder,
      @NonNull TextView tvTotalBill, @NonNull TextView tvTotalBillAmount) {
    this.rootView = rootView;
    this.btnAddServiceToCart = btnAddServiceToCart;
    this.btnClearCart = btnClearCart;
    this.clEmptyCart = clEmptyCart;
    this.clFilledCart = clFilledCart;
    this.clearCartLayout = clearCartLayout;
    this.ivEmptyCart = ivEmptyCart;
    this.rvCart = rvCart;
    this.totalBillLayout = totalBillLayout;
    this.tvAddMoreService = tvAddMoreService;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartDetails = tvEmptyCartDetails;
    this.tvScheduleOder = tvScheduleOder;
    this.tvTotalBill = tvTotalBill;
    this.tvTotalBillAmount = tvTotalBillAmount;
  }

  /**
   * Returns the ConstraintLayout that bind received, the view to hand to whatever hosts this
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is unattached and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment,
    // when requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // bind runs after this either way; findViewById walks down from root, so the lookups do not
      // depend on whether the view was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.btnAddServiceToCart;
      Button btnAddServiceToCart = rootView.findViewById(id);
      if (btnAddServiceToCart == null) {
        break missingId;
      }

      id = R.id.btnClearCart;
      Button btnClearCart = rootView.findViewById(id);
      if (btnClearCart == null) {
        break missingId;
      }

      id = R.id.clEmptyCart;
      ConstraintLayout clEmptyCart = rootView.findViewById(id);
      if (clEmptyCart == null) {
        break missingId;
      }

      id = R.id.clFilledCart;
      ConstraintLayout clFilledCart = rootView.findViewById(id);
      if (clFilledCart == null) {
        break missingId;
      }

      id = R.id.clearCartLayout;
      ConstraintLayout clearCartLayout = rootView.findViewById(id);
      if (clearCartLayout == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.totalBillLayout;
      ConstraintLayout totalBillLayout = rootView.findViewById(id);
      if (totalBillLayout == null) {
        break missingId;
      }

      id = R.id.tvAddMoreService;
      TextView tvAddMoreService = rootView.findViewById(id);
      if (tvAddMoreService == null) {
        break missingId;
      }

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

      id = R.id.tvScheduleOder;
      TextView tvScheduleOder = rootView.findViewById(id);
      if (tvScheduleOder == null) {
        break missingId;
      }

      id = R.id.tvTotalBill;
      TextView tvTotalBill = rootView.findViewById(id);
      if (tvTotalBill == null) {
        break missingId;
      }

      id = R.id.tvTotalBillAmount;
      TextView tvTotalBillAmount = rootView.findViewById(id);
      if (tvTotalBillAmount == null) {
        break missingId;
      }

      // Casts rootView again for the root field; a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups have passed.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnAddServiceToCart, btnClearCart,
          clEmptyCart, clFilledCart, clearCartLayout, ivEmptyCart, rvCart, totalBillLayout,
          tvAddMoreService, tvEmptyCart, tvEmptyCartDetails, tvScheduleOder, tvTotalBill,
          tvTotalBillAmount);
    }
    // Example: if totalBillLayout is the first missing id, the seven lookups before it succeed,
    // the break leaves id equal to R.id.totalBillLayout, and getResourceName gives its
    // package:id/totalBillLayout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
