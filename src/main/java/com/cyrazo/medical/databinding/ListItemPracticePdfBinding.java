/*
 * Gives typed access to the card root and four child views of the list_item_practice_pdf layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind fetches each required
 * child in turn and either returns a binding holding them all or throws, naming the first id it
 * could not find.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPracticePdfBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ListItemPracticePdfBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivView = ivView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPracticePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPracticePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so matching layout params are
    // built. With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_practice_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPracticePdfBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemPracticePdfBinding((MaterialCardView) rootView, ivDownload, ivView,
          tvDescription, tvTitle);
    }
    // For example, a layout lacking ivView breaks out with id equal to R.id.ivView, and the
    // message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
