/*
 * Binds the contents filter sheet: apply and clear buttons, a material id text field, and a type
 * radio group with four radio buttons, under a ScrollView root. inflate builds the tree and hands
 * its root to bind. bind looks up eight children in a fixed order and returns a binding only when
 * all are found. The first missing child stops bind with a NullPointerException naming its
 * resource id.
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

public final class BottomsheetContentsFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final TextInputEditText etMaterialId;

  @NonNull
  public final RadioButton rbTypeFile;

  @NonNull
  public final RadioButton rbTypeLink;

  @NonNull
  public final RadioButton rbTypeNone;

  @NonNull
  public final RadioButton rbTypeVideo;

  /**
   * Bound separately from the four radio buttons and looked up after them. bind checks only that
   * the id exists under the root.
   */
  @NonNull
  public final RadioGroup rgType;

  private BottomsheetContentsFilterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnClear,
      @NonNull TextInputEditText etMaterialId, @NonNull RadioButton rbTypeFile,
      @NonNull RadioButton rbTypeLink, @NonNull RadioButton rbTypeNone,
      @NonNull RadioButton rbTypeVideo, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.etMaterialId = etMaterialId;
    this.rbTypeFile = rbTypeFile;
    this.rbTypeLink = rbTypeLink;
    this.rbTypeNone = rbTypeNone;
    this.rbTypeVideo = rbTypeVideo;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetContentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetContentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView below attaches it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottomsheet_contents_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetContentsFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Eight lookups run in turn. If only rbTypeNone is absent, the first five succeed, id becomes
    // rbTypeNone, the check breaks out, and the exception names rbTypeNone.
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

      id = R.id.rbTypeFile;
      RadioButton rbTypeFile = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeFile == null) {
        break missingId;
      }

      id = R.id.rbTypeLink;
      RadioButton rbTypeLink = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeLink == null) {
        break missingId;
      }

      id = R.id.rbTypeNone;
      RadioButton rbTypeNone = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeNone == null) {
        break missingId;
      }

      id = R.id.rbTypeVideo;
      RadioButton rbTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeVideo == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // A root other than a ScrollView fails this cast with a ClassCastException.
      return new BottomsheetContentsFilterBinding((ScrollView) rootView, btnApply, btnClear,
          etMaterialId, rbTypeFile, rbTypeLink, rbTypeNone, rbTypeVideo, rgType);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
