/*
 * Holds typed references to the views of the fragment_notifications layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind finds the list,
 * the included toolbar (wrapped in its own LayoutCustomToolbarBinding) and the text view, then
 * builds the binding or throws, naming the first missing id.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNotificationList;

  /**
   * A nested binding over the included toolbar view, not a view itself; its children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNoNotification;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNotificationList, @NonNull LayoutCustomToolbarBinding toolbarLayout,
      @NonNull TextView tvNoNotification) {
    this.rootView = rootView;
    this.rvNotificationList = rvNotificationList;
    this.toolbarLayout = toolbarLayout;
    this.tvNoNotification = tvNoNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than the parent; attaching
    // with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = rootView.findViewById(id);
      if (rvNotificationList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as plain View because it is only handed on to LayoutCustomToolbarBinding.bind, which
      // looks up the toolbar's own children and may throw for them before tvNoNotification is
      // checked.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

      id = R.id.tvNoNotification;
      TextView tvNoNotification = rootView.findViewById(id);
      if (tvNoNotification == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-id exception.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, rvNotificationList,
          binding_toolbarLayout, tvNoNotification);
    }
    // For example, without a tvNoNotification view, id still holds R.id.tvNoNotification and the
    // message names com.valratix.gharpar:id/tvNoNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
