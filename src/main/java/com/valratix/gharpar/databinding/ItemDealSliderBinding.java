/*
 * Wraps the item_deal_slider layout, whose root is a single SelectableRoundedImageView with no
 * children to find. bind only checks for null and casts, so sliderImageView and getRoot() are the
 * same object.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.joooonho.SelectableRoundedImageView;
import com.valratix.gharpar.R;

public final class ItemDealSliderBinding implements ViewBinding {
  @NonNull
  private final SelectableRoundedImageView rootView;

  /**
   * The same object as rootView, because the layout's root view is itself the slider image.
   */
  @NonNull
  public final SelectableRoundedImageView sliderImageView;

  private ItemDealSliderBinding(@NonNull SelectableRoundedImageView rootView,
      @NonNull SelectableRoundedImageView sliderImageView) {
    this.rootView = rootView;
    this.sliderImageView = sliderImageView;
  }

  @Override
  @NonNull
  public SelectableRoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the image view itself; the addView call throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_deal_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealSliderBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is on rootView itself, and a null rootView fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SelectableRoundedImageView sliderImageView = (SelectableRoundedImageView) rootView;

    return new ItemDealSliderBinding((SelectableRoundedImageView) rootView, sliderImageView);
  }
}
