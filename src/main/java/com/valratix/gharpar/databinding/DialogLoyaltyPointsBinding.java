/*
 * Gives typed access to the views of the dialog_loyalty_points layout. Either inflate overload
 * inflates that layout and hands its root to bind; callers may also call bind on a root they
 * inflated themselves. bind looks up fifteen views by id in a fixed order, casts the root to
 * ConstraintLayout, and passes everything to the private constructor, which only stores final
 * references. If any lookup returns null, no binding is built, and a NullPointerException naming
 * the first missing id is thrown.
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

public final class DialogLoyaltyPointsBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns; the public field root holds this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers need a cast to use any subtype methods on it.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout copyconstraint;

  @NonNull
  public final ImageView copyimage;

  @NonNull
  public final TextView copytext;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView referFreiend;

  @NonNull
  public final TextView refferalCode;

  @NonNull
  public final ImageView refferalImage;

  /**
   * Filled with rootView itself rather than found by id, so this field and getRoot() are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ConstraintLayout sharebtn;

  @NonNull
  public final ConstraintLayout subRoot;

  @NonNull
  public final ConstraintLayout textViewLayout;

  @NonNull
  public final TextView textdescription;

  private DialogLoyaltyPointsBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout copyconstraint,
      @NonNull ImageView copyimage, @NonNull TextView copytext, @NonNull Guideline guideline6,
      @NonNull TextView referFreiend, @NonNull TextView refferalCode,
      @NonNull ImageView refferalImage, @NonNull ConstraintLayout root, @NonNull TextView share,
      @NonNull ImageView shareImg, @NonNull ConstraintLayout sharebtn,
      @NonNull ConstraintLayout subRoot, @NonNull ConstraintLayout textViewLayout,
      @NonNull TextView textdescription) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeImg = closeImg;
    this.copyconstraint = copyconstraint;
    this.copyimage = copyimage;
    this.copytext = copytext;
    this.guideline6 = guideline6;
    this.referFreiend = referFreiend;
    this.refferalCode = refferalCode;
    this.refferalImage = refferalImage;
    this.root = root;
    this.share = share;
    this.shareImg = shareImg;
    this.sharebtn = sharebtn;
    this.subRoot = subRoot;
    this.textViewLayout = textViewLayout;
    this.textdescription = textdescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root is
   * left detached and its layout_ attributes are not applied until it is given some.
   */
  @NonNull
  public static DialogLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build LayoutParams from the parent's
    // type without attaching; attaching is done in the next step, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loyalty_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so an early break leaves id holding the one that
   * failed. If several views are absent, the first in this order is reported. findViewById
   * searches the whole subtree under rootView, not just direct children.
   */
  @NonNull
  public static DialogLoyaltyPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.copyconstraint;
      ConstraintLayout copyconstraint = rootView.findViewById(id);
      if (copyconstraint == null) {
        break missingId;
      }

      id = R.id.copyimage;
      ImageView copyimage = rootView.findViewById(id);
      if (copyimage == null) {
        break missingId;
      }

      id = R.id.copytext;
      TextView copytext = rootView.findViewById(id);
      if (copytext == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.referFreiend;
      TextView referFreiend = rootView.findViewById(id);
      if (referFreiend == null) {
        break missingId;
      }

      id = R.id.refferalCode;
      TextView refferalCode = rootView.findViewById(id);
      if (refferalCode == null) {
        break missingId;
      }

      id = R.id.refferalImage;
      ImageView refferalImage = rootView.findViewById(id);
      if (refferalImage == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds R.id.refferalImage. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ConstraintLayout sharebtn = rootView.findViewById(id);
      if (sharebtn == null) {
        break missingId;
      }

      // The layout id sub_root maps to the Java field subRoot.
      id = R.id.sub_root;
      ConstraintLayout subRoot = rootView.findViewById(id);
      if (subRoot == null) {
        break missingId;
      }

      id = R.id.textViewLayout;
      ConstraintLayout textViewLayout = rootView.findViewById(id);
      if (textViewLayout == null) {
        break missingId;
      }

      id = R.id.textdescription;
      TextView textdescription = rootView.findViewById(id);
      if (textdescription == null) {
        break missingId;
      }

      // rootView is passed twice: once for the private rootView and once for the public root
      // field.
      return new DialogLoyaltyPointsBinding((ConstraintLayout) rootView, bar, closeImg,
          copyconstraint, copyimage, copytext, guideline6, referFreiend, refferalCode,
          refferalImage, root, share, shareImg, sharebtn, subRoot, textViewLayout, textdescription);
    }
    // getResourceName gives the full package:type/entry form, so a missing share view is reported
    // as a name ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
