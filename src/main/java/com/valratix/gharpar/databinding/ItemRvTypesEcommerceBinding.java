/*
 * Binds the item_rv_types_ecommerce layout, whose root is a CardView rather than a
 * ConstraintLayout, to typed fields. inflate creates the layout and passes its root to bind. bind
 * looks up two children and throws with the first missing id's resource name, or returns a binding
 * whose itemRvType field and getRoot result are the same CardView.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemRvTypesEcommerceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clText;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final CardView itemRvType;

  @NonNull
  public final TextView typeName;

  private ItemRvTypesEcommerceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clText, @NonNull CardView itemRvType, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.clText = clText;
    this.itemRvType = itemRvType;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTypesEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTypesEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the CardView root, and a separate addView
    // attaches it only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_types_ecommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTypesEcommerceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries the failed id to the throw and skips the return.
    missingId: {
      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a CardView throws
      // ClassCastException before type_name is checked.
      CardView itemRvType = (CardView) rootView;

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemRvTypesEcommerceBinding((CardView) rootView, clText, itemRvType, typeName);
    }
    // For example, if cl_text exists but type_name is absent, id is R.id.type_name here, and the
    // message ends with package:id/type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
