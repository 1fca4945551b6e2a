/*
 * Binds the dialog_citiies layout, whose root is a CardView, to eleven typed child references.
 * These are a RecyclerView, a current-location container, text and image views, and three
 * separator views. inflate builds the tree from the layout resource and hands it to bind, and bind
 * may also be called directly on a tree inflated elsewhere. bind resolves the children by ID in a
 * fixed order and throws on the first one absent. The fields are final, so each binding stays tied
 * to the single tree it was built from.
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

public final class DialogCitiiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final ConstraintLayout containerCurrentLocation;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView ivKeyboardForwardArrow;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView selectCityTextView;

  @NonNull
  public final TextView useGeoLocationTextView;

  /**
   * The separators are held as plain View with no narrower type, so bind only checks that they are
   * present in the layout.
   */
  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorThree;

  @NonNull
  public final View viewSeparatorTwo;

  private DialogCitiiesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView citiesRecyclerView,
      @NonNull ConstraintLayout containerCurrentLocation,
      @NonNull TextView descriptionTextView, @NonNull TextView headingTextView,
      @NonNull ImageView ivKeyboardForwardArrow, @NonNull ImageView locationImageView,
      @NonNull TextView selectCityTextView, @NonNull TextView useGeoLocationTextView,
      @NonNull View viewSeparatorOne, @NonNull View viewSeparatorThree,
      @NonNull View viewSeparatorTwo) {
    this.rootView = rootView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.containerCurrentLocation = containerCurrentLocation;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.ivKeyboardForwardArrow = ivKeyboardForwardArrow;
    this.locationImageView = locationImageView;
    this.selectCityTextView = selectCityTextView;
    this.useGeoLocationTextView = useGeoLocationTextView;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorThree = viewSeparatorThree;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the returned view is the inflated root, not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_citiies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiiesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it. Code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.citiesRecyclerView;
      // findViewById searches rootView and its descendants. If a view of another class carries
      // this ID, the implicit cast on assignment throws ClassCastException instead of the
      // missing-view error.
      RecyclerView citiesRecyclerView = rootView.findViewById(id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.containerCurrentLocation;
      ConstraintLayout containerCurrentLocation = rootView.findViewById(id);
      if (containerCurrentLocation == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.ivKeyboardForwardArrow;
      ImageView ivKeyboardForwardArrow = rootView.findViewById(id);
      if (ivKeyboardForwardArrow == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = rootView.findViewById(id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.selectCityTextView;
      TextView selectCityTextView = rootView.findViewById(id);
      if (selectCityTextView == null) {
        break missingId;
      }

      id = R.id.useGeoLocationTextView;
      TextView useGeoLocationTextView = rootView.findViewById(id);
      if (useGeoLocationTextView == null) {
        break missingId;
      }

      id = R.id.viewSeparatorOne;
      View viewSeparatorOne = rootView.findViewById(id);
      if (viewSeparatorOne == null) {
        break missingId;
      }

      // The lookup order, not the numeral, decides which error is reported. Three is checked
      // before Two, so if both are missing the message names viewSeparatorThree.
      id = R.id.viewSeparatorThree;
      View viewSeparatorThree = rootView.findViewById(id);
      if (viewSeparatorThree == null) {
        break missingId;
      }

      id = R.id.viewSeparatorTwo;
      View viewSeparatorTwo = rootView.findViewById(id);
      if (viewSeparatorTwo == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point. A root of another type that has all its
      // children present fails here with ClassCastException.
      return new DialogCitiiesBinding((CardView) rootView, citiesRecyclerView,
          containerCurrentLocation, descriptionTextView, headingTextView, ivKeyboardForwardArrow,
          locationImageView, selectCityTextView, useGeoLocationTextView, viewSeparatorOne,
          viewSeparatorThree, viewSeparatorTwo);
    }
    // getResourceName turns the stored int ID into a package:id/entry string. For example, a
    // missing citiesRecyclerView is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
