/*
 * Binds the item_sub_category layout: a drop-down arrow image, a nested RecyclerView and a name
 * text view under a ConstraintLayout root that also serves as clSubCategory. inflate produces the
 * view tree, and bind resolves the three children by id. If one is absent, bind throws with its
 * id's name instead of returning a partial holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final ImageView ivDropDownArrow;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so whoever
   * uses this holder must configure the list.
   */
  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvSubCategoryName;

  private ItemSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubCategory, @NonNull ImageView ivDropDownArrow,
      @NonNull RecyclerView rvServices, @NonNull TextView tvSubCategoryName) {
    this.rootView = rootView;
    this.clSubCategory = clSubCategory;
    this.ivDropDownArrow = ivDropDownArrow;
    this.rvServices = rvServices;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any id is assigned. It never breaks, so every break below
      // happens after id is set and the throw always has an id to report.
      ConstraintLayout clSubCategory = (ConstraintLayout) rootView;

      id = R.id.ivDropDownArrow;
      ImageView ivDropDownArrow = rootView.findViewById(id);
      if (ivDropDownArrow == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryName;
      TextView tvSubCategoryName = rootView.findViewById(id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      return new ItemSubCategoryBinding((ConstraintLayout) rootView, clSubCategory, ivDropDownArrow,
          rvServices, tvSubCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
