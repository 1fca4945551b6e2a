/*
 * Binds item_menu_recycler to typed fields for an image, a name label and the root layout. inflate
 * creates the tree and delegates to bind, which finds the image and the name by id. The layout
 * field needs no lookup because it is the root itself.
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

public final class ItemMenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * Same object as rootView and getRoot(), since bind assigns it from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout itemMenuLayout;

  @NonNull
  public final TextView itemNameTextView;

  private ItemMenuRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull ConstraintLayout itemMenuLayout,
      @NonNull TextView itemNameTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemMenuLayout = itemMenuLayout;
    this.itemNameTextView = itemNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root is returned unattached. The addView that
    // follows runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemImageView;
      ImageView itemImageView = rootView.findViewById(id);
      if (itemImageView == null) {
        break missingId;
      }

      // Assigned between the two lookups without a null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before itemNameTextView is searched.
      ConstraintLayout itemMenuLayout = (ConstraintLayout) rootView;

      id = R.id.itemNameTextView;
      TextView itemNameTextView = rootView.findViewById(id);
      if (itemNameTextView == null) {
        break missingId;
      }

      return new ItemMenuRecyclerBinding((ConstraintLayout) rootView, itemImageView, itemMenuLayout,
          itemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
