/*
 * Holds typed references to the views of the fragment_menu layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes its root to bind; bind casts the root
 * for container, then looks up the eight other views by id in order. It either builds the binding
 * or throws, naming the first id it could not find.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Same object as the container field: bind uses the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself, not by an id lookup, so no missing-id check guards it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View editableView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSignInSignUp;

  @NonNull
  public final ImageView updateImageView;

  @NonNull
  public final TextView userIdTextView;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View editableView,
      @NonNull RecyclerView menuRecyclerView, @NonNull View topView,
      @NonNull TextView tvSignInSignUp, @NonNull ImageView updateImageView,
      @NonNull TextView userIdTextView, @NonNull CircleImageView userImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.container = container;
    this.editableView = editableView;
    this.menuRecyclerView = menuRecyclerView;
    this.topView = topView;
    this.tvSignInSignUp = tvSignInSignUp;
    this.updateImageView = updateImageView;
    this.userIdTextView = userIdTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, since the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Not set by the root cast below, only by the lookups; every break follows an assignment, so
    // it always holds the id that failed.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editableView;
      View editableView = rootView.findViewById(id);
      if (editableView == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvSignInSignUp;
      TextView tvSignInSignUp = rootView.findViewById(id);
      if (tvSignInSignUp == null) {
        break missingId;
      }

      id = R.id.updateImageView;
      ImageView updateImageView = rootView.findViewById(id);
      if (updateImageView == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      TextView userIdTextView = rootView.findViewById(id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The root is passed twice in effect: once as rootView and once as container, both the same
      // ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, container, editableView,
          menuRecyclerView, topView, tvSignInSignUp, updateImageView, userIdTextView, userImageView,
          userNameTextView);
    }
    // Reports the first missing id by its full resource name, such as
    // com.valratix.gharpar:id/topView if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
