/*
 * Connects the fragment_home layout to typed fields: two RecyclerViews, an AutoScrollViewPager, a
 * CardView, a NestedScrollView, a SwipeRefreshLayout, several text and image views, and an
 * included toolbar. inflate creates the tree, and bind performs nineteen id lookups in a fixed
 * order. bind returns a filled instance only if all nineteen succeed; otherwise it throws
 * NullPointerException naming the first missing id. The included toolbar is wrapped as a
 * LayoutToolbarBinding, and both getRoot and container return the root ConstraintLayout.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one,
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ConstraintLayout clreorder;

  /**
   * The same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AutoScrollViewPager dealSlider;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgreorder;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView popularServicesRecyclerView;

  @NonNull
  public final CardView reorderBanner;

  @NonNull
  public final TextView reordername;

  @NonNull
  public final TextView reorderusername;

  /**
   * Uses LayoutToolbarBinding, not the LayoutCustomToolbarBinding used by the other layouts; the
   * included view's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding topLayout;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvPopularServicesTitle;

  @NonNull
  public final TextView tvServiceNotAvailableError;

  /**
   * A separate child found by the id view_layout, distinct from container, which is the root.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * Found with findViewById under the root, so this SwipeRefreshLayout is a descendant of the
   * root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout wsLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView againButton,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull ConstraintLayout clreorder,
      @NonNull ConstraintLayout container, @NonNull AutoScrollViewPager dealSlider,
      @NonNull TextView description, @NonNull ImageView imgBackground, @NonNull ImageView imgreorder,
      @NonNull ImageView ivError, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView popularServicesRecyclerView, @NonNull CardView reorderBanner,
      @NonNull TextView reordername, @NonNull TextView reorderusername,
      @NonNull LayoutToolbarBinding topLayout, @NonNull TextView tvCategoriesTitle,
      @NonNull TextView tvPopularServicesTitle, @NonNull TextView tvServiceNotAvailableError,
      @NonNull ConstraintLayout viewLayout, @NonNull SwipeRefreshLayout wsLayout) {
    this.rootView = rootView;
    this.againButton = againButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.clreorder = clreorder;
    this.container = container;
    this.dealSlider = dealSlider;
    this.description = description;
    this.imgBackground = imgBackground;
    this.imgreorder = imgreorder;
    this.ivError = ivError;
    this.nestedScrollView = nestedScrollView;
    this.popularServicesRecyclerView = popularServicesRecyclerView;
    this.reorderBanner = reorderBanner;
    this.reordername = reordername;
    this.reorderusername = reorderusername;
    this.topLayout = topLayout;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvPopularServicesTitle = tvPopularServicesTitle;
    this.tvServiceNotAvailableError = tvServiceNotAvailableError;
    this.viewLayout = viewLayout;
    this.wsLayout = wsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, so
    // bind works on the inflated root. With attachToParent true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching; a null result breaks out with that id, and a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.againButton;
      TextView againButton = rootView.findViewById(id);
      if (againButton == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = rootView.findViewById(id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.clreorder;
      ConstraintLayout clreorder = rootView.findViewById(id);
      if (clreorder == null) {
        break missingId;
      }

      // The cast runs after the againButton, categoriesRecyclerView and clreorder lookups. If the
      // root is not a ConstraintLayout, a missing id among those three is reported first;
      // otherwise the ClassCastException precedes every later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dealSlider;
      AutoScrollViewPager dealSlider = rootView.findViewById(id);
      if (dealSlider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgreorder;
      ImageView imgreorder = rootView.findViewById(id);
      if (imgreorder == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.popularServicesRecyclerView;
      RecyclerView popularServicesRecyclerView = rootView.findViewById(id);
      if (popularServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorderBanner;
      CardView reorderBanner = rootView.findViewById(id);
      if (reorderBanner == null) {
        break missingId;
      }

      id = R.id.reordername;
      TextView reordername = rootView.findViewById(id);
      if (reordername == null) {
        break missingId;
      }

      id = R.id.reorderusername;
      TextView reorderusername = rootView.findViewById(id);
      if (reorderusername == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Reached only after topLayout is found, so LayoutToolbarBinding.bind always gets a non-null
      // view.
      LayoutToolbarBinding binding_topLayout = LayoutToolbarBinding.bind(topLayout);

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = rootView.findViewById(id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvPopularServicesTitle;
      TextView tvPopularServicesTitle = rootView.findViewById(id);
      if (tvPopularServicesTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceNotAvailableError;
      TextView tvServiceNotAvailableError = rootView.findViewById(id);
      if (tvServiceNotAvailableError == null) {
        break missingId;
      }

      // The Java name viewLayout comes from the id view_layout. The id, not the field name, is
      // what appears in the error message if this lookup fails.
      id = R.id.view_layout;
      ConstraintLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.wsLayout;
      SwipeRefreshLayout wsLayout = rootView.findViewById(id);
      if (wsLayout == null) {
        break missingId;
      }

      // The cast root fills both the private rootView and the public container field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, againButton,
          categoriesRecyclerView, clreorder, container, dealSlider, description, imgBackground,
          imgreorder, ivError, nestedScrollView, popularServicesRecyclerView, reorderBanner,
          reordername, reorderusername, binding_topLayout, tvCategoriesTitle,
          tvPopularServicesTitle, tvServiceNotAvailableError, viewLayout, wsLayout);
    }
    // Example: if wsLayout is the only missing view, all earlier lookups pass, id holds
    // R.id.wsLayout, and the message ends with a name of the form package:id/wsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
