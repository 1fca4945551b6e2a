/*
 * Holds typed references to the views of the rating_dailog layout: two images, a text view, an
 * inner layout, and the root. inflate builds the layout and passes its root to bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first one absent.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class RatingDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout subRoot;

  @NonNull
  public final ImageView support;

  @NonNull
  public final TextView text;

  private RatingDailogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout subRoot,
      @NonNull ImageView support, @NonNull TextView text) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.root = root;
    this.subRoot = subRoot;
    this.support = support;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent; attaching is
    // done after inflating instead.
    View root = inflater.inflate(R.layout.rating_dailog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDailogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      // The root is the outermost layout itself, so it is cast rather than looked up. The root
      // field and getRoot therefore return the same view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The ID is sub_root, spelled differently from the field subRoot.
      id = R.id.sub_root;
      ConstraintLayout subRoot = rootView.findViewById(id);
      if (subRoot == null) {
        break missingId;
      }

      id = R.id.support;
      ImageView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new RatingDailogBinding((ConstraintLayout) rootView, closeImg, root, subRoot, support,
          text);
    }
    // id still holds the ID of the lookup that broke out of the block, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
