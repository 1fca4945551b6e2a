/*
 * Binds the views of the fragment_custom_dialog layout to typed public fields, so calling code can
 * reach each widget without looking it up itself. Callers either inflate the layout through one of
 * the two inflate overloads, which end in bind, or call bind directly on a tree that is already
 * inflated. bind looks up every required ID in a fixed order, and the private constructor runs
 * only after all lookups succeed, so every field of a built instance is non-null. An instance
 * holds only these final references and never reassigns them after construction.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Implements ViewBinding, so getRoot returns the top-level ConstraintLayout. Every other public
 * field is a view found under that root, except fragmentCustomDialogMainConstraintLayout, which is
 * the root itself.
 */
public final class FragmentCustomDialogBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. It is private, but the same object is also
   * public as fragmentCustomDialogMainConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addOnsMainConstraintLayout;

  @NonNull
  public final TextView addOnsTextView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView cancelChildImageView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final CardView cancelMainCardView;

  @NonNull
  public final TextView cartHeadingTextView;

  @NonNull
  public final RecyclerView changeLocationCitiesRecyclerView;

  @NonNull
  public final ImageView changeLocationCrossImageView;

  @NonNull
  public final TextView changeLocationHeadingTextView;

  @NonNull
  public final ConstraintLayout changeLocationMainConstraintLayout;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final CardView cvService;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout dialogImageBackgroundView;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final ConstraintLayout dialogMainConstraintLayout;

  @NonNull
  public final ProgressBar dialogMainConstraintLayoutProgressBar;

  @NonNull
  public final ConstraintLayout dialogMainInnerConstraintLayout;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Button firstButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentCustomDialogMainConstraintLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final Space holderSpace;

  @NonNull
  public final ImageView imageService;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final ConstraintLayout popularServicesMainConstraintLayout;

  /**
   * Typed as plain View, so only View-level calls are available without a cast.
   */
  @NonNull
  public final View pushNotificationCircleInnerView;

  @NonNull
  public final View pushNotificationCircleOuterView;

  @NonNull
  public final RecyclerView rvAddOn;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAddOn;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked. The
   * parameter order must match the argument order of the single call in bind. Many parameters
   * share a type such as ConstraintLayout or TextView, so swapping two of them would still compile
   * but would bind the wrong widget.
   */
  private FragmentCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addOnsMainConstraintLayout, @NonNull TextView addOnsTextView,
      @NonNull Button addToCartButton, @NonNull TextView bottomTextView,
      @NonNull ImageView cancelChildImageView, @NonNull ImageView cancelImageView,
      @NonNull ConstraintLayout cancelLayout, @NonNull CardView cancelMainCardView,
      @NonNull TextView cartHeadingTextView, @NonNull RecyclerView changeLocationCitiesRecyclerView,
      @NonNull ImageView changeLocationCrossImageView,
      @NonNull TextView changeLocationHeadingTextView,
      @NonNull ConstraintLayout changeLocationMainConstraintLayout,
      @NonNull RecyclerView citiesRecyclerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView countryCodeTextView, @NonNull CardView cvService,
      @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout dialogImageBackgroundView, @NonNull ImageView dialogImageView,
      @NonNull ConstraintLayout dialogMainConstraintLayout,
      @NonNull ProgressBar dialogMainConstraintLayoutProgressBar,
      @NonNull ConstraintLayout dialogMainInnerConstraintLayout, @NonNull EditText etPhoneNumber,
      @NonNull Button firstButton,
      @NonNull ConstraintLayout fragmentCustomDialogMainConstraintLayout,
      @NonNull Guideline guideLine, @NonNull TextView headingTextView,
      @NonNull Space holderSpace, @NonNull ImageView imageService, @NonNull ImageView ivCancel,
      @NonNull Button notNowButton, @NonNull ConstraintLayout phoneNumberLayout,
      @NonNull ConstraintLayout popularServicesMainConstraintLayout,
      @NonNull View pushNotificationCircleInnerView,
      @NonNull View pushNotificationCircleOuterView, @NonNull RecyclerView rvAddOn,
      @NonNull Button secondButton, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvActualPrice, @NonNull TextView tvAddOn, @NonNull TextView tvCategoryType,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceName) {
    // Only assignments are made here; nulls are not checked again because bind has already
    // rejected them.
    this.rootView = rootView;
    this.addOnsMainConstraintLayout = addOnsMainConstraintLayout;
    this.addOnsTextView = addOnsTextView;
    this.addToCartButton = addToCartButton;
    this.bottomTextView = bottomTextView;
    this.cancelChildImageView = cancelChildImageView;
    this.cancelImageView = cancelImageView;
    this.cancelLayout = cancelLayout;
    this.cancelMainCardView = cancelMainCardView;
    this.cartHeadingTextView = cartHeadingTextView;
    this.changeLocationCitiesRecyclerView = changeLocationCitiesRecyclerView;
    this.changeLocationCrossImageView = changeLocationCrossImageView;
    this.changeLocationHeadingTextView = changeLocationHeadingTextView;
    this.changeLocationMainConstraintLayout = changeLocationMainConstraintLayout;
    this.citiesRecyclerView = citiesRecyclerView;
    this.constraintLayout = constraintLayout;
    this.countryCodeTextView = countryCodeTextView;
    this.cvService = cvService;
    this.descriptionTextView = descriptionTextView;
    this.dialogImageBackgroundView = dialogImageBackgroundView;
    this.dialogImageView = dialogImageView;
    this.dialogMainConstraintLayout = dialogMainConstraintLayout;
    this.dialogMainConstraintLayoutProgressBar = dialogMainConstraintLayoutProgressBar;
    this.dialogMainInnerConstraintLayout = dialogMainInnerConstraintLayout;
    this.etPhoneNumber = etPhoneNumber;
    this.firstButton = firstButton;
    this.fragmentCustomDialogMainConstraintLayout = fragmentCustomDialogMainConstraintLayout;
    this.guideLine = guideLine;
    this.headingTextView = headingTextView;
    this.holderSpace = holderSpace;
    this.imageService = imageService;
    this.ivCancel = ivCancel;
    this.notNowButton = notNowButton;
    this.phoneNumberLayout = phoneNumberLayout;
    this.popularServicesMainConstraintLayout = popularServicesMainConstraintLayout;
    this.pushNotificationCircleInnerView = pushNotificationCircleInnerView;
    this.pushNotificationCircleOuterView = pushNotificationCircleOuterView;
    this.rvAddOn = rvAddOn;
    this.secondButton = secondButton;
    this.topLayout = topLayout;
    this.tvActualPrice = tvActualPrice;
    this.tvAddOn = tvAddOn;
    this.tvCategoryType = tvCategoryType;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout through the covariant
   * return, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore neither attached nor given layout params
   * from a parent, and callers add it to a hierarchy themselves if needed.
   */
  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. parent still supplies
    // layout params for the root, and the inflater returns the new root rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, while
    // root keeps pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is missing, so a layout whose IDs drift from these fields
    // fails here rather than at a later field access.
    return bind(root);
  }

  /**
   * Accepts any view tree, but rootView must itself be a ConstraintLayout because it is cast twice
   * below. It throws NullPointerException naming the first ID, in the order below, that cannot be
   * found. Once one lookup fails, the remaining IDs are not checked.
   */
  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block with a single exit. Each failed lookup breaks out with id still set to the
    // ID just tried, which skips the return and falls through to the error path after the block.
    missingId: {
      // id is set before each lookup rather than after, so at a break it already names the view
      // that was not found.
      id = R.id.addOnsMainConstraintLayout;
      // findViewById searches rootView and its descendants. Its generic return is cast to the
      // local's type, so a view with this ID but of another class would raise ClassCastException
      // here rather than a null.
      ConstraintLayout addOnsMainConstraintLayout = rootView.findViewById(R.id.addOnsMainConstraintLayout);
      if (addOnsMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.addOnsTextView;
      TextView addOnsTextView = rootView.findViewById(R.id.addOnsTextView);
      if (addOnsTextView == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      Button addToCartButton = rootView.findViewById(R.id.addToCartButton);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = rootView.findViewById(R.id.bottomTextView);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.cancelChildImageView;
      ImageView cancelChildImageView = rootView.findViewById(R.id.cancelChildImageView);
      if (cancelChildImageView == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = rootView.findViewById(R.id.cancelImageView);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      ConstraintLayout cancelLayout = rootView.findViewById(R.id.cancelLayout);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancelMainCardView;
      CardView cancelMainCardView = rootView.findViewById(R.id.cancelMainCardView);
      if (cancelMainCardView == null) {
        break missingId;
      }

      id = R.id.cartHeadingTextView;
      TextView cartHeadingTextView = rootView.findViewById(R.id.cartHeadingTextView);
      if (cartHeadingTextView == null) {
        break missingId;
      }

      // The resource ID contains an underscore while the local and field use camelCase, so search
      // the layout for changeLocation_citiesRecyclerView, not for the field name.
      id = R.id.changeLocation_citiesRecyclerView;
      RecyclerView changeLocationCitiesRecyclerView = rootView.findViewById(R.id.changeLocation_citiesRecyclerView);
      if (changeLocationCitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.changeLocation_crossImageView;
      ImageView changeLocationCrossImageView = rootView.findViewById(R.id.changeLocation_crossImageView);
      if (changeLocationCrossImageView == null) {
        break missingId;
      }

      id = R.id.changeLocationHeadingTextView;
      TextView changeLocationHeadingTextView = rootView.findViewById(R.id.changeLocationHeadingTextView);
      if (changeLocationHeadingTextView == null) {
        break missingId;
      }

      id = R.id.changeLocation_mainConstraintLayout;
      ConstraintLayout changeLocationMainConstraintLayout = rootView.findViewById(R.id.changeLocation_mainConstraintLayout);
      if (changeLocationMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = rootView.findViewById(R.id.citiesRecyclerView);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = rootView.findViewById(R.id.countryCodeTextView);
      if (countryCodeTextView == null) {
        break missingId;
      }

      // Example: if the layout has no cvService, the check below breaks out with id equal to
      // R.id.cvService. The message then becomes the fixed prefix followed by that ID's resource
      // name, and descriptionTextView and every later view are never looked up.
      id = R.id.cvService;
      CardView cvService = rootView.findViewById(R.id.cvService);
      if (cvService == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dialogImageBackgroundView;
      ConstraintLayout dialogImageBackgroundView = rootView.findViewById(R.id.dialogImageBackgroundView);
      if (dialogImageBackgroundView == null) {
        break missingId;
      }

      id = R.id.dialogImageView;
      ImageView dialogImageView = rootView.findViewById(R.id.dialogImageView);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.dialogMainConstraintLayout;
      ConstraintLayout dialogMainConstraintLayout = rootView.findViewById(R.id.dialogMainConstraintLayout);
      if (dialogMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dialogMainConstraintLayoutProgressBar;
      ProgressBar dialogMainConstraintLayoutProgressBar = rootView.findViewById(R.id.dialogMainConstraintLayoutProgressBar);
      if (dialogMainConstraintLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogMainInnerConstraintLayout;
      ConstraintLayout dialogMainInnerConstraintLayout = rootView.findViewById(R.id.dialogMainInnerConstraintLayout);
      if (dialogMainInnerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = rootView.findViewById(R.id.firstButton);
      if (firstButton == null) {
        break missingId;
      }

      // The root is taken for this field without a lookup, so it needs no id assignment or null
      // check. Because the cast comes before the remaining lookups, a root of the wrong type fails
      // here, before guideLine is searched.
      ConstraintLayout fragmentCustomDialogMainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(R.id.guideLine);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = rootView.findViewById(R.id.headingTextView);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.holderSpace;
      Space holderSpace = rootView.findViewById(R.id.holderSpace);
      if (holderSpace == null) {
        break missingId;
      }

      id = R.id.imageService;
      ImageView imageService = rootView.findViewById(R.id.imageService);
      if (imageService == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(R.id.ivCancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = rootView.findViewById(R.id.notNowButton);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      ConstraintLayout phoneNumberLayout = rootView.findViewById(R.id.phoneNumberLayout);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.popularServicesMainConstraintLayout;
      ConstraintLayout popularServicesMainConstraintLayout = rootView.findViewById(R.id.popularServicesMainConstraintLayout);
      if (popularServicesMainConstraintLayout == null) {
        break missingId;
      }

      // Fetched as plain View, so a view of any class with this ID passes the check.
      id = R.id.pushNotificationCircleInnerView;
      View pushNotificationCircleInnerView = rootView.findViewById(R.id.pushNotificationCircleInnerView);
      if (pushNotificationCircleInnerView == null) {
        break missingId;
      }

      id = R.id.pushNotificationCircleOuterView;
      View pushNotificationCircleOuterView = rootView.findViewById(R.id.pushNotificationCircleOuterView);
      if (pushNotificationCircleOuterView == null) {
        break missingId;
      }

      id = R.id.rvAddOn;
      RecyclerView rvAddOn = rootView.findViewById(R.id.rvAddOn);
      if (rvAddOn == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = rootView.findViewById(R.id.secondButton);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = rootView.findViewById(R.id.tvActualPrice);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvAddOn;
      TextView tvAddOn = rootView.findViewById(R.id.tvAddOn);
      if (tvAddOn == null) {
        break missingId;
      }

      id = R.id.tvCategoryType;
      TextView tvCategoryType = rootView.findViewById(R.id.tvCategoryType);
      if (tvCategoryType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(R.id.tvServiceName);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, and fragmentCustomDialogMainConstraintLayout receives the same object as the first
      // argument.
      return new FragmentCustomDialogBinding((ConstraintLayout) rootView,
          addOnsMainConstraintLayout, addOnsTextView, addToCartButton, bottomTextView,
          cancelChildImageView, cancelImageView, cancelLayout, cancelMainCardView, cartHeadingTextView,
          changeLocationCitiesRecyclerView, changeLocationCrossImageView,
          changeLocationHeadingTextView, changeLocationMainConstraintLayout, citiesRecyclerView,
          constraintLayout, countryCodeTextView, cvService, descriptionTextView,
          dialogImageBackgroundView, dialogImageView, dialogMainConstraintLayout,
          dialogMainConstraintLayoutProgressBar, dialogMainInnerConstraintLayout, etPhoneNumber,
          firstButton, fragmentCustomDialogMainConstraintLayout, guideLine, headingTextView,
          holderSpace, imageService, ivCancel, notNowButton, phoneNumberLayout,
          popularServicesMainConstraintLayout, pushNotificationCircleInnerView,
          pushNotificationCircleOuterView, rvAddOn, secondButton, topLayout, tvActualPrice, tvAddOn,
          tvCategoryType, tvPrice, tvServiceName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name, so the
    // error shows which view is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; callers that
    // need to tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
