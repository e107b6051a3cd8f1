/*
 * Binds the add-review layout: a CoordinatorLayout root holding a comment input, a rating bar and
 * a submit button. Both inflate overloads create the views and defer to bind. bind checks each
 * required child in turn and throws with the missing view's name if any cannot be found.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialButton submitButton;

  private ActivityAddReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull RatingBar ratingBar,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container; the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent; the optional
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of lookups is commentEditText, ratingBar, submitButton; if ratingBar is missing, for
    // example, id holds ratingBar's id when control leaves the block.
    missingId: {
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All three children were found; the root must be a CoordinatorLayout for this cast to
      // succeed.
      return new ActivityAddReviewBinding((CoordinatorLayout) rootView, commentEditText, ratingBar,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
