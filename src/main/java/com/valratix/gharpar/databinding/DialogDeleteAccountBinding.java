/*
 * Binds the dialog_delete_account layout, a CardView root with a button and three text views, to
 * final typed fields. inflate builds the tree from that layout and passes it to bind. bind can
 * also run on a tree inflated elsewhere, and it looks up the four children by ID, throwing on the
 * first one absent. DialogEditAddressBinding checks the same four IDs with the same field names,
 * but it inflates a different layout resource.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEditAddress;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogDeleteAccountBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull TextView tvCancel, @NonNull TextView tvDescription, @NonNull TextView tvEditAddress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvEditAddress = tvEditAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is returned unattached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. addView afterwards does the attaching, which
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // This ID is checked last, so a missing tvEditAddress is reported only if the other three
      // were found.
      id = R.id.tvEditAddress;
      TextView tvEditAddress = rootView.findViewById(id);
      if (tvEditAddress == null) {
        break missingId;
      }

      return new DialogDeleteAccountBinding((CardView) rootView, btnDelete, tvCancel, tvDescription,
          tvEditAddress);
    }
    // id names the ID that failed, and getResourceName expands it to a package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
