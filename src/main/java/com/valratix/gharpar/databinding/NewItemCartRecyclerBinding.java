/*
 * Holds typed references to the views of the new_item_cart_recycler layout, including a nested
 * RecyclerView, a radio group with two buttons, and two guidelines. An instance comes only from
 * inflate or bind. inflate builds the layout and passes its root to bind. bind looks up nineteen
 * children by ID and throws at the first missing one. The twentieth public field, clCartItem, is
 * the root view itself rather than a looked-up child, so it is never reported as missing.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class NewItemCartRecyclerBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; it is the same object as clCartItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addOnsLayout;

  /**
   * Same object as rootView and getRoot's result; bind takes it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clCartItem;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView imSale;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivItemSub;

  @NonNull
  public final RadioButton rbAnotherTime;

  @NonNull
  public final RadioButton rbSameTime;

  @NonNull
  public final RadioGroup rgServiceTime;

  @NonNull
  public final RecyclerView rvAddOnCart;

  /**
   * A separate view from viewSeparator; each is found by its own ID, and either one being absent
   * makes bind fail.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout serviceName;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvItemCounter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceDetails;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Guidelines are checked like the other views, so a layout without this ID makes bind throw even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline verticalGuideLine;

  @NonNull
  public final Guideline verticalGuideLine2;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind after every looked-up view has been checked as
   * non-null; the constructor only stores the references.
   */
  private NewItemCartRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addOnsLayout, @NonNull ConstraintLayout clCartItem,
      @NonNull ConstraintLayout clService, @NonNull ImageView imSale, @NonNull ImageView ivItemAdd,
      @NonNull ImageView ivItemSub, @NonNull RadioButton rbAnotherTime,
      @NonNull RadioButton rbSameTime, @NonNull RadioGroup rgServiceTime,
      @NonNull RecyclerView rvAddOnCart, @NonNull View separatorView,
      @NonNull ConstraintLayout serviceName, @NonNull TextView tvActualPrice,
      @NonNull TextView tvItemCounter, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceDetails, @NonNull TextView tvServiceName,
      @NonNull Guideline verticalGuideLine, @NonNull Guideline verticalGuideLine2,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addOnsLayout = addOnsLayout;
    this.clCartItem = clCartItem;
    this.clService = clService;
    this.imSale = imSale;
    this.ivItemAdd = ivItemAdd;
    this.ivItemSub = ivItemSub;
    this.rbAnotherTime = rbAnotherTime;
    this.rbSameTime = rbSameTime;
    this.rgServiceTime = rgServiceTime;
    this.rvAddOnCart = rvAddOnCart;
    this.separatorView = separatorView;
    this.serviceName = serviceName;
    this.tvActualPrice = tvActualPrice;
    this.tvItemCounter = tvItemCounter;
    this.tvPrice = tvPrice;
    this.tvServiceDetails = tvServiceDetails;
    this.tvServiceName = tvServiceName;
    this.verticalGuideLine = verticalGuideLine;
    this.verticalGuideLine2 = verticalGuideLine2;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemCartRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemCartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root rather than the parent,
    // which is the view bind must receive; attaching happens below instead.
    View root = inflater.inflate(R.layout.new_item_cart_recycler, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemCartRecyclerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup. For example, if addOnsLayout, clService and imSale are found
    // but ivItemAdd is null, the break leaves id equal to R.id.ivItemAdd for the report after the
    // block.
    missingId: {
      id = R.id.addOnsLayout;
      ConstraintLayout addOnsLayout = rootView.findViewById(id);
      if (addOnsLayout == null) {
        break missingId;
      }

      // The root is this item's own view, so it is cast instead of looked up. The cast runs before
      // the remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check that follows.
      ConstraintLayout clCartItem = (ConstraintLayout) rootView;

      id = R.id.clService;
      ConstraintLayout clService = rootView.findViewById(id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.imSale;
      ImageView imSale = rootView.findViewById(id);
      if (imSale == null) {
        break missingId;
      }

      id = R.id.ivItemAdd;
      ImageView ivItemAdd = rootView.findViewById(id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.ivItemSub;
      ImageView ivItemSub = rootView.findViewById(id);
      if (ivItemSub == null) {
        break missingId;
      }

      id = R.id.rbAnotherTime;
      RadioButton rbAnotherTime = rootView.findViewById(id);
      if (rbAnotherTime == null) {
        break missingId;
      }

      id = R.id.rbSameTime;
      RadioButton rbSameTime = rootView.findViewById(id);
      if (rbSameTime == null) {
        break missingId;
      }

      id = R.id.rgServiceTime;
      RadioGroup rgServiceTime = rootView.findViewById(id);
      if (rgServiceTime == null) {
        break missingId;
      }

      id = R.id.rvAddOnCart;
      // The nested list is only referenced here; the code that fills it with items sits outside
      // this class.
      RecyclerView rvAddOnCart = rootView.findViewById(id);
      if (rvAddOnCart == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.serviceName;
      ConstraintLayout serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvItemCounter;
      TextView tvItemCounter = rootView.findViewById(id);
      if (tvItemCounter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceDetails;
      TextView tvServiceDetails = rootView.findViewById(id);
      if (tvServiceDetails == null) {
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

      id = R.id.verticalGuideLine2;
      Guideline verticalGuideLine2 = rootView.findViewById(id);
      if (verticalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView and clCartItem are passed as the
      // same view.
      return new NewItemCartRecyclerBinding((ConstraintLayout) rootView, addOnsLayout, clCartItem,
          clService, imSale, ivItemAdd, ivItemSub, rbAnotherTime, rbSameTime, rgServiceTime,
          rvAddOnCart, separatorView, serviceName, tvActualPrice, tvItemCounter, tvPrice,
          tvServiceDetails, tvServiceName, verticalGuideLine, verticalGuideLine2, viewSeparator);
    }
    // Reached only through a break, so id names the first view not found. getResourceName turns it
    // into its full resource name, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
