/*
 * Binds the views of the activity_user_session layout into one object of typed, final references.
 * Either inflate overload creates the view tree and hands its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. It looks up each child view by id in a fixed order
 * and passes them, with the root, to the private constructor. Nothing is shared between instances
 * and no field changes after construction, so a binding stays tied to the one tree it was built
 * from.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratix.gharpar.R;

public final class ActivityUserSessionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CheckBox cbTermsAndCondition;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etVerifyPassword;

  @NonNull
  public final TextView forgotPasswordHeadingTextView;

  @NonNull
  public final ImageView forgotPasswordImageView;

  @NonNull
  public final ConstraintLayout forwardConstraintLayout;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ProgressBar forwardProgressBar;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final View tabSelector;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvContinueAsGuest;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final ConstraintLayout userSessionMainConstraintLayout;

  @NonNull
  public final ScrollView userSessionMainScrollView;

  @NonNull
  public final TextInputLayout verifyPasswordLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores each reference.
   */
  private ActivityUserSessionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull CheckBox cbTermsAndCondition, @NonNull TextView countryCodeTextView,
      @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull TextInputEditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull TextInputEditText etVerifyPassword, @NonNull TextView forgotPasswordHeadingTextView,
      @NonNull ImageView forgotPasswordImageView, @NonNull ConstraintLayout forwardConstraintLayout,
      @NonNull ImageView forwardImageView, @NonNull ProgressBar forwardProgressBar,
      @NonNull Guideline guideLine, @NonNull ImageView ivBack, @NonNull ImageView logo,
      @NonNull TextInputLayout passwordLayout, @NonNull View tabSelector,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvContinueAsGuest,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSignIn, @NonNull TextView tvSignUp,
      @NonNull ConstraintLayout userSessionMainConstraintLayout,
      @NonNull ScrollView userSessionMainScrollView,
      @NonNull TextInputLayout verifyPasswordLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cbTermsAndCondition = cbTermsAndCondition;
    this.countryCodeTextView = countryCodeTextView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyPassword = etVerifyPassword;
    this.forgotPasswordHeadingTextView = forgotPasswordHeadingTextView;
    this.forgotPasswordImageView = forgotPasswordImageView;
    this.forwardConstraintLayout = forwardConstraintLayout;
    this.forwardImageView = forwardImageView;
    this.forwardProgressBar = forwardProgressBar;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.logo = logo;
    this.passwordLayout = passwordLayout;
    this.tabSelector = tabSelector;
    this.topBar = topBar;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
    this.userSessionMainConstraintLayout = userSessionMainConstraintLayout;
    this.userSessionMainScrollView = userSessionMainScrollView;
    this.verifyPasswordLayout = verifyPasswordLayout;
  }

  /**
   * Returns the top of the bound tree, which is what a caller hands to setContentView or adds to a
   * container; topBar refers to this same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityUserSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, with
    // parent only supplying layout params, so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_user_session, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first missing id stops the search and no binding is made, so a layout lacking
   * any listed view cannot be bound at all. A root that is not a ConstraintLayout makes the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityUserSessionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The normal exit is the return inside the block; control only reaches the code after it
    // through a break. Example: if etPassword is absent, the first five lookups succeed, id is set
    // to R.id.etPassword, and the break skips every later lookup.
    missingId: {
      id = R.id.bottomView;
      // findViewById checks the root and all its descendants, so views nested inside the scroll
      // view or other containers are still found.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cbTermsAndCondition;
      // The type to cast to is inferred from the assignment, so a view of another class under this
      // id throws ClassCastException rather than giving null.
      CheckBox cbTermsAndCondition = rootView.findViewById(id);
      if (cbTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = rootView.findViewById(id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      TextInputEditText etVerifyPassword = rootView.findViewById(id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.forgotPasswordHeadingTextView;
      TextView forgotPasswordHeadingTextView = rootView.findViewById(id);
      if (forgotPasswordHeadingTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordImageView;
      ImageView forgotPasswordImageView = rootView.findViewById(id);
      if (forgotPasswordImageView == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tabSelector;
      View tabSelector = rootView.findViewById(id);
      if (tabSelector == null) {
        break missingId;
      }

      // topBar is not looked up by id: it is the root itself cast to ConstraintLayout, so topBar
      // and getRoot() are the same object. This cast runs before the remaining lookups, so a root
      // of another type fails here.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.tvContinueAsGuest;
      TextView tvContinueAsGuest = rootView.findViewById(id);
      if (tvContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.userSessionMainConstraintLayout;
      ConstraintLayout userSessionMainConstraintLayout = rootView.findViewById(id);
      if (userSessionMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.userSessionMainScrollView;
      ScrollView userSessionMainScrollView = rootView.findViewById(id);
      if (userSessionMainScrollView == null) {
        break missingId;
      }

      id = R.id.verifyPasswordLayout;
      TextInputLayout verifyPasswordLayout = rootView.findViewById(id);
      if (verifyPasswordLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold. The arguments must follow the constructor's parameter order exactly, because many
      // share a type and a swap would still compile.
      return new ActivityUserSessionBinding((ConstraintLayout) rootView, bottomView,
          cbTermsAndCondition, countryCodeTextView, etFirstName, etLastName, etPassword,
          etPhoneNumber, etVerifyPassword, forgotPasswordHeadingTextView, forgotPasswordImageView,
          forwardConstraintLayout, forwardImageView, forwardProgressBar, guideLine, ivBack, logo,
          passwordLayout, tabSelector, topBar, tvContinueAsGuest, tvForgotPassword, tvSignIn,
          tvSignUp, userSessionMainConstraintLayout, userSessionMainScrollView,
          verifyPasswordLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
