/*
 * Gives the OTP verification screen typed references to the views of layout
 * fragment_otp_verification, including the pin-entry field from the PinEntryEditText library and a
 * layout Guideline. inflate parses the layout, optionally attaches it, and passes the root to
 * bind, which checks each required id in order and throws naming the first missing one. Unlike the
 * other views, container is not searched for: it is the root itself, so the container field and
 * getRoot return the same object.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.valratix.gharpar.R;

public final class FragmentOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Same object as the root, set in bind without an id lookup, so it can never be the cause of a
   * missing-view failure.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton forwardImageButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivResendCode;

  /**
   * Its class comes from com.alimuzaffar.lib.pin; bind assigns the lookup to this type, so the
   * view at textPinEntry must be that class or a subclass of it.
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

  private FragmentOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout container,
      @NonNull ImageButton forwardImageButton, @NonNull Guideline guideLine,
      @NonNull ImageView ivResendCode, @NonNull PinEntryEditText textPinEntry,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendCode,
      @NonNull TextView tvResendTime, @NonNull TextView verifyPhoneDescriptionTextView,
      @NonNull TextView verifyPhoneTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.forwardImageButton = forwardImageButton;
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

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Takes the root directly instead of calling findViewById and does not touch id, so a later
      // failure still reports the correct id; this cast also fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.forwardImageButton;
      ImageButton forwardImageButton = rootView.findViewById(id);
      if (forwardImageButton == null) {
        break missingId;
      }

      id = R.id.guideLine;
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

      // The resource id is tv_phoneNumber while the field is tvPhoneNumber; renaming the id in the
      // layout means changing this line as well.
      id = R.id.tv_phoneNumber;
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

      // The cast for container has already required a ConstraintLayout root, so this second cast
      // cannot fail once reached.
      return new FragmentOtpVerificationBinding((ConstraintLayout) rootView, bottomView, container,
          forwardImageButton, guideLine, ivResendCode, textPinEntry, tvPhoneNumber, tvResendCode,
          tvResendTime, verifyPhoneDescriptionTextView, verifyPhoneTextView);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
