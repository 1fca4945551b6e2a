/*
 * Wraps item_order_summary_recycler in typed references to two inner constraint layouts, a
 * RecyclerView and four service text views, plus the root itself. inflate produces the tree and
 * delegates to bind. bind looks up each child by id in order and aliases the root as
 * parentConstraintLayout. It builds the holder only when every lookup succeeds.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemOrderSummaryRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final ConstraintLayout deal;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  /**
   * bind only finds this view; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvAddonSummary;

  @NonNull
  public final TextView tvServiceActualPrice;

  @NonNull
  public final TextView tvServiceCounter;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePrice;

  private ItemOrderSummaryRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubCategory, @NonNull ConstraintLayout deal,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull RecyclerView rvAddonSummary,
      @NonNull TextView tvServiceActualPrice, @NonNull TextView tvServiceCounter,
      @NonNull TextView tvServiceName, @NonNull TextView tvServicePrice) {
    this.rootView = rootView;
    this.clSubCategory = clSubCategory;
    this.deal = deal;
    this.parentConstraintLayout = parentConstraintLayout;
    this.rvAddonSummary = rvAddonSummary;
    this.tvServiceActualPrice = tvServiceActualPrice;
    this.tvServiceCounter = tvServiceCounter;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSummaryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSummaryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, is returned because attachToRoot is false. parent still shapes the
    // layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.item_order_summary_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSummaryRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so a break reports the view that failed; if deal is
    // absent, the message names deal and the root cast below is never reached.
    missingId: {
      id = R.id.clSubCategory;
      ConstraintLayout clSubCategory = rootView.findViewById(id);
      if (clSubCategory == null) {
        break missingId;
      }

      id = R.id.deal;
      ConstraintLayout deal = rootView.findViewById(id);
      if (deal == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root throws ClassCastException
      // only after clSubCategory and deal have been found, not at the start.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.rvAddonSummary;
      RecyclerView rvAddonSummary = rootView.findViewById(id);
      if (rvAddonSummary == null) {
        break missingId;
      }

      id = R.id.tvServiceActualPrice;
      TextView tvServiceActualPrice = rootView.findViewById(id);
      if (tvServiceActualPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceCounter;
      TextView tvServiceCounter = rootView.findViewById(id);
      if (tvServiceCounter == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = rootView.findViewById(id);
      if (tvServicePrice == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once through parentConstraintLayout,
      // so both fields refer to one view.
      return new ItemOrderSummaryRecyclerBinding((ConstraintLayout) rootView, clSubCategory, deal,
          parentConstraintLayout, rvAddonSummary, tvServiceActualPrice, tvServiceCounter,
          tvServiceName, tvServicePrice);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
