/*
 * Inflates or wraps the item_categories_recycler_layout tree and keeps typed references to its
 * image view, its text view and its root ConstraintLayout. Both inflate overloads end in bind,
 * which looks up the two children, reuses the root for the layout field, and throws
 * NullPointerException naming the first child it cannot find.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemCategoriesRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoriesItemImageView;

  /**
   * The same object as the root returned by getRoot; bind fills it by casting rootView, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout categoryConstraintLayout;

  @NonNull
  public final TextView categoryNameTextView;

  private ItemCategoriesRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoriesItemImageView,
      @NonNull ConstraintLayout categoryConstraintLayout, @NonNull TextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoriesItemImageView = categoriesItemImageView;
    this.categoryConstraintLayout = categoryConstraintLayout;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the item view; when attachToParent is true, parent
    // must not be null, or the addView below throws.
    View root = inflater.inflate(R.layout.item_categories_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks to the throw after this block, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.categoriesItemImageView;
      AppCompatImageView categoriesItemImageView = rootView.findViewById(id);
      if (categoriesItemImageView == null) {
        break missingId;
      }

      // The root is the view with this role, so there is no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout categoryConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = rootView.findViewById(id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      return new ItemCategoriesRecyclerLayoutBinding((ConstraintLayout) rootView,
          categoriesItemImageView, categoryConstraintLayout, categoryNameTextView);
    }
    // Example: if categoriesItemImageView is found but categoryNameTextView is not, the message
    // ends with the resource name of R.id.categoryNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
