/*
 * Gives typed access to the views of the item_ratings_recycler layout, which include a ChipGroup,
 * a CircleImageView, a RatingBar, an EditText and a Spinner. inflate builds the layout and always
 * passes its root to bind. bind resolves each id in turn and stops at the first view that is
 * absent, reporting it by resource name in a NullPointerException. When every view is present,
 * bind builds one binding whose final fields all point into that single tree.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRatingsRecyclerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clTech, because bind passes the root view in for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupChoice;

  @NonNull
  public final CircleImageView civTech;

  /**
   * Not found by id: it is the layout root cast to ConstraintLayout, so it shares identity with
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clTech;

  @NonNull
  public final ImageView dropDownImg;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final RatingBar ratingsBar;

  @NonNull
  public final ConstraintLayout reasonsLayout;

  @NonNull
  public final Spinner reasonsSpArea;

  @NonNull
  public final TextView reasonsTxt;

  @NonNull
  public final TextView tvJobIdTech;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvServiceDetailsTech;

  @NonNull
  public final TextView tvTechName;

  /**
   * Typed only as View, so callers need a cast before they can use any subclass methods. Both view
   * and view1 are still required, and bind throws if either is absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ItemRatingsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupChoice, @NonNull CircleImageView civTech,
      @NonNull ConstraintLayout clTech, @NonNull ImageView dropDownImg, @NonNull EditText etComments,
      @NonNull RatingBar ratingsBar, @NonNull ConstraintLayout reasonsLayout,
      @NonNull Spinner reasonsSpArea, @NonNull TextView reasonsTxt, @NonNull TextView tvJobIdTech,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvServiceDetailsTech,
      @NonNull TextView tvTechName, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.chipGroupChoice = chipGroupChoice;
    this.civTech = civTech;
    this.clTech = clTech;
    this.dropDownImg = dropDownImg;
    this.etComments = etComments;
    this.ratingsBar = ratingsBar;
    this.reasonsLayout = reasonsLayout;
    this.reasonsSpArea = reasonsSpArea;
    this.reasonsTxt = reasonsTxt;
    this.tvJobIdTech = tvJobIdTech;
    this.tvOrderAmount = tvOrderAmount;
    this.tvServiceDetailsTech = tvServiceDetailsTech;
    this.tvTechName = tvTechName;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from its layout_ attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs. The
    // parent is used only for layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_ratings_recycler, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingsRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here leaves id holding the failed lookup and jumps past the return to the throw.
    // Only the first missing view in this order is ever named.
    missingId: {
      id = R.id.chip_group_choice;
      ChipGroup chipGroupChoice = rootView.findViewById(id);
      if (chipGroupChoice == null) {
        break missingId;
      }

      id = R.id.civTech;
      CircleImageView civTech = rootView.findViewById(id);
      if (civTech == null) {
        break missingId;
      }

      // Because this cast runs after the civTech lookup, a missing chip_group_choice or civTech is
      // reported before a wrong root type can raise ClassCastException.
      ConstraintLayout clTech = (ConstraintLayout) rootView;

      id = R.id.dropDownImg;
      ImageView dropDownImg = rootView.findViewById(id);
      if (dropDownImg == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.ratingsBar;
      RatingBar ratingsBar = rootView.findViewById(id);
      if (ratingsBar == null) {
        break missingId;
      }

      id = R.id.reasonsLayout;
      ConstraintLayout reasonsLayout = rootView.findViewById(id);
      if (reasonsLayout == null) {
        break missingId;
      }

      id = R.id.reasonsSpArea;
      Spinner reasonsSpArea = rootView.findViewById(id);
      if (reasonsSpArea == null) {
        break missingId;
      }

      id = R.id.reasonsTxt;
      TextView reasonsTxt = rootView.findViewById(id);
      if (reasonsTxt == null) {
        break missingId;
      }

      id = R.id.tvJobIdTech;
      TextView tvJobIdTech = rootView.findViewById(id);
      if (tvJobIdTech == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvServiceDetailsTech;
      TextView tvServiceDetailsTech = rootView.findViewById(id);
      if (tvServiceDetailsTech == null) {
        break missingId;
      }

      id = R.id.tvTechName;
      TextView tvTechName = rootView.findViewById(id);
      if (tvTechName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemRatingsRecyclerBinding((ConstraintLayout) rootView, chipGroupChoice, civTech,
          clTech, dropDownImg, etComments, ratingsBar, reasonsLayout, reasonsSpArea, reasonsTxt,
          tvJobIdTech, tvOrderAmount, tvServiceDetailsTech, tvTechName, view, view1);
    }
    // For example, if chip_group_choice is found but civTech is not, the break leaves id at
    // R.id.civTech. The message then ends with that id's full resource name in package:id/civTech
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
