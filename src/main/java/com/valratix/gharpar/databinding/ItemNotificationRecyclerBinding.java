/*
 * Gives typed access to the views of item_notification_recycler: an inner constraint layout, a
 * relative layout, an image, the notification text and the time label. inflate builds the tree and
 * calls bind. bind requires all five children in order and, if one is absent, throws with that
 * view's name before any binding is created.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ItemNotificationRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ImageView ivNotificationImage;

  /**
   * Typed as RelativeLayout; bind assigns the lookup result to that type, so a view of another
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout notificationImageLayout;

  @NonNull
  public final TextView tvNotificationText;

  @NonNull
  public final TextView tvTime;

  private ItemNotificationRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull ImageView ivNotificationImage,
      @NonNull RelativeLayout notificationImageLayout, @NonNull TextView tvNotificationText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.ivNotificationImage = ivNotificationImage;
    this.notificationImageLayout = notificationImageLayout;
    this.tvNotificationText = tvNotificationText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, and its layout_ attributes have no parent to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the item root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; e.g. if tvNotificationText is absent, the break leaves id
    // on it and tvTime is never searched.
    missingId: {
      id = R.id.clNotification;
      ConstraintLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationImage;
      ImageView ivNotificationImage = rootView.findViewById(id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.notificationImageLayout;
      RelativeLayout notificationImageLayout = rootView.findViewById(id);
      if (notificationImageLayout == null) {
        break missingId;
      }

      id = R.id.tvNotificationText;
      TextView tvNotificationText = rootView.findViewById(id);
      if (tvNotificationText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ItemNotificationRecyclerBinding((ConstraintLayout) rootView, clNotification,
          ivNotificationImage, notificationImageLayout, tvNotificationText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
