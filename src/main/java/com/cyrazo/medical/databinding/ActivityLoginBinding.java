/*
 * Binds the views of the activity_login layout to typed final fields under a CoordinatorLayout
 * root. These are three MaterialButtons, two text inputs and their TextInputLayouts, a
 * ProgressBar, a Toolbar and two TextViews. Either inflate overload inflates the layout and passes
 * its root to bind, which looks up the eleven children in a fixed order. Only when all of them are
 * found does bind call the private constructor. The first missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the root it receives to CoordinatorLayout before it
   * is stored.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnWatchContent;

  /**
   * The edit texts and their TextInputLayouts are bound as separate fields, so text is read from
   * an et field while a til field is a different view object.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvGoRegister;

  /**
   * Private, so bind is the only way to get an instance; the argument order at the call in bind
   * must match this parameter order, since neighbouring parameters often share a type.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContact, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnWatchContent, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull ProgressBar progress,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull Toolbar toolbar, @NonNull TextView tvForgot, @NonNull TextView tvGoRegister) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnLogin = btnLogin;
    this.btnWatchContent = btnWatchContent;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progress = progress;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvForgot = tvForgot;
    this.tvGoRegister = tvGoRegister;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is returned without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose, so the returned view is this layout's root and
    // not the parent; any attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Needs a non-null parent when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so at a break it holds the id of the child that was not
    // found.
    int id;
    missingId: {
      // Lookups follow this fixed order; if btnLogin and tvForgot were both absent, only btnLogin
      // would be reported, since it is checked first.
      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnWatchContent;
      MaterialButton btnWatchContent = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchContent == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The ProgressBar is required like the input views; a layout without it fails here and never
      // yields a partly filled binding.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvGoRegister;
      TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRegister == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root given to bind is not a CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnContact, btnLogin,
          btnWatchContent, etEmail, etPassword, progress, tilEmail, tilPassword, toolbar, tvForgot,
          tvGoRegister);
    }
    // Reached only through a break; the resource name has the form package:id/entry and is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
