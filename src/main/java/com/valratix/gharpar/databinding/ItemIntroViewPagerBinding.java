/*
 * Holds typed references to the Lottie view and text view of item_intro_view_pager. Its ids and
 * field types match ItemIntroInstructionsScreensBinding; only the inflated layout differs. Callers
 * either inflate through this class or pass an existing tree to bind, and both routes end in
 * bind's id checks before the private constructor runs.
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

public final class ItemIntroViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView introLottieView;

  @NonNull
  public final TextView introTextView;

  private ItemIntroViewPagerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false keeps the parent's layout params while returning the
    // item root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_intro_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing view breaks out with id still set to that view's id, which the code after the
    // block turns into the exception message.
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

      return new ItemIntroViewPagerBinding((ConstraintLayout) rootView, introLottieView,
          introTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
