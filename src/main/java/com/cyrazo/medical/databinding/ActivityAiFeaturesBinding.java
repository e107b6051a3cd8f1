/*
 * Holds typed references to the three cards of the AI features layout under its ScrollView root.
 * Views come either from an inflate overload or from an existing tree passed to bind. bind looks
 * up each card by id and throws if any is absent, so the fields are never null on a returned
 * instance.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAiFeaturesBinding implements ViewBinding {
  /**
   * Returned from getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardAiChat;

  @NonNull
  public final MaterialCardView cardAiQuiz;

  @NonNull
  public final MaterialCardView cardAiTranscribe;

  private ActivityAiFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardAiChat, @NonNull MaterialCardView cardAiQuiz,
      @NonNull MaterialCardView cardAiTranscribe) {
    this.rootView = rootView;
    this.cardAiChat = cardAiChat;
    this.cardAiQuiz = cardAiQuiz;
    this.cardAiTranscribe = cardAiTranscribe;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives back the layout's own root; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ai_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the card currently being looked up, so a miss on cardAiQuiz reports
    // cardAiQuiz rather than cardAiChat.
    missingId: {
      id = R.id.cardAiChat;
      MaterialCardView cardAiChat = ViewBindings.findChildViewById(rootView, id);
      if (cardAiChat == null) {
        break missingId;
      }

      id = R.id.cardAiQuiz;
      MaterialCardView cardAiQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardAiQuiz == null) {
        break missingId;
      }

      id = R.id.cardAiTranscribe;
      MaterialCardView cardAiTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (cardAiTranscribe == null) {
        break missingId;
      }

      // Only reached with all three cards present; the root must be a ScrollView.
      return new ActivityAiFeaturesBinding((ScrollView) rootView, cardAiChat, cardAiQuiz,
          cardAiTranscribe);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
