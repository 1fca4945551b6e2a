/*
 * Keeps direct references to the widgets of the schedule-service layout,
 * R.layout.fragment_schedule_service, so screen code can reach them without doing its own lookups.
 * You get an instance in one of two ways: inflate builds the view tree detached and passes its
 * root to bind, or you call bind on a tree that already exists. bind looks up each required id
 * below the root in a fixed order, then passes the results to the private constructor, which only
 * stores them. The toolbar is wrapped in its own LayoutCustomToolbarBinding. Every field is final,
 * so an instance stays tied to the one tree it was bound from.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentScheduleServiceBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout. getRoot returns it,
   * and it is not one of the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHasAddress;

  @NonNull
  public final ConstraintLayout clNoAddress;

  @NonNull
  public final CardView cvContactDetails;

  @NonNull
  public final CardView cvSelectTime;

  /**
   * Looked up by the id dates_recycler_view, not by the field's camel-case spelling, so the layout
   * has to keep that snake_case id.
   */
  @NonNull
  public final RecyclerView datesRecyclerView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Looked up by the id et_special_instruction, so renaming that id in the layout breaks bind even
   * though this field name is unchanged.
   */
  @NonNull
  public final EditText etSpecialInstruction;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final Spinner spArea;

  /**
   * This field is a nested binding, not a widget. bind builds it by passing the view with id
   * toolbarLayout to LayoutCustomToolbarBinding.bind.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactDetails;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursMinuteSeparator;

  @NonNull
  public final TextView tvMeridian;

  @NonNull
  public final TextView tvMinuteMeridianSeparator;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPlaceOder;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSpecialInstructions;

  /**
   * Typed as plain View, so any widget class carrying R.id.view is accepted, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged and
   * checks nothing, because bind has already rejected missing views.
   */
  private FragmentScheduleServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHasAddress, @NonNull ConstraintLayout clNoAddress,
      @NonNull CardView cvContactDetails, @NonNull CardView cvSelectTime,
      @NonNull RecyclerView datesRecyclerView, @NonNull EditText etAddress,
      @NonNull EditText etPhoneNumber, @NonNull EditText etSpecialInstruction,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvAddress, @NonNull Spinner spArea,
      @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvContactDetails, @NonNull TextView tvCountryCode, @NonNull TextView tvHours,
      @NonNull TextView tvHoursMinuteSeparator, @NonNull TextView tvMeridian,
      @NonNull TextView tvMinuteMeridianSeparator, @NonNull TextView tvMinutes,
      @NonNull TextView tvMonth, @NonNull TextView tvPlaceOder, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectTime, @NonNull TextView tvSpecialInstructions, @NonNull View view) {
    this.rootView = rootView;
    this.clHasAddress = clHasAddress;
    this.clNoAddress = clNoAddress;
    this.cvContactDetails = cvContactDetails;
    this.cvSelectTime = cvSelectTime;
    this.datesRecyclerView = datesRecyclerView;
    this.etAddress = etAddress;
    this.etPhoneNumber = etPhoneNumber;
    this.etSpecialInstruction = etSpecialInstruction;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.rlAddress = rlAddress;
    this.rlCalendar = rlCalendar;
    this.rvAddress = rvAddress;
    this.spArea = spArea;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvContactDetails = tvContactDetails;
    this.tvCountryCode = tvCountryCode;
    this.tvHours = tvHours;
    this.tvHoursMinuteSeparator = tvHoursMinuteSeparator;
    this.tvMeridian = tvMeridian;
    this.tvMinuteMeridianSeparator = tvMinuteMeridianSeparator;
    this.tvMinutes = tvMinutes;
    this.tvMonth = tvMonth;
    this.tvPlaceOder = tvPlaceOder;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
    this.tvSpecialInstructions = tvSpecialInstructions;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no container
   * layout params for the root, and the root is left detached.
   */
  @NonNull
  public static FragmentScheduleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so LayoutInflater returns the layout's own root
   * rather than the parent, and attaches it by hand only when asked. parent is still used to build
   * layout params. Passing attachToParent true requires a non-null parent, since addView is called
   * on it. The root is added before bind runs, so a missing id throws while the root is already
   * inside the parent.
   */
  @NonNull
  public static FragmentScheduleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every null check breaks out of this labelled block and skips its return. Control reaches the
    // throw only after a lookup has failed.
    missingId: {
      id = R.id.clHasAddress;
      ConstraintLayout clHasAddress = rootView.findViewById(id);
      if (clHasAddress == null) {
        break missingId;
      }

      id = R.id.clNoAddress;
      ConstraintLayout clNoAddress = rootView.findViewById(id);
      if (clNoAddress == null) {
        break missingId;
      }

      id = R.id.cvContactDetails;
      CardView cvContactDetails = rootView.findViewById(id);
      if (cvContactDetails == null) {
        break missingId;
      }

      id = R.id.cvSelectTime;
      CardView cvSelectTime = rootView.findViewById(id);
      if (cvSelectTime == null) {
        break missingId;
      }

      id = R.id.dates_recycler_view;
      RecyclerView datesRecyclerView = rootView.findViewById(id);
      if (datesRecyclerView == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_special_instruction;
      EditText etSpecialInstruction = rootView.findViewById(id);
      if (etSpecialInstruction == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreviousMonth;
      ImageView ivPreviousMonth = rootView.findViewById(id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlCalendar;
      RelativeLayout rlCalendar = rootView.findViewById(id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.spArea;
      Spinner spArea = rootView.findViewById(id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Kept as a plain View because only the nested binding needs its type. If
      // LayoutCustomToolbarBinding.bind throws, the lookups after the toolbar never run.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactDetails;
      TextView tvContactDetails = rootView.findViewById(id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHoursMinuteSeparator;
      TextView tvHoursMinuteSeparator = rootView.findViewById(id);
      if (tvHoursMinuteSeparator == null) {
        break missingId;
      }

      id = R.id.tvMeridian;
      TextView tvMeridian = rootView.findViewById(id);
      if (tvMeridian == null) {
        break missingId;
      }

      id = R.id.tvMinuteMeridianSeparator;
      TextView tvMinuteMeridianSeparator = rootView.findViewById(id);
      if (tvMinuteMeridianSeparator == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPlaceOder;
      TextView tvPlaceOder = rootView.findViewById(id);
      if (tvPlaceOder == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvSpecialInstructions;
      TextView tvSpecialInstructions = rootView.findViewById(id);
      if (tvSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new FragmentScheduleServiceBinding((ConstraintLayout) rootView, clHasAddress,
          clNoAddress, cvContactDetails, cvSelectTime, datesRecyclerView, etAddress, etPhoneNumber,
          etSpecialInstruction, ivNextMonth, ivPreviousMonth, rlAddress, rlCalendar, rvAddress,
          spArea, binding_toolbarLayout, tvAddress, tvContactDetails, tvCountryCode, tvHours,
          tvHoursMinuteSeparator, tvMeridian, tvMinuteMeridianSeparator, tvMinutes, tvMonth,
          tvPlaceOder, tvSelectDate, tvSelectTime, tvSpecialInstructions, view);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a full
    // name. If tvMonth were absent, the name would end in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so the message says which layout
    // id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
