/*
 * Gives typed access to the views of the dialog_anniversary layout, which include a ScratchView
 * from an external library alongside text, image and button views. inflate creates the tree and
 * passes the root to bind. bind resolves the eleven child ids in field order and takes root to be
 * the top view itself. It constructs the binding only if every lookup succeeds, and a missing view
 * aborts with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.valratix.gharpar.R;

public final class DialogAnniversaryBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button apply;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout child;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  /**
   * Not a child view: bind assigns the top view here, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView scratch;

  @NonNull
  public final ScratchView scratchArea;

  @NonNull
  public final TextView win;

  /**
   * Takes twelve view parameters besides rootView. Several share a type (two Buttons, five
   * TextViews, two ImageViews, two ConstraintLayouts), so the positional order bind uses must be
   * kept.
   */
  private DialogAnniversaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Button apply, @NonNull ImageView arrow, @NonNull Button cancel,
      @NonNull ConstraintLayout child, @NonNull TextView desc, @NonNull TextView heading,
      @NonNull ImageView image, @NonNull ConstraintLayout root, @NonNull TextView scratch,
      @NonNull ScratchView scratchArea, @NonNull TextView win) {
    this.rootView = rootView;
    this.amount = amount;
    this.apply = apply;
    this.arrow = arrow;
    this.cancel = cancel;
    this.child = child;
    this.desc = desc;
    this.heading = heading;
    this.image = image;
    this.root = root;
    this.scratch = scratch;
    this.scratchArea = scratchArea;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the dialog's own root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnniversaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.child;
      // findViewById also matches the view it is called on, so if the root carried this id it
      // would be returned here instead of an inner layout.
      ConstraintLayout child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scratch;
      TextView scratch = rootView.findViewById(id);
      if (scratch == null) {
        break missingId;
      }

      id = R.id.scratch_area;
      // The ScratchView type is inferred from the assignment; any other class under scratch_area
      // raises ClassCastException instead of a missing-view error.
      ScratchView scratchArea = rootView.findViewById(id);
      if (scratchArea == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = rootView.findViewById(id);
      if (win == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with the root appearing twice: as rootView and as
      // the root field.
      return new DialogAnniversaryBinding((ConstraintLayout) rootView, amount, apply, arrow, cancel,
          child, desc, heading, image, root, scratch, scratchArea, win);
    }
    // Reached only by a break; for example, if win is missing, the first ten lookups pass and the
    // message names win.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
