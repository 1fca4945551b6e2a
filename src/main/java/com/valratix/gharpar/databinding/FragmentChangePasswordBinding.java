/*
 * Binds the fragment_change_password layout: three EditText fields, an ImageButton and an included
 * toolbar that gets its own LayoutCustomToolbarBinding. inflate builds the tree and calls bind,
 * which finds each view by id in order and throws on the first one that is missing, naming it. The
 * nested toolbar binding is created from the included view during the same bind call, so both
 * objects refer to views of one tree.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ImageButton submitImageButton;

  /**
   * A nested binding rather than a View: the view found under R.id.topLayout is handed to
   * LayoutCustomToolbarBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  /**
   * Private; bind is the only caller and passes the nested toolbar binding it has just built.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword,
      @NonNull EditText etVerifyPassword, @NonNull ImageButton submitImageButton,
      @NonNull LayoutCustomToolbarBinding topLayout) {
    this.rootView = rootView;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.submitImageButton = submitImageButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is done by addView below so
    // it happens once.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.etOldPassword;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      EditText etVerifyPassword = rootView.findViewById(id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.submitImageButton;
      ImageButton submitImageButton = rootView.findViewById(id);
      if (submitImageButton == null) {
        break missingId;
      }

      // topLayout is fetched as a plain View because it is the root of the included layout, not a
      // widget this class uses directly.
      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Any exception raised by LayoutCustomToolbarBinding.bind passes straight out of this
      // method, since the labelled block reacts only to the null checks; a missing topLayout
      // itself still reports through the id path below.
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, etOldPassword,
          etPassword, etVerifyPassword, submitImageButton, binding_topLayout);
    }
    // Example: if etVerifyPassword is absent, the two earlier lookups succeed and the message
    // names R.id.etVerifyPassword; submitImageButton and topLayout are not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
