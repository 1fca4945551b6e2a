/*
 * Holds references to the seventeen child views of the item_service_order layout under a
 * ConstraintLayout root. These include a CircleImageView from the circleimageview library, two
 * inner ConstraintLayouts, twelve text views and two plain views. inflate creates the tree, and
 * bind resolves every child by id in one pass. If any child is absent, no holder is built and an
 * exception names that id.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set only by the private constructor, which only bind calls after all
 * lookups succeed, so no field is null on a returned instance.
 */
public final class ItemServiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the circleimageview library; if a layout entry of another view class
   * carries this id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView civTech;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clTech;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValueTech;

  @NonNull
  public final TextView tvJobIdTech;

  @NonNull
  public final TextView tvOrderStatusTech;

  @NonNull
  public final TextView tvServiceDetails;

  @NonNull
  public final TextView tvServiceDetailsTech;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValueTech;

  @NonNull
  public final TextView tvTechJobAmount;

  @NonNull
  public final TextView tvTechName;

  /**
   * view and view1 are typed as plain View, so bind accepts any view class for these two ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Takes the references in the order bind finds them. The parameters are positional, so adding a
   * view means changing this list, the fields and the call in bind together.
   */
  private ItemServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civTech, @NonNull ConstraintLayout clOrder,
      @NonNull ConstraintLayout clTech, @NonNull TextView tvAdd, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationValueTech, @NonNull TextView tvJobIdTech,
      @NonNull TextView tvOrderStatusTech, @NonNull TextView tvServiceDetails,
      @NonNull TextView tvServiceDetailsTech, @NonNull TextView tvServiceName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeValueTech,
      @NonNull TextView tvTechJobAmount, @NonNull TextView tvTechName, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.civTech = civTech;
    this.clOrder = clOrder;
    this.clTech = clTech;
    this.tvAdd = tvAdd;
    this.tvDuration = tvDuration;
    this.tvDurationValueTech = tvDurationValueTech;
    this.tvJobIdTech = tvJobIdTech;
    this.tvOrderStatusTech = tvOrderStatusTech;
    this.tvServiceDetails = tvServiceDetails;
    this.tvServiceDetailsTech = tvServiceDetailsTech;
    this.tvServiceName = tvServiceName;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValueTech = tvStartTimeValueTech;
    this.tvTechJobAmount = tvTechJobAmount;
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
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView below attaches instead. So
    // attachToParent true requires a non-null parent, while a null parent means the root gets no
    // layout params from a parent.
    View root = inflater.inflate(R.layout.item_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and each null result breaks out of this block to the
    // throw below, skipping the constructor. Lookups run in field order, so only the first absent
    // view is reported even if several are missing.
    missingId: {
      id = R.id.civTech;
      CircleImageView civTech = rootView.findViewById(id);
      if (civTech == null) {
        break missingId;
      }

      id = R.id.clOrder;
      ConstraintLayout clOrder = rootView.findViewById(id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.clTech;
      ConstraintLayout clTech = rootView.findViewById(id);
      if (clTech == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationValueTech;
      TextView tvDurationValueTech = rootView.findViewById(id);
      if (tvDurationValueTech == null) {
        break missingId;
      }

      id = R.id.tvJobIdTech;
      TextView tvJobIdTech = rootView.findViewById(id);
      if (tvJobIdTech == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusTech;
      TextView tvOrderStatusTech = rootView.findViewById(id);
      if (tvOrderStatusTech == null) {
        break missingId;
      }

      id = R.id.tvServiceDetails;
      TextView tvServiceDetails = rootView.findViewById(id);
      if (tvServiceDetails == null) {
        break missingId;
      }

      id = R.id.tvServiceDetailsTech;
      TextView tvServiceDetailsTech = rootView.findViewById(id);
      if (tvServiceDetailsTech == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeValueTech;
      TextView tvStartTimeValueTech = rootView.findViewById(id);
      if (tvStartTimeValueTech == null) {
        break missingId;
      }

      id = R.id.tvTechJobAmount;
      TextView tvTechJobAmount = rootView.findViewById(id);
      if (tvTechJobAmount == null) {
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

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here, after all seventeen lookups have passed.
      return new ItemServiceOrderBinding((ConstraintLayout) rootView, civTech, clOrder, clTech,
          tvAdd, tvDuration, tvDurationValueTech, tvJobIdTech, tvOrderStatusTech, tvServiceDetails,
          tvServiceDetailsTech, tvServiceName, tvStartTime, tvStartTimeValueTech, tvTechJobAmount,
          tvTechName, view, view1);
    }
    // Runs only after a break. Example: if the first fourteen lookups succeed and tvTechName is
    // absent, id equals R.id.tvTechName. The message then reads the prefix followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
