/*
 * Inflates or wraps the item_booking_recycler view tree and keeps typed references to ten of its
 * children plus its root ConstraintLayout, so callers read fields instead of calling findViewById.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order and builds
 * the holder only when all are present. The first missing child ends the lookups and is reported
 * in a NullPointerException.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemBookingRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvShowDetails;

  @NonNull
  public final ImageView giftHamper;

  @NonNull
  public final RelativeLayout rlShowDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and each field receives a view bind has
   * already checked for null.
   */
  private ItemBookingRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvShowDetails, @NonNull ImageView giftHamper,
      @NonNull RelativeLayout rlShowDetails, @NonNull TextView tvDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvServiceName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvShowDetails = cvShowDetails;
    this.giftHamper = giftHamper;
    this.rlShowDetails = rlShowDetails;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvServiceName = tvServiceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into
    // LayoutParams, and nothing is attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: when attaching, LayoutInflater returns the parent rather
    // than the new item, so attaching is done separately below and root stays the item's own top
    // view.
    View root = inflater.inflate(R.layout.item_booking_recycler, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any failed lookup breaks past the return into the error
    // path, so reaching the return means all ten views were found.
    missingId: {
      id = R.id.cvDate;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cvShowDetails;
      CardView cvShowDetails = rootView.findViewById(id);
      if (cvShowDetails == null) {
        break missingId;
      }

      id = R.id.gift_hamper;
      ImageView giftHamper = rootView.findViewById(id);
      if (giftHamper == null) {
        break missingId;
      }

      id = R.id.rlShowDetails;
      RelativeLayout rlShowDetails = rootView.findViewById(id);
      if (rlShowDetails == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBookingRecyclerBinding((ConstraintLayout) rootView, cvDate, cvShowDetails,
          giftHamper, rlShowDetails, tvDate, tvOrderId, tvOrderPrice, tvOrderStatus, tvServiceName,
          tvTime);
    }
    // Example: if cvDate through rlShowDetails are found but tvDate is not, id still holds
    // R.id.tvDate, and the message is "Missing required view with ID: " followed by its full
    // resource name, in the package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
