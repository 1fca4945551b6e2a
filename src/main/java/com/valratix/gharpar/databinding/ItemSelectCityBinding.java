/*
 * Holds typed references to the item_select_city layout's views: a check box, a text view and an
 * inner ConstraintLayout, all under a ConstraintLayout root. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks each child up by id and builds the holder, or
 * throws naming the first id it cannot find. Callers then read the public final fields instead of
 * repeating lookups.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox citiesCheckBox;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ConstraintLayout constraintLayoutCity;

  private ItemSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox citiesCheckBox, @NonNull TextView cityTextView,
      @NonNull ConstraintLayout constraintLayoutCity) {
    this.rootView = rootView;
    this.citiesCheckBox = citiesCheckBox;
    this.cityTextView = cityTextView;
    this.constraintLayoutCity = constraintLayoutCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when asked to attach, so the parent only supplies
    // layout params here. The addView below does the attaching, which is why attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.citiesCheckBox;
      CheckBox citiesCheckBox = rootView.findViewById(id);
      if (citiesCheckBox == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCity;
      ConstraintLayout constraintLayoutCity = rootView.findViewById(id);
      if (constraintLayoutCity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ItemSelectCityBinding((ConstraintLayout) rootView, citiesCheckBox, cityTextView,
          constraintLayoutCity);
    }
    // Reached only through a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
