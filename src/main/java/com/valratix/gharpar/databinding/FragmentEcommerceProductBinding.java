/*
 * Binds the product listing layout: the back and cart controls with a cart badge, client info,
 * description, a search field and two RecyclerViews. Both inflate overloads inflate the layout and
 * hand it to bind. bind resolves each view by ID, stores the root itself under root as well as
 * behind getRoot, and throws a NullPointerException naming the first ID not found.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEcommerceProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ConstraintLayout cartBadgeLayout;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ConstraintLayout clClientInfo;

  /**
   * The class comes from the de.hdodenhof circleimageview library, so the layout must declare that
   * class at client_image for bind's typed lookup to succeed.
   */
  @NonNull
  public final CircleImageView clientImage;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView tvCartBadge;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentEcommerceProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout cartBadgeLayout,
      @NonNull ImageView cartImageView, @NonNull ConstraintLayout cartLayout,
      @NonNull ConstraintLayout clClientInfo, @NonNull CircleImageView clientImage,
      @NonNull TextView clientName, @NonNull TextView description, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvTypes, @NonNull EditText searchBar,
      @NonNull TextView tvCartBadge) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cartBadgeLayout = cartBadgeLayout;
    this.cartImageView = cartImageView;
    this.cartLayout = cartLayout;
    this.clClientInfo = clClientInfo;
    this.clientImage = clientImage;
    this.clientName = clientName;
    this.description = description;
    this.root = root;
    this.rvProducts = rvProducts;
    this.rvTypes = rvTypes;
    this.searchBar = searchBar;
    this.tvCartBadge = tvCartBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommerceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommerceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so the inflated root itself is returned. When the flag is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ecommerce_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommerceProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_image_view;
      // The generic lookup casts to the declared type. A view of another class with this ID throws
      // ClassCastException instead of reaching the null check.
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cartBadgeLayout;
      ConstraintLayout cartBadgeLayout = rootView.findViewById(id);
      if (cartBadgeLayout == null) {
        break missingId;
      }

      id = R.id.cart_image_view;
      ImageView cartImageView = rootView.findViewById(id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      ConstraintLayout cartLayout = rootView.findViewById(id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cl_Client_Info;
      ConstraintLayout clClientInfo = rootView.findViewById(id);
      if (clClientInfo == null) {
        break missingId;
      }

      id = R.id.client_image;
      CircleImageView clientImage = rootView.findViewById(id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Runs only after eight lookups succeed. A root of another class throws ClassCastException
      // here, not the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = rootView.findViewById(id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvCartBadge;
      TextView tvCartBadge = rootView.findViewById(id);
      if (tvCartBadge == null) {
        break missingId;
      }

      return new FragmentEcommerceProductBinding((ConstraintLayout) rootView, backImageView,
          cartBadgeLayout, cartImageView, cartLayout, clClientInfo, clientImage, clientName,
          description, root, rvProducts, rvTypes, searchBar, tvCartBadge);
    }
    // id still holds the ID whose lookup returned null. A missing tvCartBadge, for example,
    // produces a message ending in id/tvCartBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
