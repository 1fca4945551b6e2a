/*
 * Binds the item_addon_summary layout, giving typed access to an arrow image and three text views
 * for a counter, a name and a price. bind treats the root itself as clSubCategory, looks up the
 * four children by id, and raises a NullPointerException naming the first child that is absent.
 * Both inflate overloads build the tree and then call bind.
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

public final class ItemAddonSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSubServiceCounter;

  @NonNull
  public final TextView tvSubServiceName;

  @NonNull
  public final TextView tvSubServicePrice;

  private ItemAddonSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubCategory, @NonNull ImageView ivArrow,
      @NonNull TextView tvSubServiceCounter, @NonNull TextView tvSubServiceName,
      @NonNull TextView tvSubServicePrice) {
    this.rootView = rootView;
    this.clSubCategory = clSubCategory;
    this.ivArrow = ivArrow;
    this.tvSubServiceCounter = tvSubServiceCounter;
    this.tvSubServiceName = tvSubServiceName;
    this.tvSubServicePrice = tvSubServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root so that bind can cast and search it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_addon_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonSummaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting the root comes first and can throw ClassCastException if the layout's root is not
      // a ConstraintLayout. Because this step is not a lookup, it can never break out.
      ConstraintLayout clSubCategory = (ConstraintLayout) rootView;

      // Lookups run arrow, counter, name, price. If the arrow and the price are both missing, the
      // arrow is reported.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvSubServiceCounter;
      TextView tvSubServiceCounter = rootView.findViewById(id);
      if (tvSubServiceCounter == null) {
        break missingId;
      }

      id = R.id.tvSubServiceName;
      TextView tvSubServiceName = rootView.findViewById(id);
      if (tvSubServiceName == null) {
        break missingId;
      }

      id = R.id.tvSubServicePrice;
      TextView tvSubServicePrice = rootView.findViewById(id);
      if (tvSubServicePrice == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once through clSubCategory, so both fields
      // refer to one view.
      return new ItemAddonSummaryBinding((ConstraintLayout) rootView, clSubCategory, ivArrow,
          tvSubServiceCounter, tvSubServiceName, tvSubServicePrice);
    }
    // Only reached by a break. The int id is expanded to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
