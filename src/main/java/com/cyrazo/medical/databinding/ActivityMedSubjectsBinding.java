/*
 * Binds the activity_med_subjects layout, a LinearLayout root holding one RecyclerView, into a
 * typed object. inflate builds the tree and forwards the root to bind. bind finds the list by id
 * and either returns a binding with every field set or throws naming the missing view.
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

public final class ActivityMedSubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubjects;

  private ActivityMedSubjectsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSubjects) {
    this.rootView = rootView;
    this.recyclerSubjects = recyclerSubjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with parent used only for layout parameters; attaching happens
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_med_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedSubjectsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup lets the code after this block name the view that could not be
    // found.
    missingId: {
      id = R.id.recyclerSubjects;
      RecyclerView recyclerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjects == null) {
        break missingId;
      }

      // The unchecked cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityMedSubjectsBinding((LinearLayout) rootView, recyclerSubjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
