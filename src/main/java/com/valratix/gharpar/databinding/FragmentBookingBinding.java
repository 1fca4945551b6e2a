/*
 * Binds the views of the fragment_booking layout: a button, two ConstraintLayout sections, an
 * image, two text views, a Material TabLayout and a ViewPager. inflate inflates that layout,
 * attaches it to parent only on request, and passes the root to bind. bind resolves all eight
 * views by id in a fixed order and builds the immutable holder. If one is missing, it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valratix.gharpar.R;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBooking;

  /**
   * Both clFilledBooking and clNoBooking are held at once; nothing in this class switches which
   * one is visible.
   */
  @NonNull
  public final ConstraintLayout clFilledBooking;

  @NonNull
  public final ConstraintLayout clNoBooking;

  @NonNull
  public final ImageView ivEmptyCart;

  /**
   * Found under the layout id tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEmptyCart;

  @NonNull
  public final TextView tvEmptyCartDetails;

  /**
   * Found under the layout id vp_bookings; no adapter or link to tabLayout is made in this class.
   */
  @NonNull
  public final ViewPager vpBookings;

  private FragmentBookingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBooking,
      @NonNull ConstraintLayout clFilledBooking, @NonNull ConstraintLayout clNoBooking,
      @NonNull ImageView ivEmptyCart, @NonNull TabLayout tabLayout,
      @NonNull TextView tvEmptyCart, @NonNull TextView tvEmptyCartDetails,
      @NonNull ViewPager vpBookings) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.clFilledBooking = clFilledBooking;
    this.clNoBooking = clNoBooking;
    this.ivEmptyCart = ivEmptyCart;
    this.tabLayout = tabLayout;
    this.tvEmptyCart = tvEmptyCart;
    this.tvEmptyCartDetails = tvEmptyCartDetails;
    this.vpBookings = vpBookings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and its layout_ attributes are not applied until
   * it gets LayoutParams.
   */
  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with both tabLayout and vpBookings missing, tab_layout is
   * named.
   */
  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnBooking;
      Button btnBooking = rootView.findViewById(id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.clFilledBooking;
      ConstraintLayout clFilledBooking = rootView.findViewById(id);
      if (clFilledBooking == null) {
        break missingId;
      }

      id = R.id.clNoBooking;
      ConstraintLayout clNoBooking = rootView.findViewById(id);
      if (clNoBooking == null) {
        break missingId;
      }

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      // The layout id tab_layout maps to the field tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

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

      // The layout id vp_bookings maps to the field vpBookings.
      id = R.id.vp_bookings;
      ViewPager vpBookings = rootView.findViewById(id);
      if (vpBookings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded; another
      // root type throws ClassCastException.
      return new FragmentBookingBinding((ConstraintLayout) rootView, btnBooking, clFilledBooking,
          clNoBooking, ivEmptyCart, tabLayout, tvEmptyCart, tvEmptyCartDetails, vpBookings);
    }
    // id still holds the id whose lookup returned null, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
