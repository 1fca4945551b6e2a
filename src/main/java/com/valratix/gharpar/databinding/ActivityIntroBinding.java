/*
 * Gives typed access to the views of the activity_intro layout, so callers do not look each one up
 * themselves. Either inflate method inflates the layout and passes its root to bind, and bind can
 * also be called directly on a tree that is already inflated. bind finds each required view once,
 * in field order, and stops at the first one that is absent. Otherwise it hands every reference to
 * the private constructor, after which the fields and getRoot return the stored views.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valratix.gharpar.R;
import com.sanojpunchihewa.glowbutton.GlowButton;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; container holds this same object, because bind fills both from
   * the root passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers must cast to use anything beyond View's own methods.
   */
  @NonNull
  public final View btnChatWithUs;

  @NonNull
  public final ConstraintLayout chatWithUs;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ViewPager introViewPager;

  @NonNull
  public final GlowButton signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGuestUser;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnChatWithUs, @NonNull ConstraintLayout chatWithUs,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline5,
      @NonNull ImageView imageView3, @NonNull ViewPager introViewPager,
      @NonNull GlowButton signInButton, @NonNull Button signUpButton,
      @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvGuestUser) {
    this.rootView = rootView;
    this.btnChatWithUs = btnChatWithUs;
    this.chatWithUs = chatWithUs;
    this.container = container;
    this.guideline5 = guideline5;
    this.imageView3 = imageView3;
    this.introViewPager = introViewPager;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvGuestUser = tvGuestUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from, and the result stays detached.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type; attaching is kept
    // off here and done below with addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup being tried, so after a break it identifies the view
    // that was not found.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.btnChatWithUs;
      View btnChatWithUs = rootView.findViewById(id);
      if (btnChatWithUs == null) {
        break missingId;
      }

      id = R.id.chatWithUs;
      ConstraintLayout chatWithUs = rootView.findViewById(id);
      if (chatWithUs == null) {
        break missingId;
      }

      // Not looked up: the root itself, cast to ConstraintLayout, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ViewPager introViewPager = rootView.findViewById(id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.signInButton;
      GlowButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvGuestUser;
      TextView tvGuestUser = rootView.findViewById(id);
      if (tvGuestUser == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, btnChatWithUs, chatWithUs,
          container, guideline5, imageView3, introViewPager, signInButton, signUpButton, tabLayout,
          textView, textView2, tvGuestUser);
    }
    // Only the first absent view in lookup order is reported. With both textView and tvGuestUser
    // absent, the message names textView, by its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
