/*
 * Binds the dialog_first_time_discount layout, a CardView holding two buttons and a Lottie
 * animation view, to final typed fields. inflate builds the tree from that layout and passes it to
 * bind. bind looks up the three children by ID and throws on the first missing one, and it can
 * also wrap a tree inflated elsewhere. Callers reach the animation and both buttons through these
 * fields and use getRoot for the dialog content.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valratix.gharpar.R;

public final class DialogFirstTimeDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGetDiscount;

  /**
   * This typed field comes from the Lottie library, so the layout must declare a
   * LottieAnimationView, or a subclass of it, under this ID.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final Button notNowButton;

  private DialogFirstTimeDiscountBinding(@NonNull CardView rootView, @NonNull Button btnGetDiscount,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull Button notNowButton) {
    this.rootView = rootView;
    this.btnGetDiscount = btnGetDiscount;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.notNowButton = notNowButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTimeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTimeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the bound view is the inflated root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_first_time_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnGetDiscount;
      Button btnGetDiscount = rootView.findViewById(id);
      if (btnGetDiscount == null) {
        break missingId;
      }

      // If a view under this ID is not a LottieAnimationView, the assignment cast throws
      // ClassCastException rather than producing the missing-view error.
      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = rootView.findViewById(id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups have succeeded, and it fails if the
      // root is not a CardView.
      return new DialogFirstTimeDiscountBinding((CardView) rootView, btnGetDiscount,
          lottieAnimationView2, notNowButton);
    }
    // id keeps the ID of the failed lookup. For example, if only notNowButton is absent, the
    // message carries its package:id/notNowButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
