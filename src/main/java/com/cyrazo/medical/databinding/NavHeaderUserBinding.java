/*
 * Binds the nav_header_user layout, a LinearLayout root holding a photo image and three text views
 * for email, name and phone. inflate creates the tree and delegates to bind, which resolves the
 * four children in order. bind fails with a NullPointerException naming the first id absent from
 * the tree, so no partial binding is ever returned.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class NavHeaderUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderPhoto;

  @NonNull
  public final TextView tvHeaderEmail;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderPhone;

  private NavHeaderUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderPhoto,
      @NonNull TextView tvHeaderEmail, @NonNull TextView tvHeaderName,
      @NonNull TextView tvHeaderPhone) {
    this.rootView = rootView;
    this.ivHeaderPhoto = ivHeaderPhoto;
    this.tvHeaderEmail = tvHeaderEmail;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderPhone = tvHeaderPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; when attachToParent is true the root is
    // added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.nav_header_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHeaderPhoto;
      ImageView ivHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.tvHeaderEmail;
      TextView tvHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmail == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderPhone;
      TextView tvHeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPhone == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is any
      // other kind of view.
      return new NavHeaderUserBinding((LinearLayout) rootView, ivHeaderPhoto, tvHeaderEmail,
          tvHeaderName, tvHeaderPhone);
    }
    // Example: if tvHeaderName is missing, the first two lookups succeed, id is left at
    // R.id.tvHeaderName, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
