/*
 * Binds the activity_med_subject_detail layout, a LinearLayout root holding five card views, and
 * exposes each card as a final field, typically for click handling. The inflate overloads create
 * the view tree and hand its root to bind. bind resolves the five cards in a fixed order and
 * either builds the binding or throws, so a returned instance has no null fields.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMedSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnFiles;

  @NonNull
  public final MaterialCardView btnNotes;

  @NonNull
  public final MaterialCardView btnQuestions;

  @NonNull
  public final MaterialCardView btnReferences;

  @NonNull
  public final MaterialCardView btnYoutube;

  /**
   * Private so that only bind, after finding all five cards, can build an instance.
   */
  private ActivityMedSubjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnFiles, @NonNull MaterialCardView btnNotes,
      @NonNull MaterialCardView btnQuestions, @NonNull MaterialCardView btnReferences,
      @NonNull MaterialCardView btnYoutube) {
    this.rootView = rootView;
    this.btnFiles = btnFiles;
    this.btnNotes = btnNotes;
    this.btnQuestions = btnQuestions;
    this.btnReferences = btnReferences;
    this.btnYoutube = btnYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters; addView below attaches it,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_med_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedSubjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnFiles to btnYoutube and stop at the first null; if btnNotes and
    // btnYoutube were both absent, only btnNotes would be reported.
    missingId: {
      id = R.id.btnFiles;
      MaterialCardView btnFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnFiles == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      MaterialCardView btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnQuestions;
      MaterialCardView btnQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestions == null) {
        break missingId;
      }

      id = R.id.btnReferences;
      MaterialCardView btnReferences = ViewBindings.findChildViewById(rootView, id);
      if (btnReferences == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      MaterialCardView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException after all cards were found.
      return new ActivityMedSubjectDetailBinding((LinearLayout) rootView, btnFiles, btnNotes,
          btnQuestions, btnReferences, btnYoutube);
    }
    // Only reached by a break; getResourceName converts the failing id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
