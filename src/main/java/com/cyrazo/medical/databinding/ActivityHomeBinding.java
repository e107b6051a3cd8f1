/*
 * Binds the views of the activity_home layout to typed final fields: a ScrollView root and thirty
 * required children. These are card views, plain buttons, a LinearLayout, a TabLayout, a
 * ViewPager2, a TextView and a ProgressBar. Callers get an instance from either inflate overload
 * or by passing an already inflated root to bind. bind resolves the children one by one in a fixed
 * order and builds the instance only after all thirty are found. The first absent child ends
 * binding with a NullPointerException carrying that id's resource name. After that, the binding
 * holds no state beyond its fields.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; bind casts whatever root it receives to ScrollView before
   * storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field, like this one, is final and assigned once in the constructor from a lookup
   * that bind has already checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final MaterialCardView bannerActivate;

  @NonNull
  public final MaterialCardView bannerVerify;

  @NonNull
  public final LinearLayout bannersContainer;

  /**
   * A TabLayout and a ViewPager2 are both looked up here, but this class only finds them; any link
   * between the two views is made elsewhere.
   */
  @NonNull
  public final TabLayout bannersIndicator;

  @NonNull
  public final ViewPager2 bannersPager;

  /**
   * These four fields are plain android.widget.Button views, not MaterialButton, so only Button
   * methods are available through them without a cast.
   */
  @NonNull
  public final Button btnContent;

  @NonNull
  public final Button btnGoActivate;

  @NonNull
  public final Button btnOpenVerify;

  @NonNull
  public final Button btnResendVerify;

  @NonNull
  public final MaterialCardView cardAi;

  /**
   * The card fields all share the MaterialCardView type, so the compiler cannot detect two of them
   * swapped between bind and the constructor.
   */
  @NonNull
  public final MaterialCardView cardClinicalSubjects;

  @NonNull
  public final MaterialCardView cardComplaints;

  @NonNull
  public final MaterialCardView cardCourses;

  @NonNull
  public final MaterialCardView cardDevices;

  @NonNull
  public final MaterialCardView cardDiscussionGroup;

  @NonNull
  public final MaterialCardView cardMedicalTerms;

  @NonNull
  public final MaterialCardView cardMedicalTips;

  @NonNull
  public final MaterialCardView cardMedicalTranslator;

  @NonNull
  public final MaterialCardView cardOwner;

  @NonNull
  public final MaterialCardView cardPracticePdfs;

  @NonNull
  public final MaterialCardView cardRecruitmentOffice;

  @NonNull
  public final MaterialCardView cardRequests;

  @NonNull
  public final MaterialCardView cardResearchPdfs;

  @NonNull
  public final MaterialCardView cardReviews;

  @NonNull
  public final MaterialCardView cardScholarshipOffice;

  @NonNull
  public final MaterialCardView cardStudentActivities;

  @NonNull
  public final MaterialCardView cardStudyGuide;

  @NonNull
  public final MaterialCardView cardSubscriptions;

  /**
   * The TextView and ProgressBar below are required like every other child; a layout variant
   * without them fails in bind instead of leaving these fields null.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so bind is the only way to obtain an instance; the parameter order must match the
   * argument order at the call in bind, because most neighbouring parameters share a type.
   */
  private ActivityHomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView bannerActivate, @NonNull MaterialCardView bannerVerify,
      @NonNull LinearLayout bannersContainer, @NonNull TabLayout bannersIndicator,
      @NonNull ViewPager2 bannersPager, @NonNull Button btnContent, @NonNull Button btnGoActivate,
      @NonNull Button btnOpenVerify, @NonNull Button btnResendVerify,
      @NonNull MaterialCardView cardAi, @NonNull MaterialCardView cardClinicalSubjects,
      @NonNull MaterialCardView cardComplaints, @NonNull MaterialCardView cardCourses,
      @NonNull MaterialCardView cardDevices, @NonNull MaterialCardView cardDiscussionGroup,
      @NonNull MaterialCardView cardMedicalTerms, @NonNull MaterialCardView cardMedicalTips,
      @NonNull MaterialCardView cardMedicalTranslator, @NonNull MaterialCardView cardOwner,
      @NonNull MaterialCardView cardPracticePdfs,
      @NonNull MaterialCardView cardRecruitmentOffice, @NonNull MaterialCardView cardRequests,
      @NonNull MaterialCardView cardResearchPdfs, @NonNull MaterialCardView cardReviews,
      @NonNull MaterialCardView cardScholarshipOffice,
      @NonNull MaterialCardView cardStudentActivities, @NonNull MaterialCardView cardStudyGuide,
      @NonNull MaterialCardView cardSubscriptions, @NonNull TextView emptyView,
      @NonNull ProgressBar progress) {
    // Plain one-to-one stores; no view is changed or configured here, so any listeners or text are
    // set by the caller after binding.
    this.rootView = rootView;
    this.bannerActivate = bannerActivate;
    this.bannerVerify = bannerVerify;
    this.bannersContainer = bannersContainer;
    this.bannersIndicator = bannersIndicator;
    this.bannersPager = bannersPager;
    this.btnContent = btnContent;
    this.btnGoActivate = btnGoActivate;
    this.btnOpenVerify = btnOpenVerify;
    this.btnResendVerify = btnResendVerify;
    this.cardAi = cardAi;
    this.cardClinicalSubjects = cardClinicalSubjects;
    this.cardComplaints = cardComplaints;
    this.cardCourses = cardCourses;
    this.cardDevices = cardDevices;
    this.cardDiscussionGroup = cardDiscussionGroup;
    this.cardMedicalTerms = cardMedicalTerms;
    this.cardMedicalTips = cardMedicalTips;
    this.cardMedicalTranslator = cardMedicalTranslator;
    this.cardOwner = cardOwner;
    this.cardPracticePdfs = cardPracticePdfs;
    this.cardRecruitmentOffice = cardRecruitmentOffice;
    this.cardRequests = cardRequests;
    this.cardResearchPdfs = cardResearchPdfs;
    this.cardReviews = cardReviews;
    this.cardScholarshipOffice = cardScholarshipOffice;
    this.cardStudentActivities = cardStudentActivities;
    this.cardStudyGuide = cardStudyGuide;
    this.cardSubscriptions = cardSubscriptions;
    this.emptyView = emptyView;
    this.progress = progress;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which suits a root passed straight to
   * setContentView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false, so the inflater returns this
    // layout's own root instead of the parent; that lets bind receive the right view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching by hand keeps the return value equal to the new root. The parent must be non-null
    // when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; because it is set before each lookup, its value at
    // a break is exactly the child that could not be found.
    int id;
    // The labelled block lets every failed lookup jump to a single error path after the block
    // instead of repeating the throw thirty times.
    missingId: {
      // The lookups run in this order, so when several children are missing, only the first one in
      // this sequence is reported.
      id = R.id.bannerActivate;
      MaterialCardView bannerActivate = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivate == null) {
        break missingId;
      }

      id = R.id.bannerVerify;
      MaterialCardView bannerVerify = ViewBindings.findChildViewById(rootView, id);
      if (bannerVerify == null) {
        break missingId;
      }

      // The LinearLayout, TabLayout and ViewPager2 are found independently; one of them being
      // present says nothing about the others.
      id = R.id.bannersContainer;
      LinearLayout bannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.bannersIndicator;
      TabLayout bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      id = R.id.bannersPager;
      ViewPager2 bannersPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersPager == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the declared type; a view with this id but
      // another class fails with a ClassCastException here, not with the missing-view message.
      id = R.id.btnContent;
      Button btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.btnGoActivate;
      Button btnGoActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoActivate == null) {
        break missingId;
      }

      id = R.id.btnOpenVerify;
      Button btnOpenVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVerify == null) {
        break missingId;
      }

      id = R.id.btnResendVerify;
      Button btnResendVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnResendVerify == null) {
        break missingId;
      }

      // The card lookups run from here to cardSubscriptions, each with the same check-then-break
      // step.
      id = R.id.cardAi;
      MaterialCardView cardAi = ViewBindings.findChildViewById(rootView, id);
      if (cardAi == null) {
        break missingId;
      }

      id = R.id.cardClinicalSubjects;
      MaterialCardView cardClinicalSubjects = ViewBindings.findChildViewById(rootView, id);
      if (cardClinicalSubjects == null) {
        break missingId;
      }

      id = R.id.cardComplaints;
      MaterialCardView cardComplaints = ViewBindings.findChildViewById(rootView, id);
      if (cardComplaints == null) {
        break missingId;
      }

      id = R.id.cardCourses;
      MaterialCardView cardCourses = ViewBindings.findChildViewById(rootView, id);
      if (cardCourses == null) {
        break missingId;
      }

      id = R.id.cardDevices;
      MaterialCardView cardDevices = ViewBindings.findChildViewById(rootView, id);
      if (cardDevices == null) {
        break missingId;
      }

      id = R.id.cardDiscussionGroup;
      MaterialCardView cardDiscussionGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscussionGroup == null) {
        break missingId;
      }

      id = R.id.cardMedicalTerms;
      MaterialCardView cardMedicalTerms = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicalTerms == null) {
        break missingId;
      }

      id = R.id.cardMedicalTips;
      MaterialCardView cardMedicalTips = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicalTips == null) {
        break missingId;
      }

      id = R.id.cardMedicalTranslator;
      MaterialCardView cardMedicalTranslator = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicalTranslator == null) {
        break missingId;
      }

      id = R.id.cardOwner;
      MaterialCardView cardOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardOwner == null) {
        break missingId;
      }

      id = R.id.cardPracticePdfs;
      MaterialCardView cardPracticePdfs = ViewBindings.findChildViewById(rootView, id);
      if (cardPracticePdfs == null) {
        break missingId;
      }

      id = R.id.cardRecruitmentOffice;
      MaterialCardView cardRecruitmentOffice = ViewBindings.findChildViewById(rootView, id);
      if (cardRecruitmentOffice == null) {
        break missingId;
      }

      id = R.id.cardRequests;
      MaterialCardView cardRequests = ViewBindings.findChildViewById(rootView, id);
      if (cardRequests == null) {
        break missingId;
      }

      id = R.id.cardResearchPdfs;
      MaterialCardView cardResearchPdfs = ViewBindings.findChildViewById(rootView, id);
      if (cardResearchPdfs == null) {
        break missingId;
      }

      id = R.id.cardReviews;
      MaterialCardView cardReviews = ViewBindings.findChildViewById(rootView, id);
      if (cardReviews == null) {
        break missingId;
      }

      id = R.id.cardScholarshipOffice;
      MaterialCardView cardScholarshipOffice = ViewBindings.findChildViewById(rootView, id);
      if (cardScholarshipOffice == null) {
        break missingId;
      }

      id = R.id.cardStudentActivities;
      MaterialCardView cardStudentActivities = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentActivities == null) {
        break missingId;
      }

      id = R.id.cardStudyGuide;
      MaterialCardView cardStudyGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardStudyGuide == null) {
        break missingId;
      }

      // This is the last card lookup; passing it means all nineteen card fields have been
      // resolved.
      id = R.id.cardSubscriptions;
      MaterialCardView cardSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscriptions == null) {
        break missingId;
      }

      // The TextView and ProgressBar are checked after every card, so a layout missing both a card
      // and progress reports the card.
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Last required child; once it is found, every lookup has succeeded and the instance can be
      // built.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast throws ClassCastException
      // if the root passed to bind is not a ScrollView.
      return new ActivityHomeBinding((ScrollView) rootView, bannerActivate, bannerVerify,
          bannersContainer, bannersIndicator, bannersPager, btnContent, btnGoActivate,
          btnOpenVerify, btnResendVerify, cardAi, cardClinicalSubjects, cardComplaints, cardCourses,
          cardDevices, cardDiscussionGroup, cardMedicalTerms, cardMedicalTips,
          cardMedicalTranslator, cardOwner, cardPracticePdfs, cardRecruitmentOffice, cardRequests,
          cardResearchPdfs, cardReviews, cardScholarshipOffice, cardStudentActivities, cardStudyGuide,
          cardSubscriptions, emptyView, progress);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced; callers see it
    // as the failure type for a layout that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
