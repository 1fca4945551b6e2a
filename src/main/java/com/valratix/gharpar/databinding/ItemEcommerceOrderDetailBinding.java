/*
 * Wraps an inflated item_ecommerce_order_detail tree in final typed references to its card, image,
 * price, name, unit-count and quantity views. Both inflate overloads build the tree and pass it to
 * bind. bind finds each child by id once and hands them all to the private constructor. bind also
 * accepts a tree that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemEcommerceOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clProductImage;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productUnitCount;

  @NonNull
  public final TextView quantity;

  /**
   * Filled by casting rootView rather than by an id lookup, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemEcommerceOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clProductImage, @NonNull TextView originalPrice, @NonNull TextView price,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productUnitCount, @NonNull TextView quantity,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.clProductImage = clProductImage;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.productUnitCount = productUnitCount;
    this.quantity = quantity;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcommerceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to apply to, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcommerceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root, not parent, while
    // parent still supplies layout params. Attaching is done by hand afterwards, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ecommerce_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcommerceOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; with both
    // price and quantity missing, only price is reported because the checks stop there.
    missingId: {
      id = R.id.clProductImage;
      CardView clProductImage = rootView.findViewById(id);
      if (clProductImage == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_unit_count;
      TextView productUnitCount = rootView.findViewById(id);
      if (productUnitCount == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a tree whose root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEcommerceOrderDetailBinding((ConstraintLayout) rootView, clProductImage,
          originalPrice, price, productImage, productName, productUnitCount, quantity, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
