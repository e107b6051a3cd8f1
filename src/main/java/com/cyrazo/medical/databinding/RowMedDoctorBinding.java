/*
 * Holds the card root, the badgeNoImage text view, an avatar image and a name text view from the
 * row_med_doctor layout. inflate builds the tree and calls bind, which requires all three children
 * and throws naming the first missing one.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class RowMedDoctorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeNoImage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView txtName;

  private RowMedDoctorBinding(@NonNull CardView rootView, @NonNull TextView badgeNoImage,
      @NonNull ImageView imgAvatar, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.badgeNoImage = badgeNoImage;
    this.imgAvatar = imgAvatar;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_med_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMedDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if it and later views are all missing, only badgeNoImage is named in the
      // error.
      id = R.id.badgeNoImage;
      TextView badgeNoImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeNoImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise the cast throws ClassCastException.
      return new RowMedDoctorBinding((CardView) rootView, badgeNoImage, imgAvatar, txtName);
    }
    // Example: a row layout without txtName passes the first two checks and exits with id set to
    // R.id.txtName, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
