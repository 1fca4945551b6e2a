/*
 * Binds the item_recycler_date layout, a ConstraintLayout root holding a RelativeLayout and two
 * TextViews, to typed fields. inflate creates the layout and passes its root to bind. bind looks
 * up the required children and either returns one binding built from them or throws, naming the
 * first missing id.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemRecyclerDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayTextView;

  private ItemRecyclerDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull ConstraintLayout dateLayout,
      @NonNull TextView dateTextView, @NonNull TextView dayTextView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the item's own root for bind, and any
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_recycler_date, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and carries the failed id to the throw.
    missingId: {
      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a non-ConstraintLayout root throws
      // ClassCastException before dateTextView and dayTextView are checked.
      ConstraintLayout dateLayout = (ConstraintLayout) rootView;

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = rootView.findViewById(id);
      if (dayTextView == null) {
        break missingId;
      }

      return new ItemRecyclerDateBinding((ConstraintLayout) rootView, backgroundLayout, dateLayout,
          dateTextView, dayTextView);
    }
    // For example, if backgroundLayout and dateTextView are found but dayTextView is absent, id is
    // R.id.dayTextView here. The exception message ends with its full name in
    // package:id/dayTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
