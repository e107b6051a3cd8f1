/*
 * Binds the views of the activity_material_details layout to typed final fields: a ScrollView
 * root, two Buttons, a Toolbar and three TextViews. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves the six children in order and builds the instance only
 * after all of them are found. A missing child ends binding with a NullPointerException naming its
 * id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class ActivityMaterialDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ScrollView, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAssets;

  @NonNull
  public final Button btnContents;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScope;

  /**
   * Private, so every instance comes from bind with all six children already checked for null; the
   * three TextView parameters share a type, so their order must match the call in bind.
   */
  private ActivityMaterialDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnAssets,
      @NonNull Button btnContents, @NonNull Toolbar toolbar, @NonNull TextView tvMeta,
      @NonNull TextView tvName, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.btnAssets = btnAssets;
    this.btnContents = btnContents;
    this.toolbar = toolbar;
    this.tvMeta = tvMeta;
    this.tvName = tvName;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own top view; attachment
    // is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing child; for example, with
    // btnAssets and btnContents found but no toolbar, it holds R.id.toolbar.
    int id;
    missingId: {
      id = R.id.btnAssets;
      Button btnAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnAssets == null) {
        break missingId;
      }

      id = R.id.btnContents;
      Button btnContents = ViewBindings.findChildViewById(rootView, id);
      if (btnContents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      return new ActivityMaterialDetailsBinding((ScrollView) rootView, btnAssets, btnContents,
          toolbar, tvMeta, tvName, tvScope);
    }
    // Reached only through a break; getResourceName yields the full name of that id, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
