/*
 * Binds the item_address_user layout, whose root is a CardView, exposing an inner
 * ConstraintLayout, three image views and two text views. Unlike layouts that reuse the root as a
 * named container, bind looks up clAddress by id like the other children, so all six must be
 * present inside the card. The first missing one produces a NullPointerException with its resource
 * name. Both inflate overloads build the tree and call bind.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemAddressUserBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns CardView and bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by id inside the card rather than taken from the root, so it is checked for null like
   * every other child.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelectedTick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  private ItemAddressUserBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clAddress,
      @NonNull ImageView ivAddAddress, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelectedTick, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressValue) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.ivAddAddress = ivAddAddress;
    this.ivEdit = ivEdit;
    this.ivSelectedTick = ivSelectedTick;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root that bind casts, rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_address_user, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run clAddress, then the three images, then the two texts; the earliest missing one
      // in that order is reported.
      id = R.id.clAddress;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.ivAddAddress;
      ImageView ivAddAddress = rootView.findViewById(id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSelectedTick;
      ImageView ivSelectedTick = rootView.findViewById(id);
      if (ivSelectedTick == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = rootView.findViewById(id);
      if (tvAddressValue == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // even when the root is not a CardView; otherwise a wrong root type throws
      // ClassCastException here.
      return new ItemAddressUserBinding((CardView) rootView, clAddress, ivAddAddress, ivEdit,
          ivSelectedTick, tvAddress, tvAddressValue);
    }
    // id holds the view whose lookup failed, and getResourceName turns it into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
