// Stand-in for App Inventor's component runtime (not served): an Android WebView that shows pages in place.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
    private final WebView webView;

    public WebViewer(final ComponentContainer container) {
        super(container, new WebView(container.$form()));
        webView = (WebView) getView();
        // Links the page follows open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /** The page shown first; it is loaded at once. */
    public void HomeUrl(final String url) {
        webView.loadUrl(url);
    }

    public void GoToUrl(final String url) {
        webView.loadUrl(url);
    }

    public void GoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /** The page shown, or "" before any. */
    public String CurrentUrl() {
        final String url = webView.getUrl();
        return url == null ? "" : url;
    }

    public void ZoomDisplay(final boolean display) {
        webView.getSettings().setDisplayZoomControls(display);
    }

    public void ZoomEnabled(final boolean enabled) {
        webView.getSettings().setSupportZoom(enabled);
        webView.getSettings().setBuiltInZoomControls(enabled);
    }
}
