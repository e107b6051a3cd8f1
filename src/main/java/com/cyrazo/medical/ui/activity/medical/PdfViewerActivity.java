/*
 * Shows a remote file in a WebView. The intent supplies a title and a file path. ApiClient makes
 * the path absolute, and PDF-looking URLs are wrapped in an embedded document viewer page. The
 * page loads only on a fresh start; after recreation, the WebView state saved in
 * onSaveInstanceState is restored instead. The chrome client and the page client both drive the
 * progress bar. onDestroy tears the WebView down.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class PdfViewerActivity extends BaseActivity {

	public static final String EXTRA_FILE_URL = "extra_file_url";
	public static final String EXTRA_TITLE = "extra_title";

	private WebView webView;
	private ProgressBar progress;

	/**
	 * Creates an intent to open this viewer.
	 *
	 * @param ctx      context used to create the intent
	 * @param fileUrl  URL or relative path of the PDF file
	 * @param title    optional page title to show in the toolbar
	 */
	public static Intent createIntent(Context ctx, String fileUrl, String title) {
		Intent i = new Intent(ctx, PdfViewerActivity.class);
		i.putExtra(EXTRA_FILE_URL, fileUrl);
		// The title extra is optional; onCreate falls back to the app name when it is absent.
		if (title != null) {
			i.putExtra(EXTRA_TITLE, title);
		}
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_viewer);
		webView = findViewById(R.id.webView);
		progress = findViewById(R.id.progress);
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		// A blank or whitespace-only title also falls back to the app name.
		if (title != null && !title.trim().isEmpty()) {
			setTitle(title);
		} else {
			setTitle(getString(R.string.app_name));
		}
		// Configured before any load so the settings and clients apply to the first page.
		setupWebView();
		String fileUrl = getIntent().getStringExtra(EXTRA_FILE_URL);
		// With no usable path the activity closes at once and onCreate returns before anything
		// loads.
		if (fileUrl == null || fileUrl.trim().isEmpty()) {
			finish();
			return;
		}
		String absolute = ApiClient.toAbsoluteFileUrl(fileUrl);
		String url;
        // For example, files/notes.PDF?v=2 lowercases to a string containing .pdf and is wrapped;
        // an image path is loaded directly.
        if (isPdfUrl(absolute)) {
            // Wrap PDFs in the Google Docs viewer
            Uri original = Uri.parse(absolute);
            // appendQueryParameter encodes the file URL, so its own query string survives as a
            // single parameter value.
            url = Uri.parse("https://docs.google.com/gview").buildUpon()
                    .appendQueryParameter("embedded", "1")
                    .appendQueryParameter("url", original.toString())
                    .build().toString();
        } else {
            url = absolute;
        }
		// Only load the URL if savedInstanceState is null. If there's a saved state,
		// the WebView will restore its own session.
		if (savedInstanceState == null) {
			// Skipped on recreation because onRestoreInstanceState restores the saved page
			// afterwards.
			webView.loadUrl(url);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		final WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are on, wide viewport with overview mode fits the page to the
		// screen width, and pinch zoom works without on-screen buttons.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progress != null) {
					progress.setProgress(newProgress);
					// Hides the bar once progress reaches 100 and shows it for any lower value.
					progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (progress != null) progress.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (progress != null) progress.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				Uri uri = request.getUrl();
				// Load http/https links in the WebView
				if (uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
					return false;
				}
				// Attempt to open external intents; ignore failures
				try {
					// Other schemes are handed to the system; if no app handles one, the exception
					// is swallowed, and either way true stops the WebView from loading it.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception ignore) {
				}
				return true;
			}
		});
	}

	private boolean isPdfUrl(String url) {
		String lower = url.toLowerCase();
		return lower.contains(".pdf") || lower.endsWith("pdf");
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save the WebView state so that pages are restored automatically
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore the WebView's state if available
		webView.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Tear down the WebView
		if (webView != null) {
			// Blanks the page, stops loading and detaches both clients before destroy, so no
			// callback touches the progress bar after teardown.
			webView.loadUrl("about:blank");
			webView.stopLoading();
			webView.setWebChromeClient(null);
			webView.setWebViewClient(null);
			webView.destroy();
		}
		// The superclass call comes after the WebView is destroyed.
		super.onDestroy();
	}

    @Override
    protected boolean enableDrawer() {
        return true;
    }
}
