/*
 * Shows a web page in a WebView that is built in code and placed inside rlWebview, with the
 * address, title, type and description taken from intent extras. onCreate binds the views, then
 * initView reads the extras and creates the WebView, and only after that are the settings and
 * client applied and the starting address loaded. The client keeps followed links inside the same
 * WebView, records the last followed address in shareUrl and toggles the progress bar. Cache,
 * history and form data are wiped after every finished or failed page and again when the screen is
 * destroyed.
 */
package com.ralvinia.quavorio.dy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.view.ShareDialog;

public class UrlActivity extends BaseNoTitleActivity {


    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rlWebview)
    RelativeLayout rlWebview;

    private String titleString;
    private String type;
    private String detail;
    public WebView webView;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private String description;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        ButterKnife.bind(this);
        initView();
        // initView has already created webView before these calls. Any exception while configuring
        // or loading is printed, and the screen stays open without a page.
        try {
            MyWebViewClient mWebViewClient = new MyWebViewClient();
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(mWebViewClient);
            //加载需要显示的网页
            webView.loadUrl(detail);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // Missing extras come back as null, and a null title leaves the top bar text empty.
        titleString = getIntent().getStringExtra("title");
        detail = getIntent().getStringExtra("url_string");
        type = getIntent().getStringExtra("type");
        description = getIntent().getStringExtra("description");
        shareUrl = detail;

        // Built with the application context rather than the activity, and added at match-parent
        // size so it fills rlWebview. onDestroy later removes its children and destroys it.
        webView = new WebView(getApplicationContext());
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(vlp);
        rlWebview.addView(webView);

        tvTop.setText(titleString);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share payload is assembled here, not fetched: success 1 plus one item holding the
        // intent's address, title and description and the new_logo bitmap. The cast requires
        // new_logo to be a bitmap drawable; any other drawable type would throw
        // ClassCastException.
        findViewById(R.id.share).setOnClickListener(v -> {
            ShareDialog shareDialog = new ShareDialog(UrlActivity.this);
            ShareResp shareBean = new ShareResp();
            shareBean.setSuccess(1);
            ShareResp.ListBean listBean = new ShareResp.ListBean();
            listBean.setUrl(detail);
            listBean.setTitle(titleString);
            listBean.setContent(description);
            listBean.setImgBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.new_logo)).getBitmap());
            shareBean.setList(listBean);
            shareDialog.setShareList(shareBean);
            shareDialog.show();
        });

    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            pbLoading.setVisibility(View.VISIBLE);
            shareUrl = url;
            System.out.println("shareUrl==" + shareUrl);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pbLoading.setVisibility(View.GONE);
            // Because history is cleared after each page, the WebView keeps no back stack of
            // earlier pages.
            clearWebViewCache(view);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pbLoading.setVisibility(View.GONE);
            clearWebViewCache(view);
        }
    }

    private void clearWebViewCache(WebView view) {
        try {
            // Passing true also deletes disk files, not only the in-memory cache. The calls are
            // wrapped so that a failure only prints a stack trace.
            view.clearCache(true);
            view.clearHistory();
            view.clearFormData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Teardown runs after super.onDestroy. It clears the WebView first, then removes its
        // children and destroys it, and finally deletes the two WebView database files by name.
        super.onDestroy();
        try {
            clearWebViewCache(webView);
            webView.removeAllViews();
            webView.destroy();
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
