/*
 * Binds the views of the activity_forgot_password layout to typed final fields, so callers reach
 * each child without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up four required children in a fixed order and is the only caller of
 * the private constructor. If any child is absent, binding stops with a NullPointerException
 * naming that id, so a returned instance has every field set.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout tilEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but attaching is
    // left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and control breaks out of
    // the block, id still holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CoordinatorLayout.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, btnSend, etEmail,
          tilEmail, toolbar);
    }
    // Reached only through a break; if btnSend is found but etEmail is not, the message ends with
    // etEmail's full resource name, of the form package:id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
