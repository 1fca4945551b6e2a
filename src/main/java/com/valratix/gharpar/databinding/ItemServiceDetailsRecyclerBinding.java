/*
 * Binds the item_service_details_recycler layout: a check box, a sale image, four text views and a
 * vertical guideline under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind checks each required child in a fixed order and either returns one holder
 * with all references or throws naming the first absent id. The root is exposed twice, through
 * getRoot and through clService.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemServiceDetailsRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemAdded;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView imSale;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAddOns;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final Guideline verticalGuideLine;

  private ItemServiceDetailsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemAdded, @NonNull ConstraintLayout clService, @NonNull ImageView imSale,
      @NonNull TextView tvActualPrice, @NonNull TextView tvAddOns, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName, @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.cbItemAdded = cbItemAdded;
    this.clService = clService;
    this.imSale = imSale;
    this.tvActualPrice = tvActualPrice;
    this.tvAddOns = tvAddOns;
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
  public static ItemServiceDetailsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent, when given, only supplies layout
    // params. addView below attaches the root, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_service_details_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailsRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbItemAdded;
      CheckBox cbItemAdded = rootView.findViewById(id);
      if (cbItemAdded == null) {
        break missingId;
      }

      // No lookup and no id update here: clService is the root, so it cannot be missing, and a
      // failure on the next lookup still reports that lookup's own id.
      ConstraintLayout clService = (ConstraintLayout) rootView;

      id = R.id.imSale;
      ImageView imSale = rootView.findViewById(id);
      if (imSale == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvAddOns;
      TextView tvAddOns = rootView.findViewById(id);
      if (tvAddOns == null) {
        break missingId;
      }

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

      return new ItemServiceDetailsRecyclerBinding((ConstraintLayout) rootView, cbItemAdded,
          clService, imSale, tvActualPrice, tvAddOns, tvPrice, tvServiceName, verticalGuideLine);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if imSale is
    // absent, the message ends with the resource name of R.id.imSale in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
