/*
 * Inflates or wraps the item_cart_recycler view tree and keeps typed references to its buttons,
 * radio controls, nested RecyclerView, text views, separators and guideline. Both inflate
 * overloads end in bind, which requires every listed id to exist under the root and stops at the
 * first one that is absent. The root ConstraintLayout is exposed twice, as getRoot() and as
 * clCartItem. The first gap is reported in a NullPointerException, and a root that is not a
 * ConstraintLayout fails with ClassCastException.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemCartRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addOnsLayout;

  /**
   * The same object as rootView: the root layout carries this id, so bind takes it by cast instead
   * of a lookup, and changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout clCartItem;

  @NonNull
  public final ImageView imSale;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivItemSub;

  @NonNull
  public final RadioButton rbAnotherTime;

  @NonNull
  public final RadioButton rbSameTime;

  @NonNull
  public final RadioGroup rgServiceTime;

  @NonNull
  public final RecyclerView rvAddOnCart;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvItemCounter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceDetails;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSubServiceName;

  @NonNull
  public final Guideline verticalGuideLine;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, after every view argument has passed its null
   * check.
   */
  private ItemCartRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addOnsLayout, @NonNull ConstraintLayout clCartItem,
      @NonNull ImageView imSale, @NonNull ImageView ivItemAdd, @NonNull ImageView ivItemSub,
      @NonNull RadioButton rbAnotherTime, @NonNull RadioButton rbSameTime,
      @NonNull RadioGroup rgServiceTime, @NonNull RecyclerView rvAddOnCart,
      @NonNull View separatorView, @NonNull TextView tvActualPrice, @NonNull TextView tvItemCounter,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceDetails, @NonNull TextView tvServiceName,
      @NonNull TextView tvSubServiceName, @NonNull Guideline verticalGuideLine,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addOnsLayout = addOnsLayout;
    this.clCartItem = clCartItem;
    this.imSale = imSale;
    this.ivItemAdd = ivItemAdd;
    this.ivItemSub = ivItemSub;
    this.rbAnotherTime = rbAnotherTime;
    this.rbSameTime = rbSameTime;
    this.rgServiceTime = rgServiceTime;
    this.rvAddOnCart = rvAddOnCart;
    this.separatorView = separatorView;
    this.tvActualPrice = tvActualPrice;
    this.tvItemCounter = tvItemCounter;
    this.tvPrice = tvPrice;
    this.tvServiceDetails = tvServiceDetails;
    this.tvServiceName = tvServiceName;
    this.tvSubServiceName = tvSubServiceName;
    this.verticalGuideLine = verticalGuideLine;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller has to add getRoot() to a container and the
    // root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so root is the item view itself and
    // not the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.item_cart_recycler, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRecyclerBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the lookup that failed, and the error message is
    // built from it.
    int id;
    // Each null result breaks out of this labeled block to the throw below; only a complete set of
    // views reaches the constructor call.
    missingId: {
      id = R.id.addOnsLayout;
      // findViewById checks rootView and all its descendants, so a match at any depth counts as
      // found.
      ConstraintLayout addOnsLayout = rootView.findViewById(id);
      if (addOnsLayout == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is the view; a root of another type
      // throws ClassCastException at this cast instead of taking the missing-id path.
      ConstraintLayout clCartItem = (ConstraintLayout) rootView;

      id = R.id.imSale;
      ImageView imSale = rootView.findViewById(id);
      if (imSale == null) {
        break missingId;
      }

      id = R.id.ivItemAdd;
      ImageView ivItemAdd = rootView.findViewById(id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.ivItemSub;
      ImageView ivItemSub = rootView.findViewById(id);
      if (ivItemSub == null) {
        break missingId;
      }

      id = R.id.rbAnotherTime;
      RadioButton rbAnotherTime = rootView.findViewById(id);
      if (rbAnotherTime == null) {
        break missingId;
      }

      id = R.id.rbSameTime;
      RadioButton rbSameTime = rootView.findViewById(id);
      if (rbSameTime == null) {
        break missingId;
      }

      id = R.id.rgServiceTime;
      RadioGroup rgServiceTime = rootView.findViewById(id);
      if (rgServiceTime == null) {
        break missingId;
      }

      id = R.id.rvAddOnCart;
      RecyclerView rvAddOnCart = rootView.findViewById(id);
      if (rvAddOnCart == null) {
        break missingId;
      }

      // separatorView and viewSeparator are two different ids, and both must exist; if both are
      // absent, only separatorView is reported, because it is checked first.
      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvItemCounter;
      TextView tvItemCounter = rootView.findViewById(id);
      if (tvItemCounter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceDetails;
      TextView tvServiceDetails = rootView.findViewById(id);
      if (tvServiceDetails == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvSubServiceName;
      TextView tvSubServiceName = rootView.findViewById(id);
      if (tvSubServiceName == null) {
        break missingId;
      }

      // A Guideline is a View in the tree, so it is required like any visible child, and removing
      // it from the layout makes bind throw.
      id = R.id.verticalGuideLine;
      Guideline verticalGuideLine = rootView.findViewById(id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView and clCartItem are passed as the same instance.
      return new ItemCartRecyclerBinding((ConstraintLayout) rootView, addOnsLayout, clCartItem,
          imSale, ivItemAdd, ivItemSub, rbAnotherTime, rbSameTime, rgServiceTime, rvAddOnCart,
          separatorView, tvActualPrice, tvItemCounter, tvPrice, tvServiceDetails, tvServiceName,
          tvSubServiceName, verticalGuideLine, viewSeparator);
    }
    // Example: if every lookup succeeds up to tvPrice but tvServiceDetails is absent, id is
    // R.id.tvServiceDetails, and the message ends with that id's resource name in the
    // package:id/tvServiceDetails form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
