/*
 * Binds the fragment_address layout, including one nested binding for an included toolbar. inflate
 * loads the layout, optionally attaches it, and calls bind. bind looks up twelve ids in order and
 * reuses the root itself as container. For toolbar_layout, it finds the view and then wraps it
 * with LayoutCustomToolbarBinding.bind, storing that binding rather than the raw view. The first
 * null lookup ends the sequence with a NullPointerException naming that id; otherwise the
 * constructor stores every reference in final fields.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentAddressBinding implements ViewBinding {
  /**
   * The root cast in bind; container refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox addressCheckBox;

  @NonNull
  public final ConstraintLayout clSignUp;

  /**
   * Not found by id: bind casts rootView itself, so container == getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout defaultAddressSelectLayout;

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
   * A binding object, not a View; the toolbar's own child views are reached through its fields.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addressCheckBox, @NonNull ConstraintLayout clSignUp,
      @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout defaultAddressSelectLayout, @NonNull EditText etAddress,
      @NonNull ImageView ivAddressDropDown, @NonNull ScrollView scrollViewSignUp,
      @NonNull Spinner spArea, @NonNull Spinner spCity, @NonNull RelativeLayout spinnerAreaLayout,
      @NonNull RelativeLayout spinnerCityLayout, @NonNull ImageButton submitImageButton,
      @NonNull LayoutCustomToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addressCheckBox = addressCheckBox;
    this.clSignUp = clSignUp;
    this.container = container;
    this.defaultAddressSelectLayout = defaultAddressSelectLayout;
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

  /**
   * Inflates with no parent and no attachment, leaving LayoutParams unset until the caller adds
   * the root to a container.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false only to shape LayoutParams; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The failing id is the last one assigned before the break. Lookups go in the order below, so if
   * spArea and spCity are both missing, spArea is reported.
   */
  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.addressCheckBox;
      CheckBox addressCheckBox = rootView.findViewById(id);
      if (addressCheckBox == null) {
        break missingId;
      }

      // The layout id cl_signUp becomes the field clSignUp.
      id = R.id.cl_signUp;
      ConstraintLayout clSignUp = rootView.findViewById(id);
      if (clSignUp == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds R.id.cl_signUp. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.defaultAddressSelectLayout;
      ConstraintLayout defaultAddressSelectLayout = rootView.findViewById(id);
      if (defaultAddressSelectLayout == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressDropDown;
      ImageView ivAddressDropDown = rootView.findViewById(id);
      if (ivAddressDropDown == null) {
        break missingId;
      }

      id = R.id.scrollViewSignUp;
      ScrollView scrollViewSignUp = rootView.findViewById(id);
      if (scrollViewSignUp == null) {
        break missingId;
      }

      id = R.id.spArea;
      Spinner spArea = rootView.findViewById(id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spinnerAreaLayout;
      RelativeLayout spinnerAreaLayout = rootView.findViewById(id);
      if (spinnerAreaLayout == null) {
        break missingId;
      }

      id = R.id.spinnerCityLayout;
      RelativeLayout spinnerCityLayout = rootView.findViewById(id);
      if (spinnerCityLayout == null) {
        break missingId;
      }

      id = R.id.submitImageButton;
      ImageButton submitImageButton = rootView.findViewById(id);
      if (submitImageButton == null) {
        break missingId;
      }

      // The layout id toolbar_layout becomes the field toolbarLayout.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is found here. Its result, not the raw
      // View, is passed to the constructor.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      // rootView is passed both as the private root and as container.
      return new FragmentAddressBinding((ConstraintLayout) rootView, addressCheckBox, clSignUp,
          container, defaultAddressSelectLayout, etAddress, ivAddressDropDown, scrollViewSignUp,
          spArea, spCity, spinnerAreaLayout, spinnerCityLayout, submitImageButton,
          binding_toolbarLayout);
    }
    // Builds the message from the resource name of the id that failed, for example a name ending
    // in id/etAddress when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
