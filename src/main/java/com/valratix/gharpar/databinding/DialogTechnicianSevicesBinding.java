/*
 * Binds the four views of the dialog_technician_sevices layout under a CardView root. inflate
 * loads the layout, attaches it to parent only when asked, and calls bind. bind resolves
 * headingTextView, ivCancel, rvTechnicianServices and topLayout in that order, then builds the
 * immutable holder. A null lookup stops the sequence and raises a NullPointerException carrying
 * that view's resource name.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogTechnicianSevicesBinding implements ViewBinding {
  /**
   * The root that bind casts to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Stored as found; any adapter for this list has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvTechnicianServices;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogTechnicianSevicesBinding(@NonNull CardView rootView,
      @NonNull TextView headingTextView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvTechnicianServices, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.ivCancel = ivCancel;
    this.rvTechnicianServices = rvTechnicianServices;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTechnicianSevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTechnicianSevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent, so only LayoutParams come from parent;
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_technician_sevices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * topLayout is also an id in the pending-ratings layout, but each bind searches only its own
   * rootView, so the shared id does not mix the two up.
   */
  @NonNull
  public static DialogTechnicianSevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvTechnicianServices;
      RecyclerView rvTechnicianServices = rootView.findViewById(id);
      if (rvTechnicianServices == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when the layout root is some other type.
      return new DialogTechnicianSevicesBinding((CardView) rootView, headingTextView, ivCancel,
          rvTechnicianServices, topLayout);
    }
    // Only the first missing id is reported; views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
