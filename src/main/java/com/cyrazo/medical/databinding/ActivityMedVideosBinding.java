/*
 * Binds the activity_med_videos layout, a LinearLayout root holding one RecyclerView, into a typed
 * object. inflate creates the tree and passes its root to bind. bind looks up the list and either
 * returns a fully populated binding or throws an exception naming the view it could not find.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class ActivityMedVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideos;

  private ActivityMedVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVideos) {
    this.rootView = rootView;
    this.recyclerVideos = recyclerVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards by addView only on request, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_med_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedVideosBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before searching so a break leaves it pointing at the view that was
    // missing.
    missingId: {
      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMedVideosBinding((LinearLayout) rootView, recyclerVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
