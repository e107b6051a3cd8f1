/*
 * Plays a YouTube video inside a WebView, from an ID or link passed in the launching intent.
 * onCreate and onNewIntent both send the extra through extractVideoId and then loadVideo, which
 * builds an embed URL. The WebViewClient keeps YouTube navigation inside the view and hands any
 * other link to an external app. The WebChromeClient moves the player's fullscreen view into
 * fullscreenContainer and records it in customView and customViewCallback, which onBackPressed
 * also reads. Landscape rotation and fullscreen playback switch the same immersive UI on and off,
 * and the lifecycle methods pause, resume and tear down the WebView.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.R;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value may be a bare video ID or any YouTube URL that extractVideoId
     * understands.
     */
    public static final String EXTRA_VIDEO_ID = "extra_video_id";

    private WebView webView;
    private FrameLayout fullscreenContainer;
    /**
     * The player's fullscreen view while it is shown and null otherwise, so a non-null value means
     * fullscreen is active.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /** Kept for onBackPressed: WebView.getWebChromeClient() exists only from Android O. */
    private WebChromeClient chromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        webView = findViewById(R.id.youtube_webview);
        fullscreenContainer = findViewById(R.id.fullscreen_container);

        // Settings and both clients are installed before loadVideo starts the first load, so that
        // load already runs with them.
        configureWebView(webView);

        String input = getIntent().getStringExtra(EXTRA_VIDEO_ID);

        String videoId = extractVideoId(input);
        loadVideo(videoId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls return it, then loads the new
        // video in place of the one playing.
        setIntent(intent);
        String input = intent.getStringExtra(EXTRA_VIDEO_ID);
        String videoId = extractVideoId(input);
        loadVideo(videoId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView wv) {
        WebSettings ws = wv.getSettings();
        // The embed player is a scripted page, so scripts and DOM storage are enabled. Dropping
        // the user-gesture rule lets autoplay=1 start without a tap.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);

        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Any error from enabling third-party cookies is swallowed so the rest of the setup still
        // runs.
        try { cm.setAcceptThirdPartyCookies(wv, true); } catch (Throwable ignore) {}
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Returning false lets the WebView load the URL itself. The check is a plain substring
            // match, so any URL that contains youtube.com or youtu.be anywhere stays in the view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // روابط YouTube تبقى داخل WebView
                if (url.contains("youtube.com") || url.contains("youtu.be")) return false;
                // غيرها يُفتح في المتصفح الخارجي
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(VideoPlayerActivity.this, "لا يوجد تطبيق لفتح هذا الرابط", Toast.LENGTH_LONG).show();
                }
                // Returns true even when no app could open the link, so the WebView never
                // navigates away from the player.
                return true;
            }
        });

        wv.setWebChromeClient(chromeClient = new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second fullscreen request while one is shown is refused by releasing its
                // callback at once, so the container holds at most one view.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                fullscreenContainer.addView(customView);
                fullscreenContainer.setVisibility(View.VISIBLE);
                enterFullscreenUi();
            }

            @Override
            public void onHideCustomView() {
                // Ignores a hide call when nothing is shown, so a repeated hide neither removes a
                // view twice nor fires the callback again.
                if (customView == null) return;
                fullscreenContainer.removeView(customView);
                fullscreenContainer.setVisibility(View.GONE);
                customView = null;
                // Telling the callback the view is gone lets the WebView put the player back
                // inline.
                if (customViewCallback != null) customViewCallback.onCustomViewHidden();
                exitFullscreenUi();
            }
        });
    }

    private void loadVideo(String videoId) {
        // A null ID, which extractVideoId returns for links it can't parse, leaves the current
        // page unchanged.
        if (TextUtils.isEmpty(videoId)) return;
        String base = "https://www.youtube.com/embed/";
        String url = base + videoId
                + "?autoplay=1&playsinline=1&rel=0&modestbranding=1&fs=1&enablejsapi=1&origin=https://www.youtube.com";
        webView.loadUrl(url);
    }

    // يقبل إمّا ID نظيف أو أي رابط يوتيوب
    private String extractVideoId(String input) {
        // Null or empty input falls back to a fixed built-in ID rather than showing nothing.
        if (TextUtils.isEmpty(input)) return "M7lc1UVf-VE"; // fallback
        // Any text that doesn't start with "http" is used as the ID unchanged, with no validation.
        if (!input.startsWith("http")) return input; // ID مباشر

        try {
            Uri uri = Uri.parse(input);
            // watch?v=
            String v = uri.getQueryParameter("v");
            if (!TextUtils.isEmpty(v)) return v;

            // youtu.be/<id>
            if ("youtu.be".equalsIgnoreCase(uri.getHost())) {
                String last = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(last)) return last;
            }
            // embed/<id>
            if (uri.getPath() != null && uri.getPath().contains("/embed/")) {
                String last = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(last)) return last;
            }
        } catch (Exception ignored) {}
        // Reached by any other link, such as a channel page, or when parsing throws; loadVideo
        // then does nothing.
        return null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape uses the same immersive UI as fullscreen playback, and every other orientation
        // restores the bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreenUi();
        } else {
            exitFullscreenUi();
        }
    }

    private void enterFullscreenUi() {
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Keeps the display awake while in fullscreen; exitFullscreenUi clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    private void exitFullscreenUi() {
        if (getSupportActionBar() != null) getSupportActionBar().show();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Keeps the layout flags so the content stays laid out behind the system bars, and drops
        // only the hide flags so the bars show again.
        int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }



    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, then steps back through WebView history, and only then
        // closes the screen.
        if (customView != null) {
            // لو في تشغيل بملء الشاشة، نخرج منه أولاً
            chromeClient.onHideCustomView();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading a blank page first stops playback. History, cache (including disk files),
            // child views and then the WebView itself are released, with destroy last because the
            // view is unusable after it.
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
