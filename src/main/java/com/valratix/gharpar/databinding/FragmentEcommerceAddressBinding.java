/*
 * Binds the fragment_ecommerce_address layout, exposing an address field, city and area spinners
 * with their wrapper layouts, a submit image button, a scroll view and a nested toolbar binding.
 * inflate creates the tree and passes it to bind. bind checks ten IDs in a fixed order, builds the
 * nested toolbar binding, and throws on the first ID it cannot find.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentEcommerceAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the custom dialog binding, this class does not also expose the
   * root as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSignUp;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAddressDropDown;

  @NonNull
  public final ScrollView scrollViewSignUp;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final RelativeLayout spinnerAreaLayout;

  @NonNull
  public final RelativeLayout spinnerCityLayout;

  @NonNull
  public final ImageButton submitImageButton;

  /**
   * The nested binding built from the toolbarLayout view, not that view itself.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  private FragmentEcommerceAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSignUp, @NonNull EditText etAddress,
      @NonNull ImageView ivAddressDropDown, @NonNull ScrollView scrollViewSignUp,
      @NonNull Spinner spArea, @NonNull Spinner spCity, @NonNull RelativeLayout spinnerAreaLayout,
      @NonNull RelativeLayout spinnerCityLayout, @NonNull ImageButton submitImageButton,
      @NonNull LayoutCustomToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.clSignUp = clSignUp;
    this.etAddress = etAddress;
    this.ivAddressDropDown = ivAddressDropDown;
    this.scrollViewSignUp = scrollViewSignUp;
    this.spArea = spArea;
    this.spCity = spCity;
    this.spinnerAreaLayout = spinnerAreaLayout;
    this.spinnerCityLayout = spinnerCityLayout;
    this.submitImageButton = submitImageButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommerceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommerceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so root stays the inflated
    // view that bind expects.
    View root = inflater.inflate(R.layout.fragment_ecommerce_address, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommerceAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is written cl_signUp while the field is clSignUp, so search the layout by the ID
      // form.
      id = R.id.cl_signUp;
      ConstraintLayout clSignUp = rootView.findViewById(R.id.cl_signUp);
      if (clSignUp == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(R.id.etAddress);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressDropDown;
      ImageView ivAddressDropDown = rootView.findViewById(R.id.ivAddressDropDown);
      if (ivAddressDropDown == null) {
        break missingId;
      }

      id = R.id.scrollViewSignUp;
      ScrollView scrollViewSignUp = rootView.findViewById(R.id.scrollViewSignUp);
      if (scrollViewSignUp == null) {
        break missingId;
      }

      id = R.id.spArea;
      // The spinners are checked separately from their RelativeLayout wrappers. A layout that
      // keeps spArea and spCity but drops a wrapper still fails, at spinnerAreaLayout or
      // spinnerCityLayout.
      Spinner spArea = rootView.findViewById(R.id.spArea);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = rootView.findViewById(R.id.spCity);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spinnerAreaLayout;
      RelativeLayout spinnerAreaLayout = rootView.findViewById(R.id.spinnerAreaLayout);
      if (spinnerAreaLayout == null) {
        break missingId;
      }

      id = R.id.spinnerCityLayout;
      RelativeLayout spinnerCityLayout = rootView.findViewById(R.id.spinnerCityLayout);
      if (spinnerCityLayout == null) {
        break missingId;
      }

      id = R.id.submitImageButton;
      ImageButton submitImageButton = rootView.findViewById(R.id.submitImageButton);
      if (submitImageButton == null) {
        break missingId;
      }

      // toolbarLayout is the last ID checked, so a missing toolbar is reported only when every
      // earlier view exists.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      // The root must be a ConstraintLayout. This cast runs only after all ten lookups and the
      // nested bind have succeeded.
      return new FragmentEcommerceAddressBinding((ConstraintLayout) rootView, clSignUp, etAddress,
          ivAddressDropDown, scrollViewSignUp, spArea, spCity, spinnerAreaLayout, spinnerCityLayout,
          submitImageButton, binding_toolbarLayout);
    }
    // id holds the ID whose lookup failed. For example, if the city spinner is absent, id is
    // R.id.spCity and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
