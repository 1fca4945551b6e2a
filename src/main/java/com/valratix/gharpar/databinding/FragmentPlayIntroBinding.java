/*
 * Gives typed access to the views of the play-intro layout. inflate builds the tree from
 * R.layout.fragment_play_intro and passes its root to bind. bind checks the pager, the tabs, the
 * included toolbar and the skip label in that order, and throws on the first one that is missing,
 * so an instance exists only when all four were found.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valratix.gharpar.R;

public final class FragmentPlayIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager introViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  @NonNull
  public final TextView tvSkipIntro;

  private FragmentPlayIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager introViewPager, @NonNull TabLayout tabLayout,
      @NonNull LayoutCustomToolbarBinding topLayout, @NonNull TextView tvSkipIntro) {
    this.rootView = rootView;
    this.introViewPager = introViewPager;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvSkipIntro = tvSkipIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, and false keeps the root
    // detached. Attaching is done by hand below, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_play_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was missing.
      id = R.id.introViewPager;
      ViewPager introViewPager = rootView.findViewById(id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding type, and that binding is what
      // topLayout holds.
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      id = R.id.tv_skipIntro;
      TextView tvSkipIntro = rootView.findViewById(id);
      if (tvSkipIntro == null) {
        break missingId;
      }

      return new FragmentPlayIntroBinding((ConstraintLayout) rootView, introViewPager, tabLayout,
          binding_topLayout, tvSkipIntro);
    }
    // For example, if the pager and tabs are present but topLayout is absent, id holds
    // R.id.topLayout and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
