/*
 * Holds typed references to the views of the dialog_user_already_exits layout, whose root is a
 * CardView. inflate builds the layout and passes its root to bind. bind looks up btnSignIn,
 * ivPhone, tvDescription and tvPhoneNumber in that order and creates the binding only if all four
 * are found. Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class DialogUserAlreadyExitsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhoneNumber;

  private DialogUserAlreadyExitsBinding(@NonNull CardView rootView, @NonNull Button btnSignIn,
      @NonNull ImageView ivPhone, @NonNull TextView tvDescription, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivPhone = ivPhone;
    this.tvDescription = tvDescription;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAlreadyExitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAlreadyExitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make LayoutParams; the explicit addView attaches it, and a
    // null parent there would fail.
    View root = inflater.inflate(R.layout.dialog_user_already_exits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view nested at any depth under rootView satisfies a lookup. Order matters only for which
   * missing id gets reported: btnSignIn is checked first.
   */
  @NonNull
  public static DialogUserAlreadyExitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast to CardView is unchecked until here, so a root of another type throws
      // ClassCastException after the four lookups pass.
      return new DialogUserAlreadyExitsBinding((CardView) rootView, btnSignIn, ivPhone, tvDescription,
          tvPhoneNumber);
    }
    // Turns the failing integer id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
