/*
 * Binds the activity_med_doctors layout, a LinearLayout root holding one RecyclerView, into a
 * typed object. Either inflate overload builds the tree and then calls bind. bind finds the list
 * by id, throws if it is absent and otherwise returns a binding with both fields set.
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

public final class ActivityMedDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDoctors;

  private ActivityMedDoctorsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDoctors) {
    this.rootView = rootView;
    this.recyclerDoctors = recyclerDoctors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only lends layout parameters, and a true
    // attachToParent makes the code call addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_med_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedDoctorsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is how a failed lookup reaches the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.recyclerDoctors;
      RecyclerView recyclerDoctors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDoctors == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityMedDoctorsBinding((LinearLayout) rootView, recyclerDoctors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
