/*
 * Collects the widgets of the activity_forgot_password layout into public, non-null fields.
 * inflate builds the layout and hands its top view to bind. bind fetches each child by id in a
 * fixed order and returns a binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first absent id. The top view must be a ConstraintLayout and
 * is published both as container and through getRoot.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final View bottomView;
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final TextView countryCodeTextView;
   /**
    * An EditText, so bind's cast requires etPhoneNumber to be an EditText or a subclass in the
    * layout.
    */
   @NonNull
   public final EditText etPhoneNumber;
   @NonNull
   public final TextView forgotPasswordHeadingTextView;
   @NonNull
   public final ImageView forgotPasswordImageView;
   /**
    * Cast to ImageButton in bind. If the layout uses a different widget under forwardImageButton,
    * the cast fails with ClassCastException instead of the missing-view exception.
    */
   @NonNull
   public final ImageButton forwardImageButton;
   @NonNull
   public final Guideline guideLine;
   @NonNull
   public final ImageView ivBack;

   /**
    * Only bind calls this private constructor, and only after every lookup is non-null.
    */
   private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView, @NonNull ConstraintLayout container, @NonNull TextView countryCodeTextView, @NonNull EditText etPhoneNumber, @NonNull TextView forgotPasswordHeadingTextView, @NonNull ImageView forgotPasswordImageView, @NonNull ImageButton forwardImageButton, @NonNull Guideline guideLine, @NonNull ImageView ivBack) {
      this.rootView = rootView;
      this.bottomView = bottomView;
      this.container = container;
      this.countryCodeTextView = countryCodeTextView;
      this.etPhoneNumber = etPhoneNumber;
      this.forgotPasswordHeadingTextView = forgotPasswordHeadingTextView;
      this.forgotPasswordImageView = forgotPasswordImageView;
      this.forwardImageButton = forwardImageButton;
      this.guideLine = guideLine;
      this.ivBack = ivBack;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps root as the layout's own top view, because passing true would make inflate
      // return parent. parent is still passed so the inflater can generate its layout parameters.
      View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
      if (attachToParent) {
         // Needs a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
      // id is updated before each lookup. If ivBack were the only view absent, id would end as
      // R.id.ivBack when the chain exits, and the message would name ivBack.
      int id = R.id.bottomView;
      View bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView != null) {
         // container aliases the top view, so it is never looked up or null-checked.
         ConstraintLayout container = (ConstraintLayout)rootView;
         id = R.id.countryCodeTextView;
         TextView countryCodeTextView = (TextView)rootView.findViewById(R.id.countryCodeTextView);
         if (countryCodeTextView != null) {
            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = (EditText)rootView.findViewById(R.id.etPhoneNumber);
            if (etPhoneNumber != null) {
               id = R.id.forgotPasswordHeadingTextView;
               TextView forgotPasswordHeadingTextView = (TextView)rootView.findViewById(R.id.forgotPasswordHeadingTextView);
               if (forgotPasswordHeadingTextView != null) {
                  id = R.id.forgotPasswordImageView;
                  ImageView forgotPasswordImageView = (ImageView)rootView.findViewById(R.id.forgotPasswordImageView);
                  if (forgotPasswordImageView != null) {
                     id = R.id.forwardImageButton;
                     ImageButton forwardImageButton = (ImageButton)rootView.findViewById(R.id.forwardImageButton);
                     if (forwardImageButton != null) {
                        id = R.id.guideLine;
                        Guideline guideLine = (Guideline)rootView.findViewById(R.id.guideLine);
                        if (guideLine != null) {
                           id = R.id.ivBack;
                           ImageView ivBack = (ImageView)rootView.findViewById(R.id.ivBack);
                           if (ivBack != null) {
                              // rootView is cast once more for the private field, so the object is
                              // the same one held by container.
                              return new ActivityForgotPasswordBinding((ConstraintLayout)rootView, bottomView, container, countryCodeTextView, etPhoneNumber, forgotPasswordHeadingTextView, forgotPasswordImageView, forwardImageButton, guideLine, ivBack);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the last id tried into a readable resource name for the exception
      // text.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
