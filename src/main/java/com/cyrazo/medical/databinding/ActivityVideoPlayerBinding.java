/*
 * Binds the video-player layout. inflate builds the view tree, and bind finds the two required
 * children, the fullscreen container and the web view, then pairs them with the root. If either
 * child is absent, bind stops with a NullPointerException naming its id.
 */
package com.cyrazo.medical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrazo.medical.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullscreenContainer;

  /**
   * The same object as rootView and as getRoot's result. It is never looked up by id, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView youtubeWebview;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullscreenContainer, @NonNull FrameLayout root,
      @NonNull WebView youtubeWebview) {
    this.rootView = rootView;
    this.fullscreenContainer = fullscreenContainer;
    this.root = root;
    this.youtubeWebview = youtubeWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, so this step has no break. A root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.youtube_webview;
      WebView youtubeWebview = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebview == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, fullscreenContainer, root,
          youtubeWebview);
    }
    // Reached only through a break, with id holding whichever of the two lookups,
    // fullscreen_container or youtube_webview, failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
