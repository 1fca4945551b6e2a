/*
 * Binds the fragment_get_discount layout to typed fields. inflate builds the view tree, then bind
 * looks up each required child by id in a fixed order. bind either passes every view to the
 * private constructor or throws, naming the first id that was not found. The root ConstraintLayout
 * is held privately and exposed through getRoot. The included toolbar is wrapped in its own
 * LayoutCustomToolbarBinding, so its children are reached through toolbarLayout. Fields are final
 * and set once, so an instance reflects exactly one view tree and must be rebuilt if that tree is
 * replaced.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;
import com.santalu.maskara.widget.MaskEditText;

public final class FragmentGetDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final ConstraintLayout clSignUp;

  /**
   * Not a separate lookup: bind stores the cast root view here, so container and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaskEditText etCNIC;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ImageButton forwardImageButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ScrollView scrollViewSignUp;

  /**
   * Held as a binding rather than a View because bind wraps the included toolbar view with
   * LayoutCustomToolbarBinding.bind.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvOrSignInWith;

  private FragmentGetDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull Button btnFacebook, @NonNull Button btnGoogle, @NonNull ConstraintLayout clSignUp,
      @NonNull ConstraintLayout container, @NonNull MaskEditText etCNIC,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPassword,
      @NonNull EditText etVerifyPassword, @NonNull ImageButton forwardImageButton,
      @NonNull Guideline guideLine, @NonNull ScrollView scrollViewSignUp,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvOrSignInWith) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.clSignUp = clSignUp;
    this.container = container;
    this.etCNIC = etCNIC;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.forwardImageButton = forwardImageButton;
    this.guideLine = guideLine;
    this.scrollViewSignUp = scrollViewSignUp;
    this.toolbarLayout = toolbarLayout;
    this.tvOrSignInWith = tvOrSignInWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated with no parent and stays detached, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. Attaching is done by addView below, so bind always receives the inflated
    // root rather than the parent that LayoutInflater returns when it attaches. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_get_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so on break id names exactly the view that
    // came back null. On success the block returns, and the throw below is never reached.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      Button btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      Button btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.cl_signUp;
      ConstraintLayout clSignUp = rootView.findViewById(id);
      if (clSignUp == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. If the root is not a ConstraintLayout, a
      // missing bottomView, btnFacebook, btnGoogle or cl_signUp is reported first; otherwise the
      // ClassCastException comes before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etCNIC;
      MaskEditText etCNIC = rootView.findViewById(id);
      if (etCNIC == null) {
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
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyPassword;
      EditText etVerifyPassword = rootView.findViewById(id);
      if (etVerifyPassword == null) {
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

      id = R.id.scrollViewSignUp;
      ScrollView scrollViewSignUp = rootView.findViewById(id);
      if (scrollViewSignUp == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Reached only once the toolbar view has been found, so the nested binding always gets a
      // non-null view.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvOrSignInWith;
      TextView tvOrSignInWith = rootView.findViewById(id);
      if (tvOrSignInWith == null) {
        break missingId;
      }

      return new FragmentGetDiscountBinding((ConstraintLayout) rootView, bottomView, btnFacebook,
          btnGoogle, clSignUp, container, etCNIC, etFirstName, etLastName, etPassword,
          etVerifyPassword, forwardImageButton, guideLine, scrollViewSignUp, binding_toolbarLayout,
          tvOrSignInWith);
    }
    // Example: if btnGoogle is absent, id still holds R.id.btnGoogle. getResourceName returns a
    // name of the form package:id/btnGoogle, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
