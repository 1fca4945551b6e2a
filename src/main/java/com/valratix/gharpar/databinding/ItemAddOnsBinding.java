/*
 * Binds the item_add_ons layout, exposing a guideline, add and subtract image views, and text
 * views for a counter, a price and details. bind uses the root itself as addOnsLayout and looks up
 * the other six children by id. It stops at the first missing child and reports that child's
 * resource name in a NullPointerException. The inflate overloads build the tree, optionally attach
 * it to a parent, and pass it to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemAddOnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView; bind takes it from the cast root, so it is never looked up
   * or checked.
   */
  @NonNull
  public final ConstraintLayout addOnsLayout;

  /**
   * A Guideline draws nothing itself, but the lookup still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline addonGuideLine;

  @NonNull
  public final ImageView ivAddOnItemAdd;

  @NonNull
  public final ImageView ivAddOnItemSub;

  @NonNull
  public final TextView tvAddOnItemCounter;

  @NonNull
  public final TextView tvAddOnPrice;

  @NonNull
  public final TextView tvAddonDetails;

  private ItemAddOnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addOnsLayout, @NonNull Guideline addonGuideLine,
      @NonNull ImageView ivAddOnItemAdd, @NonNull ImageView ivAddOnItemSub,
      @NonNull TextView tvAddOnItemCounter, @NonNull TextView tvAddOnPrice,
      @NonNull TextView tvAddonDetails) {
    this.rootView = rootView;
    this.addOnsLayout = addOnsLayout;
    this.addonGuideLine = addonGuideLine;
    this.ivAddOnItemAdd = ivAddOnItemAdd;
    this.ivAddOnItemSub = ivAddOnItemSub;
    this.tvAddOnItemCounter = tvAddOnItemCounter;
    this.tvAddOnPrice = tvAddOnPrice;
    this.tvAddonDetails = tvAddonDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's own root, which bind must cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_add_ons, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOnsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException and not the missing-view error.
      ConstraintLayout addOnsLayout = (ConstraintLayout) rootView;

      // The lookups run guideline, add, subtract, counter, price, details. If several are missing,
      // the earliest one in that order is reported.
      id = R.id.addonGuideLine;
      Guideline addonGuideLine = rootView.findViewById(id);
      if (addonGuideLine == null) {
        break missingId;
      }

      id = R.id.ivAddOnItemAdd;
      ImageView ivAddOnItemAdd = rootView.findViewById(id);
      if (ivAddOnItemAdd == null) {
        break missingId;
      }

      id = R.id.ivAddOnItemSub;
      ImageView ivAddOnItemSub = rootView.findViewById(id);
      if (ivAddOnItemSub == null) {
        break missingId;
      }

      id = R.id.tvAddOnItemCounter;
      TextView tvAddOnItemCounter = rootView.findViewById(id);
      if (tvAddOnItemCounter == null) {
        break missingId;
      }

      id = R.id.tvAddOnPrice;
      TextView tvAddOnPrice = rootView.findViewById(id);
      if (tvAddOnPrice == null) {
        break missingId;
      }

      id = R.id.tvAddonDetails;
      TextView tvAddonDetails = rootView.findViewById(id);
      if (tvAddonDetails == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as addOnsLayout, so both fields hold the same
      // layout.
      return new ItemAddOnsBinding((ConstraintLayout) rootView, addOnsLayout, addonGuideLine,
          ivAddOnItemAdd, ivAddOnItemSub, tvAddOnItemCounter, tvAddOnPrice, tvAddonDetails);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
