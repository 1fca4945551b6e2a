/*
 * Wraps the fragment_suggestion_feedback layout so callers get typed references to its edit text,
 * submit button and nested toolbar instead of looking views up by id. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each required child, wraps the toolbar child in
 * its own LayoutCustomToolbarBinding, and stops at the first missing view with a
 * NullPointerException that names it.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentSuggestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ImageButton submitImageButton;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  private FragmentSuggestionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSuggestion, @NonNull ImageButton submitImageButton,
      @NonNull LayoutCustomToolbarBinding topLayout) {
    this.rootView = rootView;
    this.etSuggestion = etSuggestion;
    this.submitImageButton = submitImageButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout params are applied and the
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_suggestion_feedback, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionFeedbackBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etSuggestion;
      EditText etSuggestion = rootView.findViewById(id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.submitImageButton;
      ImageButton submitImageButton = rootView.findViewById(id);
      if (submitImageButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The toolbar child is bound as its own layout, and only after its lookup has succeeded.
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSuggestionFeedbackBinding((ConstraintLayout) rootView, etSuggestion,
          submitImageButton, binding_topLayout);
    }
    // This is reached only through a break, so id holds the first id whose lookup failed;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
