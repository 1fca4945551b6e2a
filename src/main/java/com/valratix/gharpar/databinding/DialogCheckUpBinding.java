/*
 * Holds typed references to the views of the dialog_check_up layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and
 * passes it to bind. bind can also wrap a tree that was inflated elsewhere. It resolves every
 * required child by ID and throws if any is absent, so an instance exists only when all children
 * were found. All fields are final and set once in the private constructor, and getRoot returns
 * the ConstraintLayout the tree hangs from.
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

import com.valratix.gharpar.R;

public final class DialogCheckUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView logo;

  /**
   * This is the same object getRoot returns, because bind takes it from the root view by cast
   * rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout subRoot;

  @NonNull
  public final TextView tvLearn;

  private DialogCheckUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
      @NonNull Button btnPositive, @NonNull ImageView closeImg, @NonNull ImageView logo,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout subRoot, @NonNull TextView tvLearn) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.btnPositive = btnPositive;
    this.closeImg = closeImg;
    this.logo = logo;
    this.root = root;
    this.subRoot = subRoot;
    this.tvLearn = tvLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to build layout params from, and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and the
    // returned view is the inflated root, not parent. parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_check_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This cast runs before the sub_root lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException even if later IDs are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sub_root;
      ConstraintLayout subRoot = rootView.findViewById(id);
      if (subRoot == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      TextView tvLearn = rootView.findViewById(id);
      if (tvLearn == null) {
        break missingId;
      }

      return new DialogCheckUpBinding((ConstraintLayout) rootView, bottomText, btnPositive,
          closeImg, logo, root, subRoot, tvLearn);
    }
    // id still holds the last ID tried. For example, if only tvLearn is absent, the message ends
    // with its package-qualified name of the form package:id/tvLearn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
