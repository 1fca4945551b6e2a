/*
 * Binds item_intro_instructions_screens to a holder with a LottieAnimationView and a TextView.
 * inflate builds the tree and calls bind, which looks up both children by id and constructs the
 * binding. If a child cannot be found, bind throws instead, naming the first one it could not
 * find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valratix.gharpar.R;

public final class ItemIntroInstructionsScreensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView introLottieView;

  @NonNull
  public final TextView introTextView;

  private ItemIntroInstructionsScreensBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView introLottieView, @NonNull TextView introTextView) {
    this.rootView = rootView;
    this.introLottieView = introLottieView;
    this.introTextView = introTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroInstructionsScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroInstructionsScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attachToRoot is false; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_intro_instructions_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroInstructionsScreensBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If intro_lottie_view is missing, the text view is never searched, and id still holds
    // intro_lottie_view for the error.
    missingId: {
      id = R.id.intro_lottie_view;
      LottieAnimationView introLottieView = rootView.findViewById(id);
      if (introLottieView == null) {
        break missingId;
      }

      id = R.id.intro_text_view;
      TextView introTextView = rootView.findViewById(id);
      if (introTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a ConstraintLayout throws
      // ClassCastException here.
      return new ItemIntroInstructionsScreensBinding((ConstraintLayout) rootView, introLottieView,
          introTextView);
    }
    // Resolved to a package:id/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
