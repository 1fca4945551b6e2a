/*
 * Collects the widgets of the activity_forget_otp_verification layout into public, non-null fields
 * so callers can use each one directly. Either inflate overload builds the layout and passes its
 * top view to bind. bind looks up each child by id in a fixed order, casts it to its declared
 * type, and builds a binding only when every child is present. A missing child ends the chain with
 * a NullPointerException that names its id. The top view itself must be a ConstraintLayout, and it
 * backs both getRoot and the container field.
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

public final class ActivityForgetOtpVerificationBinding implements ViewBinding {
   /**
    * This is the same object as container, kept private and exposed only through getRoot, the
    * single method ViewBinding declares.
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
    * A PinEntryEditText from the imported pin library rather than a plain EditText, so bind's cast
    * throws ClassCastException if text_pin_entry is some other widget in the layout.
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

   private ActivityForgetOtpVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout forwardConstraintLayout, @NonNull ImageView forwardImageView, @NonNull ProgressBar forwardProgressBar, @NonNull Guideline guideLine, @NonNull ImageView ivResendCode, @NonNull PinEntryEditText textPinEntry, @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendCode, @NonNull TextView tvResendTime, @NonNull TextView verifyPhoneDescriptionTextView, @NonNull TextView verifyPhoneTextView) {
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
      return this.rootView;
   }

   @NonNull
   public static ActivityForgetOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater has no container to build layout parameters from, and the new
      // view is left unattached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityForgetOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false because inflate would otherwise return the parent instead of the
      // layout's own top view, and bind needs that top view. Passing parent still lets the
      // inflater build matching layout parameters, and attaching is then done by hand. When
      // attachToParent is true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.activity_forget_otp_verification, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityForgetOtpVerificationBinding bind(@NonNull View rootView) {
      // id always holds the id being looked up, so the single throw at the end can name whichever
      // view was missing first. For example, if bottomView is found but forward_constraint_layout
      // is not, id was last set to R.id.forward_constraint_layout, and that is the name in the
      // message.
      int id = R.id.bottomView;
      View bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView != null) {
         // container is the top view itself, not a child lookup, so it needs no null check. The
         // cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
         ConstraintLayout container = (ConstraintLayout)rootView;
         id = R.id.forward_constraint_layout;
         ConstraintLayout forwardConstraintLayout = (ConstraintLayout)rootView.findViewById(R.id.forward_constraint_layout);
         if (forwardConstraintLayout != null) {
            id = R.id.forwardImageView;
            ImageView forwardImageView = (ImageView)rootView.findViewById(R.id.forwardImageView);
            if (forwardImageView != null) {
               id = R.id.forward_progress_bar;
               ProgressBar forwardProgressBar = (ProgressBar)rootView.findViewById(R.id.forward_progress_bar);
               if (forwardProgressBar != null) {
                  id = R.id.guideLine;
                  Guideline guideLine = (Guideline)rootView.findViewById(R.id.guideLine);
                  if (guideLine != null) {
                     id = R.id.iv_resend_code;
                     ImageView ivResendCode = (ImageView)rootView.findViewById(R.id.iv_resend_code);
                     if (ivResendCode != null) {
                        id = R.id.text_pin_entry;
                        PinEntryEditText textPinEntry = (PinEntryEditText)rootView.findViewById(R.id.text_pin_entry);
                        if (textPinEntry != null) {
                           id = R.id.tv_phone_number;
                           TextView tvPhoneNumber = (TextView)rootView.findViewById(R.id.tv_phone_number);
                           if (tvPhoneNumber != null) {
                              id = R.id.tv_resend_code;
                              TextView tvResendCode = (TextView)rootView.findViewById(R.id.tv_resend_code);
                              if (tvResendCode != null) {
                                 id = R.id.tv_resend_time;
                                 TextView tvResendTime = (TextView)rootView.findViewById(R.id.tv_resend_time);
                                 if (tvResendTime != null) {
                                    id = R.id.verifyPhoneDescriptionTextView;
                                    TextView verifyPhoneDescriptionTextView = (TextView)rootView.findViewById(R.id.verifyPhoneDescriptionTextView);
                                    if (verifyPhoneDescriptionTextView != null) {
                                       id = R.id.verifyPhoneTextView;
                                       TextView verifyPhoneTextView = (TextView)rootView.findViewById(R.id.verifyPhoneTextView);
                                       if (verifyPhoneTextView != null) {
                                          // Reached only after all lookups succeed. rootView is
                                          // cast again for the private root field, so container
                                          // and getRoot return the same object.
                                          return new ActivityForgetOtpVerificationBinding((ConstraintLayout)rootView, bottomView, container, forwardConstraintLayout, forwardImageView, forwardProgressBar, guideLine, ivResendCode, textPinEntry, tvPhoneNumber, tvResendCode, tvResendTime, verifyPhoneDescriptionTextView, verifyPhoneTextView);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed check falls through to here. getResourceName turns the saved int id into its
      // resource name for the message, so a missing tv_resend_time is reported by that name and
      // not by a number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
