/*
 * Gives the selection screen typed references to the widgets of R.layout.fragment_selection.
 * inflate builds that layout without attaching it, adds it to a parent only when asked, and passes
 * the root to bind. bind resolves each id below the root and stops at the first one it cannot
 * find. On success it hands everything to the private constructor, which only stores it. The root
 * must be a ConstraintLayout, and every field is final, fixed to the tree it was bound from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentSelectionBinding implements ViewBinding {
  /**
   * Holds the object given to bind, cast to ConstraintLayout, and is returned by getRoot. It is
   * not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clSale;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clServiceImage;

  /**
   * A ConstraintLayout even though its name lacks the cl prefix used by the other containers, as
   * does service below.
   */
  @NonNull
  public final ConstraintLayout ecommerce;

  @NonNull
  public final ImageView ecommerceImage;

  /**
   * A Guideline, ConstraintLayout's zero-size positioning helper. It is still a required lookup,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView saleArrow;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final ConstraintLayout service;

  @NonNull
  public final ImageView serviceArrow;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvShopNow;

  @NonNull
  public final TextView tvdesc;

  /**
   * Private, so bind is the only way to create an instance. It copies each reference into its
   * final field without checks, because bind has already ensured none is null.
   */
  private FragmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clSale,
      @NonNull ConstraintLayout clService, @NonNull ConstraintLayout clServiceImage,
      @NonNull ConstraintLayout ecommerce, @NonNull ImageView ecommerceImage,
      @NonNull Guideline guideline2, @NonNull ImageView logo, @NonNull ImageView saleArrow,
      @NonNull TextView saleTitle, @NonNull ConstraintLayout service,
      @NonNull ImageView serviceArrow, @NonNull ImageView serviceImage,
      @NonNull TextView serviceTitle, @NonNull TextView tvBeauty, @NonNull TextView tvBookNow,
      @NonNull TextView tvEvaluate, @NonNull TextView tvShopNow, @NonNull TextView tvdesc) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clSale = clSale;
    this.clService = clService;
    this.clServiceImage = clServiceImage;
    this.ecommerce = ecommerce;
    this.ecommerceImage = ecommerceImage;
    this.guideline2 = guideline2;
    this.logo = logo;
    this.saleArrow = saleArrow;
    this.saleTitle = saleTitle;
    this.service = service;
    this.serviceArrow = serviceArrow;
    this.serviceImage = serviceImage;
    this.serviceTitle = serviceTitle;
    this.tvBeauty = tvBeauty;
    this.tvBookNow = tvBookNow;
    this.tvEvaluate = tvEvaluate;
    this.tvShopNow = tvShopNow;
    this.tvdesc = tvdesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that LayoutInflater returns the layout's root and not the parent, then
   * adds it with addView when attachToParent is true. That case needs a non-null parent. Because
   * attaching happens before bind, a failed lookup leaves the root already added.
   */
  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, which lets the
    // code after it rely on id naming the absent view.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clSale;
      ConstraintLayout clSale = rootView.findViewById(id);
      if (clSale == null) {
        break missingId;
      }

      id = R.id.clService;
      ConstraintLayout clService = rootView.findViewById(id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.clServiceImage;
      ConstraintLayout clServiceImage = rootView.findViewById(id);
      if (clServiceImage == null) {
        break missingId;
      }

      id = R.id.ecommerce;
      ConstraintLayout ecommerce = rootView.findViewById(id);
      if (ecommerce == null) {
        break missingId;
      }

      id = R.id.ecommerceImage;
      ImageView ecommerceImage = rootView.findViewById(id);
      if (ecommerceImage == null) {
        break missingId;
      }

      // As with the widgets, the generic findViewById result is cast to Guideline on assignment. A
      // different view class under this id fails with ClassCastException.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.saleArrow;
      ImageView saleArrow = rootView.findViewById(id);
      if (saleArrow == null) {
        break missingId;
      }

      id = R.id.saleTitle;
      TextView saleTitle = rootView.findViewById(id);
      if (saleTitle == null) {
        break missingId;
      }

      id = R.id.service;
      ConstraintLayout service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.serviceArrow;
      ImageView serviceArrow = rootView.findViewById(id);
      if (serviceArrow == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvBookNow;
      TextView tvBookNow = rootView.findViewById(id);
      if (tvBookNow == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvShopNow;
      TextView tvShopNow = rootView.findViewById(id);
      if (tvShopNow == null) {
        break missingId;
      }

      id = R.id.tvdesc;
      TextView tvdesc = rootView.findViewById(id);
      if (tvdesc == null) {
        break missingId;
      }

      // Runs only when all 19 lookups succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentSelectionBinding((ConstraintLayout) rootView, clImage, clSale, clService,
          clServiceImage, ecommerce, ecommerceImage, guideline2, logo, saleArrow, saleTitle,
          service, serviceArrow, serviceImage, serviceTitle, tvBeauty, tvBookNow, tvEvaluate,
          tvShopNow, tvdesc);
    }
    // Turns the id of the failed lookup into its resource name. If logo were missing, the name
    // would end in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
