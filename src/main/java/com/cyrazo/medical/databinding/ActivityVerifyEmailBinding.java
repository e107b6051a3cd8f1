/*
 * Binds the verify-email screen's layout to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up eight required child views by id and
 * builds the binding only when every one is found. If a view is missing, bind throws a
 * NullPointerException that names the id, so callers get a fully filled binding or nothing. All
 * fields are final and set once in the private constructor, and getRoot returns the same root that
 * bind received.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnIHaveVerified;

  @NonNull
  public final MaterialButton btnOpenEmail;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnIHaveVerified, @NonNull MaterialButton btnOpenEmail,
      @NonNull MaterialButton btnResend, @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIHaveVerified = btnIHaveVerified;
    this.btnOpenEmail = btnOpenEmail;
    this.btnResend = btnResend;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and the returned tree
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets layout parameters from parent without
    // being added to it. addView below then attaches it only when asked, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // Lookups run in the order written, so if both btnResend and tvTitle are absent, the message
    // names btnResend, because it is checked first.
    missingId: {
      id = R.id.btnIHaveVerified;
      MaterialButton btnIHaveVerified = ViewBindings.findChildViewById(rootView, id);
      if (btnIHaveVerified == null) {
        break missingId;
      }

      id = R.id.btnOpenEmail;
      MaterialButton btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVerifyEmailBinding((LinearLayout) rootView, btnIHaveVerified,
          btnOpenEmail, btnResend, progress, toolbar, tvDesc, tvEmail, tvTitle);
    }
    // Reached only through a break. It turns the numeric id into its full resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
