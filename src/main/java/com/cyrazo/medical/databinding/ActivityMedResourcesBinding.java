/*
 * Binds the activity_med_resources layout, a LinearLayout root holding one RecyclerView, into a
 * typed object. inflate creates the view tree and passes its root to bind. bind resolves the list
 * by id and either returns a fully populated binding or throws naming the missing view.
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

public final class ActivityMedResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerResources;

  private ActivityMedResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerResources) {
    this.rootView = rootView;
    this.recyclerResources = recyclerResources;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if asked, added by addView afterwards; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_med_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedResourcesBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search so the code after the block can report which view was
    // missing.
    missingId: {
      id = R.id.recyclerResources;
      RecyclerView recyclerResources = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResources == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMedResourcesBinding((LinearLayout) rootView, recyclerResources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
