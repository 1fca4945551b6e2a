/*
 * Wraps the settings layout, R.layout.fragment_settings, in typed fields for its texts, two row
 * containers, a SwitchButton from the com.suke.widget library and a nested toolbar binding.
 * Instances come only from bind, called directly or through inflate. bind resolves ids below the
 * root in declaration order and wraps the view with id topLayout in LayoutCustomToolbarBinding. It
 * then passes all results to the private constructor, which stores them in final fields.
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
import com.suke.widget.SwitchButton;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout and exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pushNotification;

  @NonNull
  public final TextView pushNotificationDescription;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlPushNotification;

  /**
   * Typed as the com.suke.widget SwitchButton, so the layout must use that class for this id.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton swNotifications;

  /**
   * A nested binding, not a view, built in bind from the view carrying R.id.topLayout.
   */
  @NonNull
  public final LayoutCustomToolbarBinding topLayout;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only caller. It copies each reference without checks, because bind has
   * already rejected nulls.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pushNotification, @NonNull TextView pushNotificationDescription,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlPushNotification,
      @NonNull SwitchButton swNotifications, @NonNull LayoutCustomToolbarBinding topLayout,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.pushNotification = pushNotification;
    this.pushNotificationDescription = pushNotificationDescription;
    this.rlChangePassword = rlChangePassword;
    this.rlPushNotification = rlPushNotification;
    this.swNotifications = swNotifications;
    this.topLayout = topLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so LayoutInflater returns this layout's root, then adds it to parent only
   * when attachToParent is true, which needs a non-null parent. Attaching precedes bind, so a
   * missing id throws with the root already added.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and leaving id on the
    // view that was not found.
    missingId: {
      id = R.id.pushNotification;
      TextView pushNotification = rootView.findViewById(id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.pushNotificationDescription;
      TextView pushNotificationDescription = rootView.findViewById(id);
      if (pushNotificationDescription == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlPushNotification;
      RelativeLayout rlPushNotification = rootView.findViewById(id);
      if (rlPushNotification == null) {
        break missingId;
      }

      id = R.id.swNotifications;
      SwitchButton swNotifications = rootView.findViewById(id);
      if (swNotifications == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Kept as a plain View because only LayoutCustomToolbarBinding needs its type. If that
      // nested bind throws, the version lookup never runs.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_topLayout = LayoutCustomToolbarBinding.bind(topLayout);

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, pushNotification,
          pushNotificationDescription, rlChangePassword, rlPushNotification, swNotifications,
          binding_topLayout, version);
    }
    // Resolves the failed id to its resource name. If version were missing, the name would end in
    // id/version.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
