/*
 * Wraps the activity_privacy_policy layout in a typed holder that exposes its tvContent and its
 * NestedScrollView root. Inflation always goes through bind, which finds the text view among the
 * root's descendants and builds the instance, so callers either get both views or an exception
 * naming the missing id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

/**
 * Binds the single text view of activity_privacy_policy. With only one lookup, no labeled block
 * is needed to report the missing id.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvContent;

  private ActivityPrivacyPolicyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // the explicit addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id = R.id.tvContent;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName gives the full resource name of the id, so the message points at the exact
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the inflated root is a NestedScrollView, or the cast throws.
    return new ActivityPrivacyPolicyBinding((NestedScrollView) rootView, tvContent);
  }
}
