/*
 * Holds references for the layout_toolbar layout: a back image, a location-marker image, a
 * user-location text view and an inner ConstraintLayout, all under a ConstraintLayout root.
 * inflate creates the tree, and bind resolves the four children, producing a holder only when
 * every one is found.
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
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Shares its inflate-then-bind flow with the custom toolbar binding but holds no cart views. The
 * two are separate types, so code written for one cannot take the other.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ConstraintLayout containerUserLocation;

  @NonNull
  public final ImageView locationMarkerImageView;

  @NonNull
  public final TextView tvUserLocation;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout containerUserLocation,
      @NonNull ImageView locationMarkerImageView, @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.containerUserLocation = containerUserLocation;
    this.locationMarkerImageView = locationMarkerImageView;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below, so the parent only lends layout params;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // All four lookups call findViewById on the root, which searches the whole subtree, so each
    // view may sit at any depth. The first null leaves id on that view's id and jumps to the
    // throw.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.containerUserLocation;
      ConstraintLayout containerUserLocation = rootView.findViewById(id);
      if (containerUserLocation == null) {
        break missingId;
      }

      id = R.id.locationMarkerImageView;
      ImageView locationMarkerImageView = rootView.findViewById(id);
      if (locationMarkerImageView == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = rootView.findViewById(id);
      if (tvUserLocation == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, backImageView,
          containerUserLocation, locationMarkerImageView, tvUserLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
