/*
 * A screen that shows either a web page or an HTML string handed over in the "url" extra by start.
 * initView builds a WebView in code, puts it in the web container, turns on JavaScript and DOM
 * storage, and makes the header follow the page title. initData then loads the extra. An http(s)
 * url has its scheme, host and port replaced by those of the server set in the MyApp system
 * property, while any other text is rendered as HTML. The back button steps through the WebView's
 * history before closing, and onDestroy detaches and destroys the view.
 */
package com.ralvalix.ssmuying.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvalix.ssmuying.MyApp;
import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.module.base.BaseActivity;

import okhttp3.HttpUrl;

/**
 * Shows a web page (an http(s) url) or a piece of HTML text; the title follows the page's title.
 */
public class WebActivity extends BaseActivity {

    /**
     * The key of the intent extra, shared by start and initData.
     */
    private static final String URL = "url";

    @BindView(R.id.comm_title)
    TextView tvTitle;
    @BindView(R.id.web)
    FrameLayout web;
    /**
     * Created in initView and set to null in onDestroy; back() checks for null before using it.
     */
    private WebView mWebView;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(URL, url);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mWebView = new WebView(this);
        web.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Together with the wide viewport, this lays the page out at its own width and then zooms
        // it out to fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // Links open inside this screen, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        String url = getIntent().getStringExtra(URL);
        // A missing or empty extra loads nothing, so the page stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.trim().matches("(?i)^https?://.*")) {
            // Like the app's http client (MyApp), pages go to the server the app is pointed at.
            HttpUrl page = HttpUrl.parse(url.trim()), server = HttpUrl.parse(System.getProperty(MyApp.SERVER_PROPERTY, ""));
            // Only the scheme, host and port are swapped. The path, query and fragment of the page
            // url are kept, so a page and the server differing only in host yield the server's
            // host with the page's path and query.
            mWebView.loadUrl(page == null || server == null ? url.trim()
                    : page.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString());
        } else {
            // With a null base url, relative links and resource paths in the HTML have no base to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.comm_title_back)
    void back() {
        // History is walked one page at a time; the screen closes only once no earlier page is
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is removed from its parent before destroy, and the field is cleared so that
            // a later back() does not touch a destroyed WebView; super.onDestroy runs last.
            web.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
