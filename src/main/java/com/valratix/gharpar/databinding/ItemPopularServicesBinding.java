/*
 * Binds item_popular_services, whose root is a CardView, to typed fields for two price labels, an
 * inner card, the image and the service name. inflate builds the tree and calls bind. bind finds
 * five children by id and takes serviceConstraintLayout from the root itself. It returns the
 * holder only when every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemPopularServicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final CardView rlServiceDetails;

  @NonNull
  public final TextView serviceActualPrice;

  /**
   * Typed CardView and set from the root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView serviceConstraintLayout;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final TextView serviceNameTextView;

  private ItemPopularServicesBinding(@NonNull CardView rootView,
      @NonNull TextView discountedPrice, @NonNull CardView rlServiceDetails,
      @NonNull TextView serviceActualPrice, @NonNull CardView serviceConstraintLayout,
      @NonNull ImageView serviceImageView, @NonNull TextView serviceNameTextView) {
    this.rootView = rootView;
    this.discountedPrice = discountedPrice;
    this.rlServiceDetails = rlServiceDetails;
    this.serviceActualPrice = serviceActualPrice;
    this.serviceConstraintLayout = serviceConstraintLayout;
    this.serviceImageView = serviceImageView;
    this.serviceNameTextView = serviceNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the card root because attachToRoot is false. parent still provides
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records the current lookup; e.g. a layout without serviceActualPrice breaks out with id
    // on it, so the root cast and the last two lookups are skipped.
    missingId: {
      id = R.id.discountedPrice;
      TextView discountedPrice = rootView.findViewById(id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.rlServiceDetails;
      CardView rlServiceDetails = rootView.findViewById(id);
      if (rlServiceDetails == null) {
        break missingId;
      }

      id = R.id.serviceActualPrice;
      TextView serviceActualPrice = rootView.findViewById(id);
      if (serviceActualPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this can only happen after three
      // lookups have succeeded.
      CardView serviceConstraintLayout = (CardView) rootView;

      id = R.id.serviceImageView;
      ImageView serviceImageView = rootView.findViewById(id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = rootView.findViewById(id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      return new ItemPopularServicesBinding((CardView) rootView, discountedPrice, rlServiceDetails,
          serviceActualPrice, serviceConstraintLayout, serviceImageView, serviceNameTextView);
    }
    // Converted to its resource name so the NullPointerException message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
