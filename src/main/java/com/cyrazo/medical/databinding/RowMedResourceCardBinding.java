/*
 * Gives typed access to the views of the row_med_resource_card layout, a CardView root holding a
 * thumbnail, title, description, page and size texts, and open and download buttons. Both inflate
 * overloads create the view tree and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up each required child by id and throws on the first one absent, so every
 * field of a returned binding is non-null. The card field and getRoot refer to the same CardView.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class RowMedResourceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnOpen;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout infoColumn;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPages;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTitle;

  private RowMedResourceCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionsRow, @NonNull ImageButton btnDownload,
      @NonNull ImageButton btnOpen, @NonNull CardView card, @NonNull ImageView imgThumb,
      @NonNull LinearLayout infoColumn, @NonNull TextView txtDesc, @NonNull TextView txtPages,
      @NonNull TextView txtSize, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.actionsRow = actionsRow;
    this.btnDownload = btnDownload;
    this.btnOpen = btnOpen;
    this.card = card;
    this.imgThumb = imgThumb;
    this.infoColumn = infoColumn;
    this.txtDesc = txtDesc;
    this.txtPages = txtPages;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMedResourceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMedResourceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens by hand just below, and bind runs on the new root either way.
    View root = inflater.inflate(R.layout.row_med_resource_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMedResourceCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the first
    // one checked; e.g. with btnOpen and txtSize both gone, id still holds R.id.btnOpen at the
    // break.
    missingId: {
      id = R.id.actionsRow;
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      ImageButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The card is the root itself, cast rather than looked up, so card and getRoot return the
      // same object; a root of another type fails here with ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.infoColumn;
      LinearLayout infoColumn = ViewBindings.findChildViewById(rootView, id);
      if (infoColumn == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtPages;
      TextView txtPages = ViewBindings.findChildViewById(rootView, id);
      if (txtPages == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowMedResourceCardBinding((CardView) rootView, actionsRow, btnDownload, btnOpen,
          card, imgThumb, infoColumn, txtDesc, txtPages, txtSize, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
