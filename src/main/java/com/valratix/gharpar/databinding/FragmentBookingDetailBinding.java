/*
 * Holds typed references to the views of the fragment_booking_detail layout, whose top view is a
 * SwipeRefreshLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each child by id and builds the object only if every one is found; otherwise it throws
 * with the name of the first missing id. The constructor is private, so bind is the only way an
 * instance is made, and the final fields keep pointing at the same views for the object's
 * lifetime.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentBookingDetailBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; bind assigns it the same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnGuestSignIn;

  @NonNull
  public final ConstraintLayout clNoBookingDetails;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final RecyclerView rvBookings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartDetails;

  private FragmentBookingDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnGuestSignIn, @NonNull ConstraintLayout clNoBookingDetails,
      @NonNull ImageView ivEmptyCart, @NonNull RecyclerView rvBookings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyCart,
      @NonNull TextView tvEmptyCartDetails) {
    this.rootView = rootView;
    this.btnGuestSignIn = btnGuestSignIn;
    this.clNoBookingDetails = clNoBookingDetails;
    this.ivEmptyCart = ivEmptyCart;
    this.rvBookings = rvBookings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartDetails = tvEmptyCartDetails;
  }

  /**
   * Narrows ViewBinding.getRoot to SwipeRefreshLayout through a covariant return type, so callers
   * get the refresh layout without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not resolved against one.
   */
  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, so the parent only
    // supplies layout params; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_booking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnGuestSignIn;
      Button btnGuestSignIn = rootView.findViewById(id);
      if (btnGuestSignIn == null) {
        break missingId;
      }

      id = R.id.clNoBookingDetails;
      ConstraintLayout clNoBookingDetails = rootView.findViewById(id);
      if (clNoBookingDetails == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.rvBookings;
      RecyclerView rvBookings = rootView.findViewById(id);
      if (rvBookings == null) {
        break missingId;
      }

      // The root is the refresh layout itself, so it is cast rather than looked up; a root of
      // another type throws ClassCastException here instead of reaching the missing-id error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvEmptyCart;
      TextView tvEmptyCart = rootView.findViewById(id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      id = R.id.tvEmptyCartDetails;
      TextView tvEmptyCartDetails = rootView.findViewById(id);
      if (tvEmptyCartDetails == null) {
        break missingId;
      }

      return new FragmentBookingDetailBinding((SwipeRefreshLayout) rootView, btnGuestSignIn,
          clNoBookingDetails, ivEmptyCart, rvBookings, swipeRefreshLayout, tvEmptyCart,
          tvEmptyCartDetails);
    }
    // Example: if ivEmptyCart is absent, the first two checks pass, id holds R.id.ivEmptyCart at
    // the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
