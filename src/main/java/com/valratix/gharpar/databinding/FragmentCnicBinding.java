/*
 * Holds typed references to the views of the fragment_cnic layout, among them a MaskEditText from
 * the maskara widget library and a Guideline. inflate produces the view tree and passes it to
 * bind, which checks ten ids in order and throws with the name of the first one it cannot find.
 * The container field is not looked up: it is the root ConstraintLayout itself, the same object
 * getRoot returns.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;
import com.santalu.maskara.widget.MaskEditText;

public final class FragmentCnicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view under R.id.etCNIC must be a MaskEditText, not just an EditText, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaskEditText etCNIC;

  @NonNull
  public final ConstraintLayout forwardConstraintLayout;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final ProgressBar forwardProgressBar;

  /**
   * A ConstraintLayout helper view; bind still requires it by id like the others, so removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvAddCnic;

  @NonNull
  public final TextView tvLastCheckOut;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPending;

  /**
   * Private; bind passes the root twice, once as rootView and once as container.
   */
  private FragmentCnicBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout container, @NonNull MaskEditText etCNIC,
      @NonNull ConstraintLayout forwardConstraintLayout, @NonNull ImageView forwardImageView,
      @NonNull ProgressBar forwardProgressBar, @NonNull Guideline guideLine,
      @NonNull TextView tvAddCnic, @NonNull TextView tvLastCheckOut, @NonNull TextView tvOrderId,
      @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.etCNIC = etCNIC;
    this.forwardConstraintLayout = forwardConstraintLayout;
    this.forwardImageView = forwardImageView;
    this.forwardProgressBar = forwardProgressBar;
    this.guideLine = guideLine;
    this.tvAddCnic = tvAddCnic;
    this.tvLastCheckOut = tvLastCheckOut;
    this.tvOrderId = tvOrderId;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cnic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Cast, not looked up, between the bottomView and etCNIC checks; a root that is not a
      // ConstraintLayout fails here with ClassCastException after bottomView was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etCNIC;
      MaskEditText etCNIC = rootView.findViewById(id);
      if (etCNIC == null) {
        break missingId;
      }

      id = R.id.forwardConstraintLayout;
      ConstraintLayout forwardConstraintLayout = rootView.findViewById(id);
      if (forwardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.forwardImageView;
      ImageView forwardImageView = rootView.findViewById(id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.forwardProgressBar;
      ProgressBar forwardProgressBar = rootView.findViewById(id);
      if (forwardProgressBar == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      // Ids here mix snake_case, as in tv_add_cnic and tv_last_check_out, with camelCase; the
      // fields are all camelCase, so the id, not the field name, is what must match the layout.
      id = R.id.tv_add_cnic;
      TextView tvAddCnic = rootView.findViewById(id);
      if (tvAddCnic == null) {
        break missingId;
      }

      id = R.id.tv_last_check_out;
      TextView tvLastCheckOut = rootView.findViewById(id);
      if (tvLastCheckOut == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored in container.
      return new FragmentCnicBinding((ConstraintLayout) rootView, bottomView, container, etCNIC,
          forwardConstraintLayout, forwardImageView, forwardProgressBar, guideLine, tvAddCnic,
          tvLastCheckOut, tvOrderId, tvPending);
    }
    // Example: if forwardProgressBar is missing, bottomView, etCNIC, forwardConstraintLayout and
    // forwardImageView are found first, the break leaves id at R.id.forwardProgressBar, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
