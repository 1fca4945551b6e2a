/*
 * Binds the views of the dialog_pending_ratings layout, whose top view is a CardView, to typed
 * final fields. The inflate overloads inflate that layout and route its root through bind. bind
 * finds six views by id in declaration order, builds the object, and throws a NullPointerException
 * naming the first id it could not find. getRoot returns the same CardView that bind received.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogPendingRatingsBinding implements ViewBinding {
  /**
   * The card that bind receives as a View and casts before storing it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final TextView dateAndTimeTextView;

  @NonNull
  public final TextView orderIdTextView;

  /**
   * This class only holds the RecyclerView reference; nothing here sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderJobs;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogPendingRatingsBinding(@NonNull CardView rootView,
      @NonNull Button btnSubmitRating, @NonNull ImageView cancelImageView,
      @NonNull TextView dateAndTimeTextView, @NonNull TextView orderIdTextView,
      @NonNull RecyclerView rvOrderJobs, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.btnSubmitRating = btnSubmitRating;
    this.cancelImageView = cancelImageView;
    this.dateAndTimeTextView = dateAndTimeTextView;
    this.orderIdTextView = orderIdTextView;
    this.rvOrderJobs = rvOrderJobs;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated standalone and is not attached anywhere.
   */
  @NonNull
  public static DialogPendingRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so that LayoutParams can be made from it; attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pending_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If both cancelImageView and topLayout are absent, the error names
   * cancelImageView because the block is left at the first null.
   */
  @NonNull
  public static DialogPendingRatingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmitRating;
      Button btnSubmitRating = rootView.findViewById(id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = rootView.findViewById(id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.dateAndTimeTextView;
      TextView dateAndTimeTextView = rootView.findViewById(id);
      if (dateAndTimeTextView == null) {
        break missingId;
      }

      id = R.id.orderIdTextView;
      TextView orderIdTextView = rootView.findViewById(id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.rvOrderJobs;
      RecyclerView rvOrderJobs = rootView.findViewById(id);
      if (rvOrderJobs == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The CardView cast happens only after all six lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new DialogPendingRatingsBinding((CardView) rootView, btnSubmitRating, cancelImageView,
          dateAndTimeTextView, orderIdTextView, rvOrderJobs, topLayout);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
