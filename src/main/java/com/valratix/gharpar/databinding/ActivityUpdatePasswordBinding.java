/*
 * Binds the activity_update_password layout, with two EditText fields, a forward button group and
 * a heading. inflate inflates the layout and passes its root to bind, which resolves each view by
 * id in declaration order and takes the root itself as container. The first missing id aborts
 * binding with an exception naming it. Otherwise all references go to the private constructor and
 * stay fixed in final fields.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Same instance as container; bind fills both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * etNewPassword and etVerifyPassword are separate views with separate ids; bind requires both.
   */
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ConstraintLayout forwardConstraintLayout;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ProgressBar forwardProgressBar;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView newPasswordHeadingTextView;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout container,
      @NonNull EditText etNewPassword, @NonNull EditText etVerifyPassword,
      @NonNull ConstraintLayout forwardConstraintLayout, @NonNull ImageView forwardImageView,
      @NonNull ProgressBar forwardProgressBar, @NonNull Guideline guideLine,
      @NonNull TextView newPasswordHeadingTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.etNewPassword = etNewPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.forwardConstraintLayout = forwardConstraintLayout;
    this.forwardImageView = forwardImageView;
    this.forwardProgressBar = forwardProgressBar;
    this.guideLine = guideLine;
    this.newPasswordHeadingTextView = newPasswordHeadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false, so this method adds the root at most once,
    // through addView.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it holding the missing view's id.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout throws ClassCastException here,
      // while id still holds bottomView's id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      EditText etVerifyPassword = rootView.findViewById(id);
      if (etVerifyPassword == null) {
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

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight lookups succeeded.
      id = R.id.newPasswordHeadingTextView;
      TextView newPasswordHeadingTextView = rootView.findViewById(id);
      if (newPasswordHeadingTextView == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, bottomView, container,
          etNewPassword, etVerifyPassword, forwardConstraintLayout, forwardImageView,
          forwardProgressBar, guideLine, newPasswordHeadingTextView);
    }
    // If etVerifyPassword and guideLine were both absent, the message would name only
    // etVerifyPassword, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
