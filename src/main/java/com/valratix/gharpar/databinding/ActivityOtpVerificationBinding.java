/*
 * Wraps the activity_otp_verification layout in an object with one typed field per view. inflate
 * builds the tree and delegates to bind, which resolves twelve views by id and takes the root
 * itself as container. Lookups run in field order. The first null stops the run and raises an
 * exception naming that id, so a partly bound object is never returned. Callers then read the
 * public fields directly; getRoot returns the top ConstraintLayout.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.valratix.gharpar.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * Same object as container; bind fills both from the single root view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout forwardConstraintLayout;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ProgressBar forwardProgressBar;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivResendCode;

  /**
   * Typed as the pin library's PinEntryEditText, so a view of any other class under this id makes
   * bind's assignment throw ClassCastException.
   */
  @NonNull
  public final PinEntryEditText textPinEntry;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResendTime;

  @NonNull
  public final TextView verifyPhoneDescriptionTextView;

  @NonNull
  public final TextView verifyPhoneTextView;

  /**
   * Reachable only through bind, which calls it after all twelve lookups have returned non-null
   * views.
   */
  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout forwardConstraintLayout, @NonNull ImageView forwardImageView,
      @NonNull ProgressBar forwardProgressBar, @NonNull Guideline guideLine,
      @NonNull ImageView ivResendCode, @NonNull PinEntryEditText textPinEntry,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendCode,
      @NonNull TextView tvResendTime, @NonNull TextView verifyPhoneDescriptionTextView,
      @NonNull TextView verifyPhoneTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.forwardConstraintLayout = forwardConstraintLayout;
    this.forwardImageView = forwardImageView;
    this.forwardProgressBar = forwardProgressBar;
    this.guideLine = guideLine;
    this.ivResendCode = ivResendCode;
    this.textPinEntry = textPinEntry;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResendCode = tvResendCode;
    this.tvResendTime = tvResendTime;
    this.verifyPhoneDescriptionTextView = verifyPhoneDescriptionTextView;
    this.verifyPhoneTextView = verifyPhoneTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller decides later where the returned root
   * goes.
   */
  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflated root is never added twice;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the id that
    // came back null.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast sits between lookups but is never reported through id: a non-ConstraintLayout
      // root throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.guideLine;
      // A Guideline is required like any visible view; if it is removed from the layout, bind
      // throws even though it only positions other views.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivResendCode;
      ImageView ivResendCode = rootView.findViewById(id);
      if (ivResendCode == null) {
        break missingId;
      }

      id = R.id.textPinEntry;
      PinEntryEditText textPinEntry = rootView.findViewById(id);
      if (textPinEntry == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = rootView.findViewById(id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvResendTime;
      TextView tvResendTime = rootView.findViewById(id);
      if (tvResendTime == null) {
        break missingId;
      }

      id = R.id.verifyPhoneDescriptionTextView;
      TextView verifyPhoneDescriptionTextView = rootView.findViewById(id);
      if (verifyPhoneDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.verifyPhoneTextView;
      TextView verifyPhoneTextView = rootView.findViewById(id);
      if (verifyPhoneTextView == null) {
        break missingId;
      }

      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, bottomView, container,
          forwardConstraintLayout, forwardImageView, forwardProgressBar, guideLine, ivResendCode,
          textPinEntry, tvPhoneNumber, tvResendCode, tvResendTime, verifyPhoneDescriptionTextView,
          verifyPhoneTextView);
    }
    // Converts the numeric id to its resource name for the message. If ivResendCode and
    // tvPhoneNumber were both absent, only ivResendCode would be named, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
