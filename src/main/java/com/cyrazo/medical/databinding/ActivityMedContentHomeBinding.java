/*
 * Binds the activity_med_content_home layout, whose root is a ScrollView holding four card views,
 * four image views and two text views, and exposes each as a final field. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves all ten children in a fixed order
 * and either builds the binding or throws, so a returned instance never carries a null field.
 * Callers normally pass getRoot() to the activity as its content and use the fields to wire clicks
 * and text.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMedContentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardBasic;

  @NonNull
  public final MaterialCardView cardClinical;

  @NonNull
  public final MaterialCardView cardInternshipCurriculum;

  @NonNull
  public final MaterialCardView cardMedicalSpecialties;

  @NonNull
  public final ImageView ivBasic;

  @NonNull
  public final ImageView ivClinical;

  @NonNull
  public final ImageView ivInternshipCurriculum;

  @NonNull
  public final ImageView ivMedicalSpecialties;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityMedContentHomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardBasic, @NonNull MaterialCardView cardClinical,
      @NonNull MaterialCardView cardInternshipCurriculum,
      @NonNull MaterialCardView cardMedicalSpecialties, @NonNull ImageView ivBasic,
      @NonNull ImageView ivClinical, @NonNull ImageView ivInternshipCurriculum,
      @NonNull ImageView ivMedicalSpecialties, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardBasic = cardBasic;
    this.cardClinical = cardClinical;
    this.cardInternshipCurriculum = cardInternshipCurriculum;
    this.cardMedicalSpecialties = cardMedicalSpecialties;
    this.ivBasic = ivBasic;
    this.ivClinical = ivClinical;
    this.ivInternshipCurriculum = ivInternshipCurriculum;
    this.ivMedicalSpecialties = ivMedicalSpecialties;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets the root's layout attributes
    // resolve against it, and attaching is done by addView below. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_med_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null stops the rest; for example, if both ivBasic
    // and tvTitle were absent, only ivBasic would be named in the exception.
    missingId: {
      id = R.id.cardBasic;
      MaterialCardView cardBasic = ViewBindings.findChildViewById(rootView, id);
      if (cardBasic == null) {
        break missingId;
      }

      id = R.id.cardClinical;
      MaterialCardView cardClinical = ViewBindings.findChildViewById(rootView, id);
      if (cardClinical == null) {
        break missingId;
      }

      id = R.id.cardInternshipCurriculum;
      MaterialCardView cardInternshipCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (cardInternshipCurriculum == null) {
        break missingId;
      }

      id = R.id.cardMedicalSpecialties;
      MaterialCardView cardMedicalSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicalSpecialties == null) {
        break missingId;
      }

      id = R.id.ivBasic;
      ImageView ivBasic = ViewBindings.findChildViewById(rootView, id);
      if (ivBasic == null) {
        break missingId;
      }

      id = R.id.ivClinical;
      ImageView ivClinical = ViewBindings.findChildViewById(rootView, id);
      if (ivClinical == null) {
        break missingId;
      }

      id = R.id.ivInternshipCurriculum;
      ImageView ivInternshipCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (ivInternshipCurriculum == null) {
        break missingId;
      }

      id = R.id.ivMedicalSpecialties;
      ImageView ivMedicalSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalSpecialties == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a root of another type fails with
      // ClassCastException even after all ten children were found.
      return new ActivityMedContentHomeBinding((ScrollView) rootView, cardBasic, cardClinical,
          cardInternshipCurriculum, cardMedicalSpecialties, ivBasic, ivClinical,
          ivInternshipCurriculum, ivMedicalSpecialties, tvSubtitle, tvTitle);
    }
    // Runs only after a break above; getResourceName turns the int id held in id into its full
    // resource name (package, type and entry) so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
