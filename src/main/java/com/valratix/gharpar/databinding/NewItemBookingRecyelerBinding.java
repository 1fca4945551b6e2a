/*
 * Holds typed references to the views of the new_item_booking_recyeler layout, so callers read
 * them as fields instead of looking each one up by ID. An instance comes only from inflate or
 * bind. inflate builds the layout from its resource and hands the root to bind. bind finds every
 * required child under that root and throws at the first one that is absent. All fields are final
 * and set once, so a returned binding has every view present.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class NewItemBookingRecyelerBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed through getRoot; it is cast to
   * ConstraintLayout, so it is the layout's outermost element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvShowDetails;

  @NonNull
  public final ConstraintLayout lowerLayout;

  @NonNull
  public final TextView pendingAmount;

  @NonNull
  public final TextView pendinglabel;

  @NonNull
  public final TextView statusOrder;

  @NonNull
  public final TextView statuslabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout upperLayout;

  /**
   * Private, so an instance exists only after bind has checked every view as non-null; the
   * constructor only stores the references.
   */
  private NewItemBookingRecyelerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPay, @NonNull CardView cvDate, @NonNull CardView cvShowDetails,
      @NonNull ConstraintLayout lowerLayout, @NonNull TextView pendingAmount,
      @NonNull TextView pendinglabel, @NonNull TextView statusOrder, @NonNull TextView statuslabel,
      @NonNull TextView tvDate, @NonNull TextView tvOrderId, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvServiceName, @NonNull TextView tvTime,
      @NonNull ConstraintLayout upperLayout) {
    this.rootView = rootView;
    this.clPay = clPay;
    this.cvDate = cvDate;
    this.cvShowDetails = cvShowDetails;
    this.lowerLayout = lowerLayout;
    this.pendingAmount = pendingAmount;
    this.pendinglabel = pendinglabel;
    this.statusOrder = statusOrder;
    this.statuslabel = statuslabel;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderPrice = tvOrderPrice;
    this.tvServiceName = tvServiceName;
    this.tvTime = tvTime;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemBookingRecyelerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemBookingRecyelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, while attachToRoot stays false. Attaching
    // is done separately below because inflating with attachToRoot true would return the parent,
    // not the layout root that bind needs.
    View root = inflater.inflate(R.layout.new_item_booking_recyeler, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemBookingRecyelerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup first stores its ID in id. For example, if clPay and cvDate are found but
    // cvShowDetails is null, the break leaves id equal to R.id.cvShowDetails, and the code after
    // the block reports that name.
    missingId: {
      id = R.id.clPay;
      // findViewById checks rootView and all its descendants, so the ID may sit at any depth of
      // the layout.
      ConstraintLayout clPay = rootView.findViewById(id);
      if (clPay == null) {
        break missingId;
      }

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

      id = R.id.lowerLayout;
      ConstraintLayout lowerLayout = rootView.findViewById(id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.pendingAmount;
      TextView pendingAmount = rootView.findViewById(id);
      if (pendingAmount == null) {
        break missingId;
      }

      id = R.id.pendinglabel;
      TextView pendinglabel = rootView.findViewById(id);
      if (pendinglabel == null) {
        break missingId;
      }

      id = R.id.statusOrder;
      TextView statusOrder = rootView.findViewById(id);
      if (statusOrder == null) {
        break missingId;
      }

      id = R.id.statuslabel;
      TextView statuslabel = rootView.findViewById(id);
      if (statuslabel == null) {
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

      id = R.id.upperLayout;
      ConstraintLayout upperLayout = rootView.findViewById(id);
      if (upperLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewItemBookingRecyelerBinding((ConstraintLayout) rootView, clPay, cvDate,
          cvShowDetails, lowerLayout, pendingAmount, pendinglabel, statusOrder, statuslabel, tvDate,
          tvOrderId, tvOrderPrice, tvServiceName, tvTime, upperLayout);
    }
    // This point is reached only through a break, so id always holds the ID that failed;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
