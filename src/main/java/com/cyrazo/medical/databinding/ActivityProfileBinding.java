/*
 * Binds the views of the activity_profile layout to typed, final fields, so callers reach each
 * widget without looking it up themselves. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up every required child id in a fixed order and constructs the
 * binding only when all of them are found. The first absent view stops the lookup at once and
 * raises a NullPointerException naming that id. An instance holds nothing but these view
 * references, which are set once in the private constructor and never change.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so generic code can ask for the layout root through getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. It is the same object as the public
   * root field, since bind passes the one rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null because bind returns a binding only after every lookup has
   * succeeded. Each declared type must match the widget in the layout: the generic result of
   * findChildViewById is cast to the local variable's type, so a widget of another class fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final MaterialCardView academicInfoCard;

  @NonNull
  public final LinearLayout academicInfoFields;

  @NonNull
  public final RelativeLayout academicInfoHeader;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final MaterialCardView displayAcademicInfoCard;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etStudentNumber;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final MaterialCardView personalInfoCard;

  @NonNull
  public final LinearLayout personalInfoFields;

  @NonNull
  public final RelativeLayout personalInfoHeader;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Not found by id like the other fields. bind fills it by casting rootView itself, which exposes
   * the layout root publicly alongside the private rootView.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final Spinner spCollege;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spCurrentTerm;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spLevel;

  @NonNull
  public final Spinner spMajor;

  @NonNull
  public final Spinner spUniversity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDisplayBranch;

  @NonNull
  public final TextView tvDisplayCollege;

  @NonNull
  public final TextView tvDisplayCurrentTerm;

  @NonNull
  public final TextView tvDisplayLevel;

  @NonNull
  public final TextView tvDisplayMajor;

  @NonNull
  public final TextView tvDisplayStudentNumber;

  @NonNull
  public final TextView tvDisplayUniversity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Only assigns and checks nothing itself. The non-null guarantee of every field rests on bind,
   * the one place that calls this constructor, and the argument order must match the call there
   * exactly.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView academicInfoCard, @NonNull LinearLayout academicInfoFields,
      @NonNull RelativeLayout academicInfoHeader, @NonNull Button btnChangePassword,
      @NonNull MaterialButton btnDeleteAccount, @NonNull Button btnSave,
      @NonNull NestedScrollView container, @NonNull MaterialCardView displayAcademicInfoCard,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etStudentNumber,
      @NonNull ShapeableImageView ivPhoto, @NonNull MaterialCardView personalInfoCard,
      @NonNull LinearLayout personalInfoFields, @NonNull RelativeLayout personalInfoHeader,
      @NonNull FrameLayout photoContainer, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressContainer, @NonNull CoordinatorLayout root,
      @NonNull Spinner spBranch, @NonNull Spinner spCollege, @NonNull Spinner spCountry,
      @NonNull Spinner spCurrentTerm, @NonNull Spinner spGender, @NonNull Spinner spLevel,
      @NonNull Spinner spMajor, @NonNull Spinner spUniversity, @NonNull TextView tvCountry,
      @NonNull TextView tvDisplayBranch, @NonNull TextView tvDisplayCollege,
      @NonNull TextView tvDisplayCurrentTerm, @NonNull TextView tvDisplayLevel,
      @NonNull TextView tvDisplayMajor, @NonNull TextView tvDisplayStudentNumber,
      @NonNull TextView tvDisplayUniversity, @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.academicInfoCard = academicInfoCard;
    this.academicInfoFields = academicInfoFields;
    this.academicInfoHeader = academicInfoHeader;
    this.btnChangePassword = btnChangePassword;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSave = btnSave;
    this.container = container;
    this.displayAcademicInfoCard = displayAcademicInfoCard;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStudentNumber = etStudentNumber;
    this.ivPhoto = ivPhoto;
    this.personalInfoCard = personalInfoCard;
    this.personalInfoFields = personalInfoFields;
    this.personalInfoHeader = personalInfoHeader;
    this.photoContainer = photoContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.root = root;
    this.spBranch = spBranch;
    this.spCollege = spCollege;
    this.spCountry = spCountry;
    this.spCurrentTerm = spCurrentTerm;
    this.spGender = spGender;
    this.spLevel = spLevel;
    this.spMajor = spMajor;
    this.spUniversity = spUniversity;
    this.tvCountry = tvCountry;
    this.tvDisplayBranch = tvDisplayBranch;
    this.tvDisplayCollege = tvDisplayCollege;
    this.tvDisplayCurrentTerm = tvDisplayCurrentTerm;
    this.tvDisplayLevel = tvDisplayLevel;
    this.tvDisplayMajor = tvDisplayMajor;
    this.tvDisplayStudentNumber = tvDisplayStudentNumber;
    this.tvDisplayUniversity = tvDisplayUniversity;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, that is, the layout's own top view rather
    // than any parent it may have been added to.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. Without a parent, the inflater cannot
   * create layout parameters for the root, so the ones declared on the root in the layout are not
   * applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that LayoutInflater returns the layout's own
    // root rather than parent, which is the view bind must receive. parent, when given, is still
    // used to create layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching happens here instead of in the inflater, so a true attachToParent needs a non-null
    // parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id. When attachToParent is true, the
    // view has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Checks one id at a time, and before each lookup stores that id in id. A break therefore leaves
   * id naming exactly the view that failed, and views after it are never searched. Example: a
   * layout with every view up to etEmail but no etName breaks at the etName check. id then equals
   * R.id.etName, and the message ends with that resource's name.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.academic_info_card;
      // findChildViewById searches the views inside rootView and returns null when none carries
      // the id. That null is the only condition that triggers a break.
      MaterialCardView academicInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (academicInfoCard == null) {
        break missingId;
      }

      id = R.id.academic_info_fields;
      LinearLayout academicInfoFields = ViewBindings.findChildViewById(rootView, id);
      if (academicInfoFields == null) {
        break missingId;
      }

      id = R.id.academic_info_header;
      RelativeLayout academicInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (academicInfoHeader == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.display_academic_info_card;
      MaterialCardView displayAcademicInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (displayAcademicInfoCard == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etStudentNumber;
      TextInputEditText etStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStudentNumber == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.personal_info_card;
      MaterialCardView personalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCard == null) {
        break missingId;
      }

      id = R.id.personal_info_fields;
      LinearLayout personalInfoFields = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFields == null) {
        break missingId;
      }

      id = R.id.personal_info_header;
      RelativeLayout personalInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHeader == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is taken from rootView itself, not looked up. This cast comes after nineteen
      // successful lookups, so a root that is not a CoordinatorLayout only shows up as
      // ClassCastException once all of those views were found.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.spBranch;
      Spinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.spCollege;
      Spinner spCollege = ViewBindings.findChildViewById(rootView, id);
      if (spCollege == null) {
        break missingId;
      }

      id = R.id.spCountry;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spCurrentTerm;
      Spinner spCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (spCurrentTerm == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spLevel;
      Spinner spLevel = ViewBindings.findChildViewById(rootView, id);
      if (spLevel == null) {
        break missingId;
      }

      id = R.id.spMajor;
      Spinner spMajor = ViewBindings.findChildViewById(rootView, id);
      if (spMajor == null) {
        break missingId;
      }

      id = R.id.spUniversity;
      Spinner spUniversity = ViewBindings.findChildViewById(rootView, id);
      if (spUniversity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDisplayBranch;
      TextView tvDisplayBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayBranch == null) {
        break missingId;
      }

      id = R.id.tvDisplayCollege;
      TextView tvDisplayCollege = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayCollege == null) {
        break missingId;
      }

      id = R.id.tvDisplayCurrentTerm;
      TextView tvDisplayCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayCurrentTerm == null) {
        break missingId;
      }

      id = R.id.tvDisplayLevel;
      TextView tvDisplayLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayLevel == null) {
        break missingId;
      }

      id = R.id.tvDisplayMajor;
      TextView tvDisplayMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayMajor == null) {
        break missingId;
      }

      id = R.id.tvDisplayStudentNumber;
      TextView tvDisplayStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayStudentNumber == null) {
        break missingId;
      }

      id = R.id.tvDisplayUniversity;
      TextView tvDisplayUniversity = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUniversity == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. rootView is cast again
      // here and ends up both as the private rootView and, through root, as the public root field.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, academicInfoCard,
          academicInfoFields, academicInfoHeader, btnChangePassword, btnDeleteAccount, btnSave,
          container, displayAcademicInfoCard, etEmail, etName, etPhone, etStudentNumber, ivPhoto,
          personalInfoCard, personalInfoFields, personalInfoHeader, photoContainer, progress,
          progressContainer, root, spBranch, spCollege, spCountry, spCurrentTerm, spGender, spLevel,
          spMajor, spUniversity, tvCountry, tvDisplayBranch, tvDisplayCollege, tvDisplayCurrentTerm,
          tvDisplayLevel, tvDisplayMajor, tvDisplayStudentNumber, tvDisplayUniversity, tvEmail,
          tvPhone, tvProfileName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, so the exception names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
