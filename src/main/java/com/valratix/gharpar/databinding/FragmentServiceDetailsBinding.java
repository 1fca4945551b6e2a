/*
 * Binds the service-details layout, R.layout.fragment_service_details, to six typed fields: two
 * guidelines, a header image, a list, a container layout and a text view. inflate creates the tree
 * detached, attaches it only on request and passes it to bind. bind resolves each id below the
 * root and builds the instance through the private constructor. The first id it cannot find ends
 * binding with an exception naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvServiceDetails;

  /**
   * findViewById also tests the view it is called on. If the root itself carries
   * R.id.serviceDetailsLayout, this field is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout serviceDetailsLayout;

  @NonNull
  public final TextView tvNoService;

  /**
   * Private, so instances come only from bind. It stores the already-checked views as they are.
   */
  private FragmentServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline20, @NonNull Guideline guideline25, @NonNull ImageView ivHeader,
      @NonNull RecyclerView rvServiceDetails, @NonNull ConstraintLayout serviceDetailsLayout,
      @NonNull TextView tvNoService) {
    this.rootView = rootView;
    this.guideline20 = guideline20;
    this.guideline25 = guideline25;
    this.ivHeader = ivHeader;
    this.rvServiceDetails = rvServiceDetails;
    this.serviceDetailsLayout = serviceDetailsLayout;
    this.tvNoService = tvNoService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back, then attaches it manually when
   * attachToParent is true, which requires a non-null parent. Attaching happens before bind, so a
   * missing id throws after the root is in the parent.
   */
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each null result breaks out here, skipping construction and leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.guideline20;
      Guideline guideline20 = rootView.findViewById(id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvServiceDetails;
      RecyclerView rvServiceDetails = rootView.findViewById(id);
      if (rvServiceDetails == null) {
        break missingId;
      }

      id = R.id.serviceDetailsLayout;
      ConstraintLayout serviceDetailsLayout = rootView.findViewById(id);
      if (serviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvNoService;
      TextView tvNoService = rootView.findViewById(id);
      if (tvNoService == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragmentServiceDetailsBinding((ConstraintLayout) rootView, guideline20, guideline25,
          ivHeader, rvServiceDetails, serviceDetailsLayout, tvNoService);
    }
    // Converts the failed id into its resource name. If tvNoService were absent, the name would
    // end in id/tvNoService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
