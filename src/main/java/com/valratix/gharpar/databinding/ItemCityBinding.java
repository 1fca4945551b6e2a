/*
 * Inflates or wraps the item_city tree and keeps typed references to its text view, two image
 * views, a separator view and its root ConstraintLayout. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order and builds the holder only if all exist. Otherwise
 * it throws a NullPointerException naming the first one missing.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityTextView;

  /**
   * The same instance as getRoot(); bind takes it from the root cast instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout cvCityName;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final View viewSeparator;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityTextView,
      @NonNull ConstraintLayout cvCityName, @NonNull ImageView ivForwardArrow,
      @NonNull ImageView markerImageView, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.cvCityName = cvCityName;
    this.ivForwardArrow = ivForwardArrow;
    this.markerImageView = markerImageView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item itself; attaching, if asked for, is done by
    // the addView call, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor call, and id keeps the
    // failing id for the message.
    missingId: {
      id = R.id.cityTextView;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      // Not looked up: the root view is used as this field, and a root of a different type fails
      // this cast with ClassCastException.
      ConstraintLayout cvCityName = (ConstraintLayout) rootView;

      id = R.id.ivForwardArrow;
      ImageView ivForwardArrow = rootView.findViewById(id);
      if (ivForwardArrow == null) {
        break missingId;
      }

      id = R.id.markerImageView;
      ImageView markerImageView = rootView.findViewById(id);
      if (markerImageView == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemCityBinding((ConstraintLayout) rootView, cityTextView, cvCityName,
          ivForwardArrow, markerImageView, viewSeparator);
    }
    // Example: with cityTextView, ivForwardArrow and markerImageView present but viewSeparator
    // absent, the thrown message ends with the resource name of R.id.viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
