/*
 * Holds references for the item_technician_service_recycler layout: a check box, a price text
 * view, a service-name text view and a vertical guideline under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind, which resolves each child in order. It builds the
 * holder only when all are present; otherwise it throws with the missing id's resource name. It
 * matches the service-details binding without the sale image, add-ons and actual-price views.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemTechnicianServiceRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemAdded;

  /**
   * Refers to the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final Guideline verticalGuideLine;

  private ItemTechnicianServiceRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemAdded, @NonNull ConstraintLayout clService, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName, @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.cbItemAdded = cbItemAdded;
    this.clService = clService;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicianServiceRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicianServiceRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_technician_service_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicianServiceRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbItemAdded;
      CheckBox cbItemAdded = rootView.findViewById(id);
      if (cbItemAdded == null) {
        break missingId;
      }

      // Skips the id update because the root always exists. If tvPrice is missing next, id already
      // holds R.id.tvPrice by the time of the break.
      ConstraintLayout clService = (ConstraintLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.verticalGuideLine;
      Guideline verticalGuideLine = rootView.findViewById(id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      return new ItemTechnicianServiceRecyclerBinding((ConstraintLayout) rootView, cbItemAdded,
          clService, tvPrice, tvServiceName, verticalGuideLine);
    }
    // Reached only by a break, with id naming the first failed lookup in the order cbItemAdded,
    // tvPrice, tvServiceName, verticalGuideLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
