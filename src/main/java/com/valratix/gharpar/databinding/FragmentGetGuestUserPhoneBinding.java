/*
 * Binds the fragment_get_guest_user_phone layout into typed fields. inflate creates the view tree,
 * and bind finds each required child by id in a fixed order. bind returns a filled instance, or
 * throws NullPointerException naming the first id that was not found. The included toolbar is
 * wrapped in a LayoutCustomToolbarBinding, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentGetGuestUserPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageButton forwardImageButton;

  @NonNull
  public final Guideline guideLine;

  /**
   * A binding built from the view with id toolbar, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhoneNumber;

  private FragmentGetGuestUserPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView countryCodeTextView,
      @NonNull EditText etPhoneNumber, @NonNull ImageButton forwardImageButton,
      @NonNull Guideline guideLine, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.countryCodeTextView = countryCodeTextView;
    this.etPhoneNumber = etPhoneNumber;
    this.forwardImageButton = forwardImageButton;
    this.guideLine = guideLine;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetGuestUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated with no parent and stays detached; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetGuestUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by addView instead, so bind always
    // gets the inflated root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_get_guest_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetGuestUserPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing view,
    // and success returns from inside the block.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = rootView.findViewById(id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view has been found non-null.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new FragmentGetGuestUserPhoneBinding((ConstraintLayout) rootView, bottomView,
          countryCodeTextView, etPhoneNumber, forwardImageButton, guideLine, binding_toolbar,
          tvDescription, tvPhoneNumber);
    }
    // Example: if tvDescription is missing, the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
