/*
 * Binds the activity_programmer layout, whose root is a ScrollView, to one image view and three
 * LinearLayout rows held in final fields. inflate builds the layout and passes its root to bind.
 * bind looks up the four ids in order and returns a binding only when all of them exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityProgrammerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView ivDeveloper;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llWhatsApp;

  private ActivityProgrammerBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView ivDeveloper, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llWhatsApp) {
    this.rootView = rootView;
    this.ivDeveloper = ivDeveloper;
    this.llEmail = llEmail;
    this.llFacebook = llFacebook;
    this.llWhatsApp = llWhatsApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgrammerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgrammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not parent, comes back for bind. The root is
    // added to parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_programmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same labeled-block pattern as the larger bindings: id always holds the lookup in progress. For
   * example, a layout without llFacebook fails with that name, and llWhatsApp is never checked.
   */
  @NonNull
  public static ActivityProgrammerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDeveloper;
      ShapeableImageView ivDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivDeveloper == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type throws
      // ClassCastException, and only after all four child views were found.
      return new ActivityProgrammerBinding((ScrollView) rootView, ivDeveloper, llEmail, llFacebook,
          llWhatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
