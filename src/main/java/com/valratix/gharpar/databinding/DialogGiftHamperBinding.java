/*
 * Binds the dialog_gift_hamper layout, a CardView root with a ConstraintLayout child, a text view,
 * an image view and two buttons, to final typed fields. inflate creates the tree from that layout
 * and passes it to bind, which can also wrap a tree inflated elsewhere. bind finds each child by
 * ID and throws on the first one absent. The root field is the same CardView as rootView, so
 * getRoot and root give the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogGiftHamperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout child;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button no;

  /**
   * This field is set from the root view itself by a cast, not by an ID lookup, so it always
   * matches getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final Button yes;

  private DialogGiftHamperBinding(@NonNull CardView rootView, @NonNull ConstraintLayout child,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull Button no, @NonNull CardView root,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.child = child;
    this.desc = desc;
    this.icon = icon;
    this.no = no;
    this.root = root;
    this.yes = yes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftHamperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftHamperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. A true attachToParent then calls addView, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_gift_hamper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftHamperBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Missing children break out of this block to the throw, so the constructor runs only when
    // every lookup has succeeded.
    missingId: {
      id = R.id.child;
      ConstraintLayout child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      // The cast sits between the no and yes lookups. A non-CardView root therefore throws
      // ClassCastException before a missing yes button can be reported.
      CardView root = (CardView) rootView;

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogGiftHamperBinding((CardView) rootView, child, desc, icon, no, root, yes);
    }
    // The message is built from the last ID tried. If only yes is absent, it ends with that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
