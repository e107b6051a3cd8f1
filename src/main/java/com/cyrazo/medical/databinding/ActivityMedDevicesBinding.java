/*
 * Binds the activity_med_devices layout, a LinearLayout root holding one RecyclerView, into a
 * typed object. inflate builds the view tree and forwards the root to bind. bind looks up the
 * list, throws if it is absent and otherwise returns a binding whose fields are all non-null.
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

public final class ActivityMedDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDevices;

  private ActivityMedDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDevices) {
    this.rootView = rootView;
    this.recyclerDevices = recyclerDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attaching is explicit, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_med_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so that a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.recyclerDevices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new ActivityMedDevicesBinding((LinearLayout) rootView, recyclerDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
