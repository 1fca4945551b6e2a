/*
 * Inflates or wraps the item_ecommerce_address tree and keeps typed references to its image views,
 * text views, inner CardView and inner ConstraintLayout under a root CardView. Both inflate
 * overloads end in bind, which looks up ten children by id in a fixed order, reuses the root for
 * parentRoot, and throws a NullPointerException naming the first id not found. The field named
 * root is an inner child, not the view returned by getRoot().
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

public final class ItemEcommerceAddressBinding implements ViewBinding {
  /**
   * The outer CardView returned by getRoot; parentRoot is this same instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addAddress;

  @NonNull
  public final TextView addAddressTitle;

  @NonNull
  public final CardView clLocationSymbol;

  @NonNull
  public final TextView deliverText;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelectedTick;

  /**
   * The same object as rootView, filled by bind through a cast of the root, not by a lookup.
   */
  @NonNull
  public final CardView parentRoot;

  /**
   * A ConstraintLayout found by the id R.id.root inside the card; despite its name, it is a
   * different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so every instance comes from bind, with all eleven views non-null.
   */
  private ItemEcommerceAddressBinding(@NonNull CardView rootView, @NonNull ImageView addAddress,
      @NonNull TextView addAddressTitle, @NonNull CardView clLocationSymbol,
      @NonNull TextView deliverText, @NonNull ImageView ivAddAddress, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelectedTick, @NonNull CardView parentRoot,
      @NonNull ConstraintLayout root, @NonNull TextView tvAddAddress, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addAddressTitle = addAddressTitle;
    this.clLocationSymbol = clLocationSymbol;
    this.deliverText = deliverText;
    this.ivAddAddress = ivAddAddress;
    this.ivEdit = ivEdit;
    this.ivSelectedTick = ivSelectedTick;
    this.parentRoot = parentRoot;
    this.root = root;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcommerceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcommerceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated card, not the root field. attachToRoot is false so the card
    // is returned rather than the parent, and the addView below throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.item_ecommerce_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcommerceAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks here to the throw at the end, with id holding the id of the failed
    // lookup.
    missingId: {
      id = R.id.add_address;
      ImageView addAddress = rootView.findViewById(id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.add_address_title;
      TextView addAddressTitle = rootView.findViewById(id);
      if (addAddressTitle == null) {
        break missingId;
      }

      id = R.id.clLocationSymbol;
      CardView clLocationSymbol = rootView.findViewById(id);
      if (clLocationSymbol == null) {
        break missingId;
      }

      id = R.id.deliver_text;
      TextView deliverText = rootView.findViewById(id);
      if (deliverText == null) {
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

      // Taken from the root without a null check, because the root is this view; a root that is
      // not a CardView throws ClassCastException at this cast.
      CardView parentRoot = (CardView) rootView;

      // A child must carry this id; the root card carrying it does not satisfy the null check only
      // if findViewById matches the card itself, since findViewById also tests the view it is
      // called on.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // rootView and parentRoot are passed as the same CardView instance.
      return new ItemEcommerceAddressBinding((CardView) rootView, addAddress, addAddressTitle,
          clLocationSymbol, deliverText, ivAddAddress, ivEdit, ivSelectedTick, parentRoot, root,
          tvAddAddress, tvAddress);
    }
    // Example: if every lookup up to ivSelectedTick succeeds but no view has R.id.root, id still
    // holds R.id.root, and the message ends with that id's resource name in the package:id/root
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
