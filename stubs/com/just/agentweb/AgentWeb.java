// Stand-in for AgentWeb (com.just.agentweb, not served by Maven Central): the builder chain the app
// calls; it hosts a real android.webkit.WebView in the given parent, with a thin progress bar as the
// default indicator, keeps navigation inside the WebView, and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * createAgentWeb fully sets up the WebView, turning on JavaScript and DOM storage and wiring the
 * indicator to the chrome client. It also adds the view to the parent, so go can follow
 * createAgentWeb directly.
 */
public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private Integer mIndicatorColor;
        private WebChromeClient mChromeClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            mIndicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(mActivity);
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            WebChromeClient chrome = mChromeClient != null ? mChromeClient : new WebChromeClient();
            if (mIndicatorColor != null) {
                ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
                int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height));
                chrome.indicator = bar;
            }
            webView.setWebChromeClient(chrome);
            mParent.addView(frame, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Does no setup at all, so go behaves the same whether or not this is called.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
            return mAgentWeb;
        }
    }
}
