/*
 * Binds the activity_referral_code layout, whose root is a ScrollView, to typed fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each view by id,
 * in declaration order, and builds the object only when none is missing; otherwise it throws with
 * the first missing id's name. The root appears twice, as rootView behind getRoot and as the
 * public field root.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ActivityReferralCodeBinding implements ViewBinding {
  /**
   * A ScrollView, unlike the ConstraintLayout roots of the other layouts, so getRoot's return type
   * differs accordingly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout child;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View footer;

  @NonNull
  public final Guideline footerGuideLine;

  @NonNull
  public final ConstraintLayout forwardConstraintLayout;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ProgressBar forwardProgressBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText referralCode;

  /**
   * Same object as rootView, exposed publicly; both come from the one root passed to bind.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView title;

  /**
   * Every argument except rootView and root comes from a successful findViewById in bind.
   */
  private ActivityReferralCodeBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout child,
      @NonNull TextView desc, @NonNull View footer, @NonNull Guideline footerGuideLine,
      @NonNull ConstraintLayout forwardConstraintLayout, @NonNull ImageView forwardImageView,
      @NonNull ProgressBar forwardProgressBar, @NonNull ImageView image,
      @NonNull EditText referralCode, @NonNull ScrollView root, @NonNull TextView title) {
    this.rootView = rootView;
    this.child = child;
    this.desc = desc;
    this.footer = footer;
    this.footerGuideLine = footerGuideLine;
    this.forwardConstraintLayout = forwardConstraintLayout;
    this.forwardImageView = forwardImageView;
    this.forwardProgressBar = forwardProgressBar;
    this.image = image;
    this.referralCode = referralCode;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams only; adding to it happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_referral_code, parent, false);
    if (attachToParent) {
      // Safe only with a non-null parent; with a null parent and attachToParent true, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCodeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure message can name it.
    int id;
    missingId: {
      id = R.id.child;
      ConstraintLayout child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // Resource names with underscores map to camelCase fields: footer_guide_line fills
      // footerGuideLine, and referral_code fills referralCode.
      id = R.id.footer_guide_line;
      Guideline footerGuideLine = rootView.findViewById(id);
      if (footerGuideLine == null) {
        break missingId;
      }

      id = R.id.forwardConstraintLayout;
      ConstraintLayout forwardConstraintLayout = rootView.findViewById(id);
      if (forwardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.forwardImageView;
      ImageView forwardImageView = rootView.findViewById(id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.forwardProgressBar;
      ProgressBar forwardProgressBar = rootView.findViewById(id);
      if (forwardProgressBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.referral_code;
      EditText referralCode = rootView.findViewById(id);
      if (referralCode == null) {
        break missingId;
      }

      // The cast falls between the referral_code and title lookups; a root that is not a
      // ScrollView throws ClassCastException here, before title is checked.
      ScrollView root = (ScrollView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityReferralCodeBinding((ScrollView) rootView, child, desc, footer,
          footerGuideLine, forwardConstraintLayout, forwardImageView, forwardProgressBar, image,
          referralCode, root, title);
    }
    // Reports only the first absent view: with image and title both missing, the message names
    // image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
