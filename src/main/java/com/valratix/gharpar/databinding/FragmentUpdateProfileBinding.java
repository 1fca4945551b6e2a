/*
 * Gives typed access to every view in the fragment_update_profile layout. This includes the scroll
 * container, the picture buttons, the address list, the spinners and fields for age, gender, name,
 * phone and Cnic, and seven separator views. bind looks up each child by id in a fixed order,
 * wraps the toolbar child in a LayoutCustomToolbarBinding, and reuses the root itself as
 * updateProfileMainConstraintLayout. The first failed lookup ends the walk and raises a
 * NullPointerException naming that id. Both inflate overloads funnel into bind, so the same checks
 * apply whether the tree was inflated here or elsewhere.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;
import com.santalu.maskara.widget.MaskEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUpdateProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored as
   * updateProfileMainConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHasAddress;

  @NonNull
  public final ConstraintLayout mainInnerConstraintLayout;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView personalProfileTextView;

  @NonNull
  public final Button removePictureButton;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * A nested binding, not a view: the toolbar's children are reached through it, and its root is a
   * separate child found by id.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  /**
   * Always the same object as rootView, because bind assigns it from the cast root instead of from
   * a lookup, so it has no id check of its own.
   */
  @NonNull
  public final ConstraintLayout updateProfileMainConstraintLayout;

  @NonNull
  public final Button uploadPictureButton;

  @NonNull
  public final TextView userAddressTitleTextView;

  @NonNull
  public final TextView userAgeTitleTextView;

  /**
   * Age has both a Spinner and a TextView; this binding holds both and sets no visibility on
   * either.
   */
  @NonNull
  public final Spinner userAgeValueSpinner;

  @NonNull
  public final TextView userAgeValueTextView;

  @NonNull
  public final TextView userCnicTitleTextView;

  /**
   * Typed as MaskEditText rather than EditText; the generic findViewById result is cast on
   * assignment, so a different widget type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final MaskEditText userCnicValueTextView;

  @NonNull
  public final TextView userFullNameTitleTextView;

  @NonNull
  public final EditText userFullNameValueTextView;

  @NonNull
  public final TextView userGenderTitleTextView;

  /**
   * Gender has both a Spinner and a TextView, as age does; nothing here chooses between them.
   */
  @NonNull
  public final Spinner userGenderValueSpinner;

  @NonNull
  public final TextView userGenderValueTextView;

  @NonNull
  public final TextView userIdTextView;

  /**
   * Typed as the CircleImageView widget from its library, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ConstraintLayout userNameUserIdConstraintLayout;

  @NonNull
  public final TextView userPhoneTitleTextView;

  @NonNull
  public final EditText userPhoneValueTextView;

  /**
   * The seven separators are named with spelled-out numbers and ordered alphabetically, so Five,
   * Four, One, Seven, Six, Three, Two is the order of the fields, the constructor parameters and
   * the lookups.
   */
  @NonNull
  public final View viewSeparatorFive;

  @NonNull
  public final View viewSeparatorFour;

  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorSeven;

  @NonNull
  public final View viewSeparatorSix;

  @NonNull
  public final View viewSeparatorThree;

  @NonNull
  public final View viewSeparatorTwo;

  /**
   * Private, so instances come only from bind. It stores references without checks and relies on
   * bind having rejected every null. A view added to the layout needs a matching field, parameter,
   * lookup and argument, each in the same position, or arguments shift onto the wrong fields where
   * their types happen to match.
   */
  private FragmentUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHasAddress,
      @NonNull ConstraintLayout mainInnerConstraintLayout, @NonNull ScrollView mainScrollView,
      @NonNull TextView personalProfileTextView, @NonNull Button removePictureButton,
      @NonNull RecyclerView rvAddress, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull ConstraintLayout updateProfileMainConstraintLayout,
      @NonNull Button uploadPictureButton, @NonNull TextView userAddressTitleTextView,
      @NonNull TextView userAgeTitleTextView, @NonNull Spinner userAgeValueSpinner,
      @NonNull TextView userAgeValueTextView, @NonNull TextView userCnicTitleTextView,
      @NonNull MaskEditText userCnicValueTextView, @NonNull TextView userFullNameTitleTextView,
      @NonNull EditText userFullNameValueTextView, @NonNull TextView userGenderTitleTextView,
      @NonNull Spinner userGenderValueSpinner, @NonNull TextView userGenderValueTextView,
      @NonNull TextView userIdTextView, @NonNull CircleImageView userImageView,
      @NonNull TextView userNameTextView,
      @NonNull ConstraintLayout userNameUserIdConstraintLayout,
      @NonNull TextView userPhoneTitleTextView, @NonNull EditText userPhoneValueTextView,
      @NonNull View viewSeparatorFive, @NonNull View viewSeparatorFour,
      @NonNull View viewSeparatorOne, @NonNull View viewSeparatorSeven,
      @NonNull View viewSeparatorSix, @NonNull View viewSeparatorThree,
      @NonNull View viewSeparatorTwo) {
    this.rootView = rootView;
    this.clHasAddress = clHasAddress;
    this.mainInnerConstraintLayout = mainInnerConstraintLayout;
    this.mainScrollView = mainScrollView;
    this.personalProfileTextView = personalProfileTextView;
    this.removePictureButton = removePictureButton;
    this.rvAddress = rvAddress;
    this.toolbarLayout = toolbarLayout;
    this.updateProfileMainConstraintLayout = updateProfileMainConstraintLayout;
    this.uploadPictureButton = uploadPictureButton;
    this.userAddressTitleTextView = userAddressTitleTextView;
    this.userAgeTitleTextView = userAgeTitleTextView;
    this.userAgeValueSpinner = userAgeValueSpinner;
    this.userAgeValueTextView = userAgeValueTextView;
    this.userCnicTitleTextView = userCnicTitleTextView;
    this.userCnicValueTextView = userCnicValueTextView;
    this.userFullNameTitleTextView = userFullNameTitleTextView;
    this.userFullNameValueTextView = userFullNameValueTextView;
    this.userGenderTitleTextView = userGenderTitleTextView;
    this.userGenderValueSpinner = userGenderValueSpinner;
    this.userGenderValueTextView = userGenderValueTextView;
    this.userIdTextView = userIdTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userNameUserIdConstraintLayout = userNameUserIdConstraintLayout;
    this.userPhoneTitleTextView = userPhoneTitleTextView;
    this.userPhoneValueTextView = userPhoneValueTextView;
    this.viewSeparatorFive = viewSeparatorFive;
    this.viewSeparatorFour = viewSeparatorFour;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorSeven = viewSeparatorSeven;
    this.viewSeparatorSix = viewSeparatorSix;
    this.viewSeparatorThree = viewSeparatorThree;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; attaching is done by hand
    // below so that bind still receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_update_profile, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // findViewById searches the whole subtree under rootView, including the root itself, not only
    // direct children. When several views are missing, the first one in this sequence is the one
    // reported.
    missingId: {
      id = R.id.clHasAddress;
      ConstraintLayout clHasAddress = rootView.findViewById(id);
      if (clHasAddress == null) {
        break missingId;
      }

      id = R.id.mainInnerConstraintLayout;
      ConstraintLayout mainInnerConstraintLayout = rootView.findViewById(id);
      if (mainInnerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.personalProfileTextView;
      TextView personalProfileTextView = rootView.findViewById(id);
      if (personalProfileTextView == null) {
        break missingId;
      }

      id = R.id.removePictureButton;
      Button removePictureButton = rootView.findViewById(id);
      if (removePictureButton == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and checked for null before it is wrapped, so an
      // absent toolbar is reported under this id.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      // No lookup happens here, so this step can never break out. The root must be a
      // ConstraintLayout or this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout updateProfileMainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.uploadPictureButton;
      Button uploadPictureButton = rootView.findViewById(id);
      if (uploadPictureButton == null) {
        break missingId;
      }

      id = R.id.userAddressTitleTextView;
      TextView userAddressTitleTextView = rootView.findViewById(id);
      if (userAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.userAgeTitleTextView;
      TextView userAgeTitleTextView = rootView.findViewById(id);
      if (userAgeTitleTextView == null) {
        break missingId;
      }

      // Every lookup follows the same pattern: set id first, then search, so a break always leaves
      // id pointing at the view that was not found.
      id = R.id.userAgeValueSpinner;
      Spinner userAgeValueSpinner = rootView.findViewById(id);
      if (userAgeValueSpinner == null) {
        break missingId;
      }

      id = R.id.userAgeValueTextView;
      TextView userAgeValueTextView = rootView.findViewById(id);
      if (userAgeValueTextView == null) {
        break missingId;
      }

      id = R.id.userCnicTitleTextView;
      TextView userCnicTitleTextView = rootView.findViewById(id);
      if (userCnicTitleTextView == null) {
        break missingId;
      }

      // The Cnic field is checked after its title, so if both are missing the message names
      // userCnicTitleTextView.
      id = R.id.userCnicValueTextView;
      MaskEditText userCnicValueTextView = rootView.findViewById(id);
      if (userCnicValueTextView == null) {
        break missingId;
      }

      id = R.id.userFullNameTitleTextView;
      TextView userFullNameTitleTextView = rootView.findViewById(id);
      if (userFullNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.userFullNameValueTextView;
      EditText userFullNameValueTextView = rootView.findViewById(id);
      if (userFullNameValueTextView == null) {
        break missingId;
      }

      id = R.id.userGenderTitleTextView;
      TextView userGenderTitleTextView = rootView.findViewById(id);
      if (userGenderTitleTextView == null) {
        break missingId;
      }

      id = R.id.userGenderValueSpinner;
      Spinner userGenderValueSpinner = rootView.findViewById(id);
      if (userGenderValueSpinner == null) {
        break missingId;
      }

      id = R.id.userGenderValueTextView;
      TextView userGenderValueTextView = rootView.findViewById(id);
      if (userGenderValueTextView == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      TextView userIdTextView = rootView.findViewById(id);
      if (userIdTextView == null) {
        break missingId;
      }

      // A view with this id that is not a CircleImageView fails on the assignment cast, not with
      // the missing-view message.
      id = R.id.userImageView;
      CircleImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userNameUserIdConstraintLayout;
      ConstraintLayout userNameUserIdConstraintLayout = rootView.findViewById(id);
      if (userNameUserIdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.userPhoneTitleTextView;
      TextView userPhoneTitleTextView = rootView.findViewById(id);
      if (userPhoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.userPhoneValueTextView;
      EditText userPhoneValueTextView = rootView.findViewById(id);
      if (userPhoneValueTextView == null) {
        break missingId;
      }

      // Separators are checked in alphabetical order. If viewSeparatorOne and viewSeparatorFive
      // are both missing, viewSeparatorFive is checked first and is the one named.
      id = R.id.viewSeparatorFive;
      View viewSeparatorFive = rootView.findViewById(id);
      if (viewSeparatorFive == null) {
        break missingId;
      }

      id = R.id.viewSeparatorFour;
      View viewSeparatorFour = rootView.findViewById(id);
      if (viewSeparatorFour == null) {
        break missingId;
      }

      id = R.id.viewSeparatorOne;
      View viewSeparatorOne = rootView.findViewById(id);
      if (viewSeparatorOne == null) {
        break missingId;
      }

      id = R.id.viewSeparatorSeven;
      View viewSeparatorSeven = rootView.findViewById(id);
      if (viewSeparatorSeven == null) {
        break missingId;
      }

      id = R.id.viewSeparatorSix;
      View viewSeparatorSix = rootView.findViewById(id);
      if (viewSeparatorSix == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's parameter order. rootView is passed in two places, once
      // cast as the root and once through updateProfileMainConstraintLayout, and both refer to the
      // same object.
      return new FragmentUpdateProfileBinding((ConstraintLayout) rootView, clHasAddress,
          mainInnerConstraintLayout, mainScrollView, personalProfileTextView, removePictureButton,
          rvAddress, binding_toolbarLayout, updateProfileMainConstraintLayout, uploadPictureButton,
          userAddressTitleTextView, userAgeTitleTextView, userAgeValueSpinner,
          userAgeValueTextView, userCnicTitleTextView, userCnicValueTextView,
          userFullNameTitleTextView, userFullNameValueTextView, userGenderTitleTextView,
          userGenderValueSpinner, userGenderValueTextView, userIdTextView, userImageView,
          userNameTextView, userNameUserIdConstraintLayout, userPhoneTitleTextView,
          userPhoneValueTextView, viewSeparatorFive, viewSeparatorFour, viewSeparatorOne,
          viewSeparatorSeven, viewSeparatorSix, viewSeparatorThree, viewSeparatorTwo);
    }
    // Only reached by a break. getResourceName expands the failing int id into its full resource
    // name so the exception message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
