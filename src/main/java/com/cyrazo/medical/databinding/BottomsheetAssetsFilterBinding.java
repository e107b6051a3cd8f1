/*
 * Binds the asset filter sheet: apply and clear buttons, a material id text field, and a category
 * radio group with seven radio buttons. inflate builds the tree under a ScrollView root and calls
 * bind. bind looks up eleven children in a fixed order and builds the binding only when all are
 * present. The radio buttons and the group are separate fields, so callers can read the group's
 * selection or check individual buttons through the same binding. A missing child ends bind with a
 * NullPointerException naming its resource id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomsheetAssetsFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final TextInputEditText etMaterialId;

  @NonNull
  public final RadioButton rbCatBook;

  @NonNull
  public final RadioButton rbCatCurriculum;

  @NonNull
  public final RadioButton rbCatFile;

  @NonNull
  public final RadioButton rbCatNone;

  @NonNull
  public final RadioButton rbCatQuestionBank;

  @NonNull
  public final RadioButton rbCatReference;

  @NonNull
  public final RadioButton rbCatVideo;

  /**
   * Looked up last, after all seven radio buttons. bind only checks that each id exists under the
   * root, not which group each button belongs to.
   */
  @NonNull
  public final RadioGroup rgCategory;

  /**
   * Called only from bind once all eleven lookups have returned non-null, so every public field is
   * filled.
   */
  private BottomsheetAssetsFilterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnClear,
      @NonNull TextInputEditText etMaterialId, @NonNull RadioButton rbCatBook,
      @NonNull RadioButton rbCatCurriculum, @NonNull RadioButton rbCatFile,
      @NonNull RadioButton rbCatNone, @NonNull RadioButton rbCatQuestionBank,
      @NonNull RadioButton rbCatReference, @NonNull RadioButton rbCatVideo,
      @NonNull RadioGroup rgCategory) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.etMaterialId = etMaterialId;
    this.rbCatBook = rbCatBook;
    this.rbCatCurriculum = rbCatCurriculum;
    this.rbCatFile = rbCatFile;
    this.rbCatNone = rbCatNone;
    this.rbCatQuestionBank = rbCatQuestionBank;
    this.rbCatReference = rbCatReference;
    this.rbCatVideo = rbCatVideo;
    this.rgCategory = rgCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAssetsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAssetsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is added to parent below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_assets_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAssetsFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups follow the written order: buttons, text field, radio buttons, then the group. If
    // rbCatVideo and rgCategory are both absent, the first ten lookups succeed, id becomes
    // rbCatVideo, and that is the name reported, because rgCategory is never reached.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etMaterialId;
      TextInputEditText etMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialId == null) {
        break missingId;
      }

      id = R.id.rbCatBook;
      RadioButton rbCatBook = ViewBindings.findChildViewById(rootView, id);
      if (rbCatBook == null) {
        break missingId;
      }

      id = R.id.rbCatCurriculum;
      RadioButton rbCatCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (rbCatCurriculum == null) {
        break missingId;
      }

      id = R.id.rbCatFile;
      RadioButton rbCatFile = ViewBindings.findChildViewById(rootView, id);
      if (rbCatFile == null) {
        break missingId;
      }

      id = R.id.rbCatNone;
      RadioButton rbCatNone = ViewBindings.findChildViewById(rootView, id);
      if (rbCatNone == null) {
        break missingId;
      }

      id = R.id.rbCatQuestionBank;
      RadioButton rbCatQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (rbCatQuestionBank == null) {
        break missingId;
      }

      id = R.id.rbCatReference;
      RadioButton rbCatReference = ViewBindings.findChildViewById(rootView, id);
      if (rbCatReference == null) {
        break missingId;
      }

      id = R.id.rbCatVideo;
      RadioButton rbCatVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbCatVideo == null) {
        break missingId;
      }

      id = R.id.rgCategory;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast. Otherwise a ClassCastException is thrown
      // after all lookups have already succeeded.
      return new BottomsheetAssetsFilterBinding((ScrollView) rootView, btnApply, btnClear,
          etMaterialId, rbCatBook, rbCatCurriculum, rbCatFile, rbCatNone, rbCatQuestionBank,
          rbCatReference, rbCatVideo, rgCategory);
    }
    // Reached only through a break. It resolves the failing numeric id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
