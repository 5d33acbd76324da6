/*
 * Shows a web page with a thin bar overlaid on top, and the bar's progress and visibility are
 * driven entirely by the chrome client's loading callbacks. All wiring happens in the only
 * constructor, so the view has to be created with attributes, for example from a layout.
 * JavaScript is turned off.
 */
package com.pelvoria.ioeyun.nuzai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with a thin ProgressView along its top edge that follows the page's loading progress
 * and hides when the page is loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // The bar is a child of the WebView placed at (0,0), full width and 3dp tall; at density
        // 2.0 that is 6 pixels.
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        getSettings().setJavaScriptEnabled(false);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports a lower value.
                progressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
