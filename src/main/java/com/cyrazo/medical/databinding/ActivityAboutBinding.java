/*
 * Gives typed access to the views of the about screen layout. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each required child by id and throws if one is
 * absent, so an instance only exists with every field non-null.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the other fields are found inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardProgrammer;

  @NonNull
  public final MaterialCardView cardTelegram;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCopyright;

  private ActivityAboutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardProgrammer, @NonNull MaterialCardView cardTelegram,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion, @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.cardProgrammer = cardProgrammer;
    this.cardTelegram = cardTelegram;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout's own root rather than the
    // parent; when attachToParent is true the parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is updated before each lookup, so breaking out leaves it holding the first
    // id that was not found; lookups run in field order.
    missingId: {
      id = R.id.cardProgrammer;
      MaterialCardView cardProgrammer = ViewBindings.findChildViewById(rootView, id);
      if (cardProgrammer == null) {
        break missingId;
      }

      id = R.id.cardTelegram;
      MaterialCardView cardTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cardTelegram == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; binding any other view type throws
      // ClassCastException here once all children are found.
      return new ActivityAboutBinding((ScrollView) rootView, cardProgrammer, cardTelegram,
          tvAppName, tvAppVersion, tvCopyright);
    }
    // Turns the missing id into its resource name, so the exception message names the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
