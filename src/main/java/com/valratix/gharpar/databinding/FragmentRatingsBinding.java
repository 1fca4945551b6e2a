/*
 * Gives typed access to the views of the ratings layout: two images, a submit button, a
 * RecyclerView, a ConstraintLayout and two header texts. inflate builds the tree from
 * R.layout.fragment_ratings and passes its root to bind. bind looks up the seven views in order
 * and throws a NullPointerException naming the first one that is missing, so only a full set
 * reaches the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final ImageView ivCancelRating;

  @NonNull
  public final RecyclerView rvRatings;

  /**
   * Held as a plain ConstraintLayout found by ID rather than as a nested binding, so its children
   * need their own lookups.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvOrderDateTimeHeader;

  @NonNull
  public final TextView tvOrderIdHeader;

  private FragmentRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull Button btnSubmitRating,
      @NonNull ImageView ivCancelRating, @NonNull RecyclerView rvRatings,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvOrderDateTimeHeader,
      @NonNull TextView tvOrderIdHeader) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btnSubmitRating = btnSubmitRating;
    this.ivCancelRating = ivCancelRating;
    this.rvRatings = rvRatings;
    this.toolbarLayout = toolbarLayout;
    this.tvOrderDateTimeHeader = tvOrderDateTimeHeader;
    this.tvOrderIdHeader = tvOrderIdHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the missing view's ID available after a break.
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btnSubmitRating;
      Button btnSubmitRating = rootView.findViewById(id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.iv_cancelRating;
      ImageView ivCancelRating = rootView.findViewById(id);
      if (ivCancelRating == null) {
        break missingId;
      }

      id = R.id.rvRatings;
      RecyclerView rvRatings = rootView.findViewById(id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The assignment casts the found view to ConstraintLayout, so a toolbarLayout of another
      // class raises ClassCastException instead of the missing-view error.
      ConstraintLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderDateTimeHeader;
      TextView tvOrderDateTimeHeader = rootView.findViewById(id);
      if (tvOrderDateTimeHeader == null) {
        break missingId;
      }

      id = R.id.tvOrderIdHeader;
      TextView tvOrderIdHeader = rootView.findViewById(id);
      if (tvOrderIdHeader == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new FragmentRatingsBinding((ConstraintLayout) rootView, backImageView, btnSubmitRating,
          ivCancelRating, rvRatings, toolbarLayout, tvOrderDateTimeHeader, tvOrderIdHeader);
    }
    // For example, if backImageView and btnSubmitRating exist but iv_cancelRating does not, id
    // holds R.id.iv_cancelRating and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
