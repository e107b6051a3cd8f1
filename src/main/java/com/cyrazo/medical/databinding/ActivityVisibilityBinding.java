/*
 * Binds the visibility screen's layout, whose root is a ScrollView, to a progress bar and three
 * text views. inflate builds the tree and calls bind, which looks up the four children in a fixed
 * order. The binding exists only if all four are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class ActivityVisibilityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAllowed;

  @NonNull
  public final TextView tvLinked;

  @NonNull
  public final TextView tvScope;

  /**
   * Called only from bind after all four lookups succeed, so no field is ever null.
   */
  private ActivityVisibilityBinding(@NonNull ScrollView rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvAllowed, @NonNull TextView tvLinked, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvAllowed = tvAllowed;
    this.tvLinked = tvLinked;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach the root itself. Attaching happens through addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisibilityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Four lookups run in turn: progress, tvAllowed, tvLinked, tvScope. If only tvLinked is
    // absent, the first two succeed, id is set to tvLinked, the null check breaks out, and the
    // exception names tvLinked.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAllowed;
      TextView tvAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowed == null) {
        break missingId;
      }

      id = R.id.tvLinked;
      TextView tvLinked = ViewBindings.findChildViewById(rootView, id);
      if (tvLinked == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, or a ClassCastException is thrown here.
      return new ActivityVisibilityBinding((ScrollView) rootView, progress, tvAllowed, tvLinked,
          tvScope);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
