/*
 * Gives typed access to the activation screen: a CoordinatorLayout root holding a code input
 * field, two buttons and a toolbar. Inflating and binding both go through bind. bind resolves the
 * four children in declaration order and refuses to build an instance if any is absent.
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

public final class ActivityActivationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are found inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnRequestCode;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final Toolbar toolbar;

  private ActivityActivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnRequestCode,
      @NonNull TextInputEditText etCode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnRequestCode = btnRequestCode;
    this.etCode = etCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common case of no parent, with nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root itself rather than the parent; adding it
    // afterwards still honours attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If any lookup comes back null, control jumps past the return with id still set to the lookup
    // that failed, e.g. toolbar when the first three were found.
    missingId: {
      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnRequestCode;
      MaterialButton btnRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout root to be a CoordinatorLayout.
      return new ActivityActivationBinding((CoordinatorLayout) rootView, btnActivate,
          btnRequestCode, etCode, toolbar);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
