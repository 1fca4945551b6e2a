/*
 * Holds typed references to the views of the coupon-code bottom sheet layout. inflate builds the
 * tree from bottom_sheet_apply_coupon_code and hands its root to bind. bind resolves each child by
 * id in field order, stops at the first missing one, and passes the results to the private
 * constructor. The apply button is a GlowButton from an external library, so the layout must
 * declare that class under btnApplyCoupon for the lookup to succeed.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;
import com.sanojpunchihewa.glowbutton.GlowButton;

public final class BottomSheetApplyCouponCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlowButton btnApplyCoupon;

  @NonNull
  public final TextView enterCouponCodeTitle;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final ImageView imgCouponIcon;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCouponCodeNote;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private BottomSheetApplyCouponCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlowButton btnApplyCoupon, @NonNull TextView enterCouponCodeTitle,
      @NonNull EditText etCouponCode, @NonNull ImageView imgCouponIcon,
      @NonNull TextView pageTitle, @NonNull ConstraintLayout root,
      @NonNull TextView tvCouponCodeNote) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.enterCouponCodeTitle = enterCouponCodeTitle;
    this.etCouponCode = etCouponCode;
    this.imgCouponIcon = imgCouponIcon;
    this.pageTitle = pageTitle;
    this.root = root;
    this.tvCouponCodeNote = tvCouponCodeNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApplyCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplyCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here; the inflater returns the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_apply_coupon_code, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplyCouponCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnApplyCoupon;
      // The GlowButton type is inferred from the assignment, so a plain Button under this id
      // raises ClassCastException, not a missing-view error.
      GlowButton btnApplyCoupon = rootView.findViewById(id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      // Field names are camel-case forms of the layout ids; for example, enter_coupon_code_title
      // is held in enterCouponCodeTitle.
      id = R.id.enter_coupon_code_title;
      TextView enterCouponCodeTitle = rootView.findViewById(id);
      if (enterCouponCodeTitle == null) {
        break missingId;
      }

      id = R.id.etCouponCode;
      EditText etCouponCode = rootView.findViewById(id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.img_coupon_icon;
      ImageView imgCouponIcon = rootView.findViewById(id);
      if (imgCouponIcon == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // root is the bound view itself, not a looked-up child, so it equals getRoot(). The cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_coupon_code_note;
      TextView tvCouponCodeNote = rootView.findViewById(id);
      if (tvCouponCodeNote == null) {
        break missingId;
      }

      return new BottomSheetApplyCouponCodeBinding((ConstraintLayout) rootView, btnApplyCoupon,
          enterCouponCodeTitle, etCouponCode, imgCouponIcon, pageTitle, root, tvCouponCodeNote);
    }
    // id holds the first missing view's resource; for example, it is R.id.etCouponCode if the
    // first two lookups succeeded and the third did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
