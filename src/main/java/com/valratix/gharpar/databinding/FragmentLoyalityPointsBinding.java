/*
 * Binds the views of the fragment_loyality_points layout so callers can reach them as typed fields
 * instead of looking them up by id. The inflate overloads build the view tree from the layout,
 * then hand its root to bind. bind looks up every required child by id and stops at the first one
 * that is absent, throwing an exception that names it. If all are found, the private constructor
 * stores them in final fields, and getRoot exposes the top ScrollView.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is assigned once, in the private constructor, and only bind calls that constructor,
 * so an instance exists only when every lookup succeeded.
 */
public final class FragmentLoyalityPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same rootView object for this and for the public root
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding for the included toolbar layout, built by LayoutCustomToolbarBinding.bind
   * rather than held as a plain view.
   */
  @NonNull
  public final LayoutCustomToolbarBinding appbar;

  @NonNull
  public final ConstraintLayout availReferralConstraint;

  @NonNull
  public final TextView availtext;

  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ConstraintLayout copyconstraint;

  @NonNull
  public final ImageView copyimage;

  @NonNull
  public final TextView copytext;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final ConstraintLayout orderedUserConstraint;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView referFreiend;

  @NonNull
  public final TextView refferalCode;

  @NonNull
  public final ImageView refferalImage;

  /**
   * The same ScrollView object as rootView, because bind casts the root itself instead of
   * searching for a child with this id.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ConstraintLayout sharebtn;

  @NonNull
  public final ConstraintLayout signUpconstraint;

  @NonNull
  public final ConstraintLayout subRoot;

  @NonNull
  public final ConstraintLayout textViewLayout;

  @NonNull
  public final TextView textdescription;

  @NonNull
  public final TextView tvOrderedUser;

  @NonNull
  public final TextView tvsignUpUser;

  @NonNull
  public final TextView userCount;

  /**
   * All arguments are non-null by construction, because bind exits through the exception before
   * reaching this call if any lookup returned null.
   */
  private FragmentLoyalityPointsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutCustomToolbarBinding appbar,
      @NonNull ConstraintLayout availReferralConstraint, @NonNull TextView availtext,
      @NonNull View bar, @NonNull ConstraintLayout cardView,
      @NonNull ConstraintLayout copyconstraint, @NonNull ImageView copyimage,
      @NonNull TextView copytext, @NonNull TextView counter, @NonNull TextView description,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ImageView imageView4, @NonNull TextView name, @NonNull TextView orderCount,
      @NonNull ConstraintLayout orderedUserConstraint, @NonNull CircleImageView profileImage,
      @NonNull TextView referFreiend, @NonNull TextView refferalCode,
      @NonNull ImageView refferalImage, @NonNull ScrollView root, @NonNull TextView share,
      @NonNull ImageView shareImg, @NonNull ConstraintLayout sharebtn,
      @NonNull ConstraintLayout signUpconstraint, @NonNull ConstraintLayout subRoot,
      @NonNull ConstraintLayout textViewLayout, @NonNull TextView textdescription,
      @NonNull TextView tvOrderedUser, @NonNull TextView tvsignUpUser,
      @NonNull TextView userCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.availReferralConstraint = availReferralConstraint;
    this.availtext = availtext;
    this.bar = bar;
    this.cardView = cardView;
    this.copyconstraint = copyconstraint;
    this.copyimage = copyimage;
    this.copytext = copytext;
    this.counter = counter;
    this.description = description;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView4 = imageView4;
    this.name = name;
    this.orderCount = orderCount;
    this.orderedUserConstraint = orderedUserConstraint;
    this.profileImage = profileImage;
    this.referFreiend = referFreiend;
    this.refferalCode = refferalCode;
    this.refferalImage = refferalImage;
    this.root = root;
    this.share = share;
    this.shareImg = shareImg;
    this.sharebtn = sharebtn;
    this.signUpconstraint = signUpconstraint;
    this.subRoot = subRoot;
    this.textViewLayout = textViewLayout;
    this.textdescription = textdescription;
    this.tvOrderedUser = tvOrderedUser;
    this.tvsignUpUser = tvsignUpUser;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The layout's top-level view, which is the view to hand back as a fragment's content.
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. Because LayoutInflater has no parent here, the root
   * element's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentLoyalityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyalityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Inflating with true
    // would return the parent instead of the layout root, so bind would search from the wrong view
    // and the ScrollView cast would fail.
    View root = inflater.inflate(R.layout.fragment_loyality_points, parent, false);
    // Passing true for attachToParent requires a non-null parent, since the parent's addView is
    // called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a ScrollView holding all
   * the ids below.
   */
  @NonNull
  public static FragmentLoyalityPointsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message can name exactly
    // the view that failed.
    int id;
    // A labeled block. Each failed lookup breaks out to the error code after it, and the return
    // inside is reached only when no lookup has failed.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and all its descendants and returns the first match, or
      // null if none exists.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar binding runs its own lookups and can throw its own missing-view exception for
      // ids inside the included layout.
      LayoutCustomToolbarBinding binding_appbar = LayoutCustomToolbarBinding.bind(appbar);

      id = R.id.avail_referral_constraint;
      ConstraintLayout availReferralConstraint = rootView.findViewById(id);
      if (availReferralConstraint == null) {
        break missingId;
      }

      id = R.id.availtext;
      TextView availtext = rootView.findViewById(id);
      if (availtext == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copyconstraint;
      ConstraintLayout copyconstraint = rootView.findViewById(id);
      if (copyconstraint == null) {
        break missingId;
      }

      id = R.id.copyimage;
      ImageView copyimage = rootView.findViewById(id);
      if (copyimage == null) {
        break missingId;
      }

      id = R.id.copytext;
      TextView copytext = rootView.findViewById(id);
      if (copytext == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // A Guideline is a ConstraintLayout helper view, so it is found and checked like any other
      // child.
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = rootView.findViewById(id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orderedUserConstraint;
      ConstraintLayout orderedUserConstraint = rootView.findViewById(id);
      if (orderedUserConstraint == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // Typed as the circle-image view class, so the layout must declare that class under
      // profile_image for the assignment to compile against the found view.
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.referFreiend;
      TextView referFreiend = rootView.findViewById(id);
      if (referFreiend == null) {
        break missingId;
      }

      id = R.id.refferalCode;
      TextView refferalCode = rootView.findViewById(id);
      if (refferalCode == null) {
        break missingId;
      }

      id = R.id.refferalImage;
      ImageView refferalImage = rootView.findViewById(id);
      if (refferalImage == null) {
        break missingId;
      }

      // No lookup here; the root itself is cast. A layout whose root is not a ScrollView fails
      // with a ClassCastException, not the missing-id error, and id still holds the previous
      // lookup's value.
      ScrollView root = (ScrollView) rootView;

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ConstraintLayout sharebtn = rootView.findViewById(id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.signUpconstraint;
      ConstraintLayout signUpconstraint = rootView.findViewById(id);
      if (signUpconstraint == null) {
        break missingId;
      }

      id = R.id.sub_root;
      ConstraintLayout subRoot = rootView.findViewById(id);
      if (subRoot == null) {
        break missingId;
      }

      id = R.id.textViewLayout;
      ConstraintLayout textViewLayout = rootView.findViewById(id);
      if (textViewLayout == null) {
        break missingId;
      }

      id = R.id.textdescription;
      TextView textdescription = rootView.findViewById(id);
      if (textdescription == null) {
        break missingId;
      }

      id = R.id.tvOrderedUser;
      TextView tvOrderedUser = rootView.findViewById(id);
      if (tvOrderedUser == null) {
        break missingId;
      }

      id = R.id.tvsignUpUser;
      TextView tvsignUpUser = rootView.findViewById(id);
      if (tvsignUpUser == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field. Both the private field and root end
      // up referring to one object.
      return new FragmentLoyalityPointsBinding((ScrollView) rootView, binding_appbar,
          availReferralConstraint, availtext, bar, cardView, copyconstraint, copyimage, copytext,
          counter, description, guideline5, guideline6, imageView4, name, orderCount,
          orderedUserConstraint, profileImage, referFreiend, refferalCode, refferalImage, root,
          share, shareImg, sharebtn, signUpconstraint, subRoot, textViewLayout, textdescription,
          tvOrderedUser, tvsignUpUser, userCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form. For example, if counter is absent, id was set to R.id.counter just
    // before the break, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
