/*
 * Holds typed references to the views of the fragment_order_discount layout, so callers can reach
 * them without repeated findViewById calls. Either inflate method builds the view tree and hands
 * its root to bind. bind looks up fourteen child views by id, wraps the included toolbar in its
 * own binding, and passes everything to the private constructor. bind stops at the first id it
 * cannot find and throws, so a returned instance has every field set. getRoot hands back the same
 * root view that bind received.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentOrderDiscountBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCouponDiscount;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clDiscountSection;

  @NonNull
  public final ImageView ivDiscount;

  /**
   * Binding object for the included toolbar layout rather than a raw View, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvDiscountType2;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRsLabel;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvThanksYou;

  @NonNull
  public final TextView tvdescription;

  private FragmentOrderDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCouponDiscount, @NonNull Button btnContinue,
      @NonNull ConstraintLayout clDiscountSection, @NonNull ImageView ivDiscount,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvConfirmation,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvDiscountType,
      @NonNull TextView tvDiscountType2, @NonNull TextView tvOrderId, @NonNull TextView tvRsLabel,
      @NonNull TextView tvSkip, @NonNull TextView tvThanksYou, @NonNull TextView tvdescription) {
    this.rootView = rootView;
    this.bgCouponDiscount = bgCouponDiscount;
    this.btnContinue = btnContinue;
    this.clDiscountSection = clDiscountSection;
    this.ivDiscount = ivDiscount;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirmation = tvConfirmation;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountType2 = tvDiscountType2;
    this.tvOrderId = tvOrderId;
    this.tvRsLabel = tvRsLabel;
    this.tvSkip = tvSkip;
    this.tvThanksYou = tvThanksYou;
    this.tvdescription = tvdescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for it, and always
   * with attach false. The root is then added by hand when attachToParent is true, so parent must
   * be non-null in that case because addView is called on it.
   */
  @NonNull
  public static FragmentOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.bgCouponDiscount;
      ImageView bgCouponDiscount = rootView.findViewById(id);
      if (bgCouponDiscount == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clDiscountSection;
      ConstraintLayout clDiscountSection = rootView.findViewById(id);
      if (clDiscountSection == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View and then wrapped by LayoutCustomToolbarBinding.bind, so the field
      // exposes the toolbar through its own binding type.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvConfirmation;
      TextView tvConfirmation = rootView.findViewById(id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = rootView.findViewById(id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvDiscountType2;
      TextView tvDiscountType2 = rootView.findViewById(id);
      if (tvDiscountType2 == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvRsLabel;
      TextView tvRsLabel = rootView.findViewById(id);
      if (tvRsLabel == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvThanksYou;
      TextView tvThanksYou = rootView.findViewById(id);
      if (tvThanksYou == null) {
        break missingId;
      }

      id = R.id.tvdescription;
      TextView tvdescription = rootView.findViewById(id);
      if (tvdescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new FragmentOrderDiscountBinding((ConstraintLayout) rootView, bgCouponDiscount,
          btnContinue, clDiscountSection, ivDiscount, binding_toolbarLayout, tvConfirmation,
          tvCouponDiscount, tvDiscountType, tvDiscountType2, tvOrderId, tvRsLabel, tvSkip,
          tvThanksYou, tvdescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. Only the first missing view in lookup order is reported: if both btnContinue and
    // tvSkip are absent, the message names btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
