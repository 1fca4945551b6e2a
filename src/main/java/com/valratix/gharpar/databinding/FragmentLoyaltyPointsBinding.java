/*
 * Holds typed references to the views of the fragment_loyalty_points layout, so callers use fields
 * instead of repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * each required id under the root in a fixed order and wraps the included toolbar in its own
 * LayoutCustomToolbarBinding. It then either passes every view to the private constructor or
 * throws, naming the first id it could not find. The layout root must be a SwipeRefreshLayout,
 * which is exposed both through getRoot and through the refresh field.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLoyaltyPointsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as the refresh field,
   * because bind casts the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not a view but a nested binding, built by LayoutCustomToolbarBinding.bind over the view with
   * id appbar, so the toolbar's children are reached as appbar's fields.
   */
  @NonNull
  public final LayoutCustomToolbarBinding appbar;

  @NonNull
  public final TextView applyReferralCode;

  /**
   * Unlike the root, this ConstraintLayout is found under the root by R.id.container, so it is a
   * descendant and not the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final TextView firstOrderDiscount;

  @NonNull
  public final ImageView firstOrderImg;

  @NonNull
  public final TextView firstOrderLabel;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout milestoneOne;

  @NonNull
  public final ProgressBar milestoneOneProgress;

  @NonNull
  public final ImageView milestoneOneProgressStep;

  @NonNull
  public final TextView milestoneOneTitle;

  @NonNull
  public final TextView milestoneOneTitle2;

  @NonNull
  public final ProgressBar milestoneThreeProgress;

  @NonNull
  public final ImageView milestoneThreeProgressStep;

  @NonNull
  public final ProgressBar milestoneTwoProgress;

  @NonNull
  public final ImageView milestoneTwoProgressStep;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout orderedUsers;

  @NonNull
  public final TextView orderedUsersCount;

  @NonNull
  public final TextView orderedUsersLabel;

  @NonNull
  public final ConstraintLayout redeem;

  @NonNull
  public final ConstraintLayout redeemFreeServiceCard;

  @NonNull
  public final TextView redeemFreeServiceCardDesc;

  @NonNull
  public final TextView redeemFreeServiceCardTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast; shareCardLock and seperator1 are handled the same way.
   */
  @NonNull
  public final View redeemFreeServiceLock;

  @NonNull
  public final TextView redeemedFreeServicesCount;

  @NonNull
  public final TextView redeemedFreeServicesLabel;

  @NonNull
  public final TextView refById;

  @NonNull
  public final TextView refByName;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final ConstraintLayout referralCodeCard;

  @NonNull
  public final TextView referralCodeCardNote;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Despite its name, this is the ConstraintLayout with id R.id.root found under the layout root;
   * getRoot returns the SwipeRefreshLayout, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView secondOrderDiscount;

  @NonNull
  public final ImageView secondOrderImg;

  @NonNull
  public final TextView secondOrderLabel;

  @NonNull
  public final View seperator1;

  @NonNull
  public final TextView share;

  @NonNull
  public final ConstraintLayout shareCard;

  @NonNull
  public final View shareCardLock;

  @NonNull
  public final TextView shareCardTitle;

  @NonNull
  public final ConstraintLayout signupUsers;

  @NonNull
  public final TextView signupUsersCount;

  @NonNull
  public final TextView signupUsersLabel;

  @NonNull
  public final TextView thirdOrderDiscount;

  @NonNull
  public final ImageView thirdOrderImg;

  @NonNull
  public final TextView thirdOrderLabel;

  @NonNull
  public final ConstraintLayout userCard;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type (TextView, ImageView, ConstraintLayout), so swapping two of them in the call from bind
   * still compiles but wires fields to the wrong views.
   */
  private FragmentLoyaltyPointsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCustomToolbarBinding appbar, @NonNull TextView applyReferralCode,
      @NonNull ConstraintLayout container, @NonNull TextView desc, @NonNull EditText etReferralCode,
      @NonNull TextView firstOrderDiscount, @NonNull ImageView firstOrderImg,
      @NonNull TextView firstOrderLabel, @NonNull CircleImageView image,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout milestoneOne,
      @NonNull ProgressBar milestoneOneProgress, @NonNull ImageView milestoneOneProgressStep,
      @NonNull TextView milestoneOneTitle, @NonNull TextView milestoneOneTitle2,
      @NonNull ProgressBar milestoneThreeProgress, @NonNull ImageView milestoneThreeProgressStep,
      @NonNull ProgressBar milestoneTwoProgress, @NonNull ImageView milestoneTwoProgressStep,
      @NonNull TextView name, @NonNull ConstraintLayout orderedUsers,
      @NonNull TextView orderedUsersCount, @NonNull TextView orderedUsersLabel,
      @NonNull ConstraintLayout redeem, @NonNull ConstraintLayout redeemFreeServiceCard,
      @NonNull TextView redeemFreeServiceCardDesc, @NonNull TextView redeemFreeServiceCardTitle,
      @NonNull View redeemFreeServiceLock, @NonNull TextView redeemedFreeServicesCount,
      @NonNull TextView redeemedFreeServicesLabel, @NonNull TextView refById,
      @NonNull TextView refByName, @NonNull TextView referralCode,
      @NonNull ConstraintLayout referralCodeCard, @NonNull TextView referralCodeCardNote,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scrollView2, @NonNull TextView secondOrderDiscount,
      @NonNull ImageView secondOrderImg, @NonNull TextView secondOrderLabel,
      @NonNull View seperator1, @NonNull TextView share, @NonNull ConstraintLayout shareCard,
      @NonNull View shareCardLock, @NonNull TextView shareCardTitle,
      @NonNull ConstraintLayout signupUsers, @NonNull TextView signupUsersCount,
      @NonNull TextView signupUsersLabel, @NonNull TextView thirdOrderDiscount,
      @NonNull ImageView thirdOrderImg, @NonNull TextView thirdOrderLabel,
      @NonNull ConstraintLayout userCard) {
    // Plain assignments with no null checks; bind reaches this constructor only after every lookup
    // has returned a non-null view.
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyReferralCode = applyReferralCode;
    this.container = container;
    this.desc = desc;
    this.etReferralCode = etReferralCode;
    this.firstOrderDiscount = firstOrderDiscount;
    this.firstOrderImg = firstOrderImg;
    this.firstOrderLabel = firstOrderLabel;
    this.image = image;
    this.imageView4 = imageView4;
    this.milestoneOne = milestoneOne;
    this.milestoneOneProgress = milestoneOneProgress;
    this.milestoneOneProgressStep = milestoneOneProgressStep;
    this.milestoneOneTitle = milestoneOneTitle;
    this.milestoneOneTitle2 = milestoneOneTitle2;
    this.milestoneThreeProgress = milestoneThreeProgress;
    this.milestoneThreeProgressStep = milestoneThreeProgressStep;
    this.milestoneTwoProgress = milestoneTwoProgress;
    this.milestoneTwoProgressStep = milestoneTwoProgressStep;
    this.name = name;
    this.orderedUsers = orderedUsers;
    this.orderedUsersCount = orderedUsersCount;
    this.orderedUsersLabel = orderedUsersLabel;
    this.redeem = redeem;
    this.redeemFreeServiceCard = redeemFreeServiceCard;
    this.redeemFreeServiceCardDesc = redeemFreeServiceCardDesc;
    this.redeemFreeServiceCardTitle = redeemFreeServiceCardTitle;
    this.redeemFreeServiceLock = redeemFreeServiceLock;
    this.redeemedFreeServicesCount = redeemedFreeServicesCount;
    this.redeemedFreeServicesLabel = redeemedFreeServicesLabel;
    this.refById = refById;
    this.refByName = refByName;
    this.referralCode = referralCode;
    this.referralCodeCard = referralCodeCard;
    this.referralCodeCardNote = referralCodeCardNote;
    this.refresh = refresh;
    this.root = root;
    this.scrollView2 = scrollView2;
    this.secondOrderDiscount = secondOrderDiscount;
    this.secondOrderImg = secondOrderImg;
    this.secondOrderLabel = secondOrderLabel;
    this.seperator1 = seperator1;
    this.share = share;
    this.shareCard = shareCard;
    this.shareCardLock = shareCardLock;
    this.shareCardTitle = shareCardTitle;
    this.signupUsers = signupUsers;
    this.signupUsersCount = signupUsersCount;
    this.signupUsersLabel = signupUsersLabel;
    this.thirdOrderDiscount = thirdOrderDiscount;
    this.thirdOrderImg = thirdOrderImg;
    this.thirdOrderLabel = thirdOrderLabel;
    this.userCard = userCard;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers can use
   * refresh-specific methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because
    // LayoutInflater.inflate returns the parent rather than the layout root when it attaches.
    // Passing the parent still lets the root pick up layout params from it.
    View root = inflater.inflate(R.layout.fragment_loyalty_points, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root either way, so the lookups are the same whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPointsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed lookup the code below the block
    // can report which id was missing. Every break follows an assignment to it, which keeps it
    // definitely assigned there.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the
    // exception below; only a run in which every lookup succeeds returns normally.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // LayoutCustomToolbarBinding.bind may throw for the toolbar's own missing children before
      // the remaining ids of this layout are checked.
      LayoutCustomToolbarBinding binding_appbar = LayoutCustomToolbarBinding.bind(appbar);

      // Each step sets id before its lookup, so a failed lookup leaves its own id behind. For
      // example, if applyReferralCode and etReferralCode were both absent, the block breaks here
      // with id equal to R.id.applyReferralCode, and only that first missing id is reported.
      id = R.id.applyReferralCode;
      TextView applyReferralCode = rootView.findViewById(id);
      if (applyReferralCode == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      EditText etReferralCode = rootView.findViewById(id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.firstOrderDiscount;
      TextView firstOrderDiscount = rootView.findViewById(id);
      if (firstOrderDiscount == null) {
        break missingId;
      }

      id = R.id.firstOrderImg;
      ImageView firstOrderImg = rootView.findViewById(id);
      if (firstOrderImg == null) {
        break missingId;
      }

      id = R.id.firstOrderLabel;
      TextView firstOrderLabel = rootView.findViewById(id);
      if (firstOrderLabel == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as milestone_one or milestone_one_title2, map to
      // camelCase fields; renaming an id in the layout leaves this R.id reference unresolved until
      // this lookup is changed to match.
      id = R.id.milestone_one;
      ConstraintLayout milestoneOne = rootView.findViewById(id);
      if (milestoneOne == null) {
        break missingId;
      }

      id = R.id.milestoneOneProgress;
      ProgressBar milestoneOneProgress = rootView.findViewById(id);
      if (milestoneOneProgress == null) {
        break missingId;
      }

      id = R.id.milestoneOneProgressStep;
      ImageView milestoneOneProgressStep = rootView.findViewById(id);
      if (milestoneOneProgressStep == null) {
        break missingId;
      }

      id = R.id.milestone_one_title;
      TextView milestoneOneTitle = rootView.findViewById(id);
      if (milestoneOneTitle == null) {
        break missingId;
      }

      id = R.id.milestone_one_title2;
      TextView milestoneOneTitle2 = rootView.findViewById(id);
      if (milestoneOneTitle2 == null) {
        break missingId;
      }

      id = R.id.milestoneThreeProgress;
      ProgressBar milestoneThreeProgress = rootView.findViewById(id);
      if (milestoneThreeProgress == null) {
        break missingId;
      }

      id = R.id.milestoneThreeProgressStep;
      ImageView milestoneThreeProgressStep = rootView.findViewById(id);
      if (milestoneThreeProgressStep == null) {
        break missingId;
      }

      id = R.id.milestoneTwoProgress;
      ProgressBar milestoneTwoProgress = rootView.findViewById(id);
      if (milestoneTwoProgress == null) {
        break missingId;
      }

      id = R.id.milestoneTwoProgressStep;
      ImageView milestoneTwoProgressStep = rootView.findViewById(id);
      if (milestoneTwoProgressStep == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ordered_users;
      ConstraintLayout orderedUsers = rootView.findViewById(id);
      if (orderedUsers == null) {
        break missingId;
      }

      id = R.id.ordered_users_count;
      TextView orderedUsersCount = rootView.findViewById(id);
      if (orderedUsersCount == null) {
        break missingId;
      }

      id = R.id.ordered_users_label;
      TextView orderedUsersLabel = rootView.findViewById(id);
      if (orderedUsersLabel == null) {
        break missingId;
      }

      id = R.id.redeem;
      ConstraintLayout redeem = rootView.findViewById(id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.redeem_free_service_card;
      ConstraintLayout redeemFreeServiceCard = rootView.findViewById(id);
      if (redeemFreeServiceCard == null) {
        break missingId;
      }

      id = R.id.redeem_free_service_card_desc;
      TextView redeemFreeServiceCardDesc = rootView.findViewById(id);
      if (redeemFreeServiceCardDesc == null) {
        break missingId;
      }

      id = R.id.redeem_free_service_card_title;
      TextView redeemFreeServiceCardTitle = rootView.findViewById(id);
      if (redeemFreeServiceCardTitle == null) {
        break missingId;
      }

      id = R.id.redeem_free_service_lock;
      View redeemFreeServiceLock = rootView.findViewById(id);
      if (redeemFreeServiceLock == null) {
        break missingId;
      }

      id = R.id.redeemed_free_services_count;
      TextView redeemedFreeServicesCount = rootView.findViewById(id);
      if (redeemedFreeServicesCount == null) {
        break missingId;
      }

      id = R.id.redeemed_free_services_label;
      TextView redeemedFreeServicesLabel = rootView.findViewById(id);
      if (redeemedFreeServicesLabel == null) {
        break missingId;
      }

      id = R.id.ref_by_id;
      TextView refById = rootView.findViewById(id);
      if (refById == null) {
        break missingId;
      }

      id = R.id.ref_by_name;
      TextView refByName = rootView.findViewById(id);
      if (refByName == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = rootView.findViewById(id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_code_card;
      ConstraintLayout referralCodeCard = rootView.findViewById(id);
      if (referralCodeCard == null) {
        break missingId;
      }

      id = R.id.referral_code_card_note;
      TextView referralCodeCardNote = rootView.findViewById(id);
      if (referralCodeCardNote == null) {
        break missingId;
      }

      // The refresh view is the root itself, taken by a cast and not looked up, so it has no
      // missing-id check. A root of another class throws ClassCastException here, but only if
      // every earlier lookup succeeded.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      // findViewById searches the root and its descendants, so this returns the first view
      // carrying R.id.root in that search.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.secondOrderDiscount;
      TextView secondOrderDiscount = rootView.findViewById(id);
      if (secondOrderDiscount == null) {
        break missingId;
      }

      id = R.id.secondOrderImg;
      ImageView secondOrderImg = rootView.findViewById(id);
      if (secondOrderImg == null) {
        break missingId;
      }

      id = R.id.secondOrderLabel;
      TextView secondOrderLabel = rootView.findViewById(id);
      if (secondOrderLabel == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = rootView.findViewById(id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_card;
      ConstraintLayout shareCard = rootView.findViewById(id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_card_lock;
      View shareCardLock = rootView.findViewById(id);
      if (shareCardLock == null) {
        break missingId;
      }

      id = R.id.share_card_title;
      TextView shareCardTitle = rootView.findViewById(id);
      if (shareCardTitle == null) {
        break missingId;
      }

      id = R.id.signup_users;
      ConstraintLayout signupUsers = rootView.findViewById(id);
      if (signupUsers == null) {
        break missingId;
      }

      id = R.id.signup_users_count;
      TextView signupUsersCount = rootView.findViewById(id);
      if (signupUsersCount == null) {
        break missingId;
      }

      id = R.id.signup_users_label;
      TextView signupUsersLabel = rootView.findViewById(id);
      if (signupUsersLabel == null) {
        break missingId;
      }

      id = R.id.thirdOrderDiscount;
      TextView thirdOrderDiscount = rootView.findViewById(id);
      if (thirdOrderDiscount == null) {
        break missingId;
      }

      id = R.id.thirdOrderImg;
      ImageView thirdOrderImg = rootView.findViewById(id);
      if (thirdOrderImg == null) {
        break missingId;
      }

      id = R.id.thirdOrderLabel;
      TextView thirdOrderLabel = rootView.findViewById(id);
      if (thirdOrderLabel == null) {
        break missingId;
      }

      id = R.id.user_card;
      ConstraintLayout userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; since refresh came from the same cast,
      // both fields end up as one object.
      return new FragmentLoyaltyPointsBinding((SwipeRefreshLayout) rootView, binding_appbar,
          applyReferralCode, container, desc, etReferralCode, firstOrderDiscount, firstOrderImg,
          firstOrderLabel, image, imageView4, milestoneOne, milestoneOneProgress,
          milestoneOneProgressStep, milestoneOneTitle, milestoneOneTitle2, milestoneThreeProgress,
          milestoneThreeProgressStep, milestoneTwoProgress, milestoneTwoProgressStep, name,
          orderedUsers, orderedUsersCount, orderedUsersLabel, redeem, redeemFreeServiceCard,
          redeemFreeServiceCardDesc, redeemFreeServiceCardTitle, redeemFreeServiceLock,
          redeemedFreeServicesCount, redeemedFreeServicesLabel, refById, refByName, referralCode,
          referralCodeCard, referralCodeCardNote, refresh, root, scrollView2, secondOrderDiscount,
          secondOrderImg, secondOrderLabel, seperator1, share, shareCard, shareCardLock,
          shareCardTitle, signupUsers, signupUsersCount, signupUsersLabel, thirdOrderDiscount,
          thirdOrderImg, thirdOrderLabel, userCard);
    }
    // Turns the failing id into its full resource name in the package:type/entry form, so a
    // missing ordered_users view is reported as com.valratix.gharpar:id/ordered_users.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
