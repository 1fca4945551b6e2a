/*
 * Binds the dialog_edit_address layout, a CardView root with a button and three text views, to
 * final typed fields. inflate builds the tree from the layout and hands it to bind, which can also
 * wrap a tree inflated elsewhere. bind resolves the four children by ID and throws on the first
 * one absent, so no partly bound object is returned. The set of IDs and fields matches
 * DialogDeleteAccountBinding, and only the inflated layout resource differs.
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

public final class DialogEditAddressBinding implements ViewBinding {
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

  private DialogEditAddressBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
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
  public static DialogEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and addView below does the attaching. parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each missing child breaks out of this block. The throw below is reached only that way,
    // because success returns from inside.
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

      id = R.id.tvEditAddress;
      TextView tvEditAddress = rootView.findViewById(id);
      if (tvEditAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog_edit_address root is not a CardView.
      return new DialogEditAddressBinding((CardView) rootView, btnDelete, tvCancel, tvDescription,
          tvEditAddress);
    }
    // The message names the failed ID as a package:id/entry string, for example one ending in
    // id/btnDelete if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
