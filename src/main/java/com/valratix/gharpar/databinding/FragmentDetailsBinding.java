/*
 * Binds the fragment_details layout: a TabLayout, a nested toolbar binding and a ViewPager. It
 * follows the same inflate-then-bind path and the same rule of throwing on the first missing ID as
 * the custom dialog binding.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valratix.gharpar.R;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding object rather than the raw toolbar view; the toolbar's widgets are
   * reached through this object's own members.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager vpServiceDetails;

  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull ViewPager vpServiceDetails) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.vpServiceDetails = vpServiceDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View first, so the null check can report toolbarLayout by its own ID
      // before the nested bind runs.
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind treats the found view as its root. Nothing it throws is caught here, so
      // any exception leaves this bind unchanged.
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.vpServiceDetails;
      ViewPager vpServiceDetails = rootView.findViewById(R.id.vpServiceDetails);
      if (vpServiceDetails == null) {
        break missingId;
      }

      return new FragmentDetailsBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbarLayout, vpServiceDetails);
    }
    // id holds whichever of the three IDs failed, for example R.id.vpServiceDetails when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
