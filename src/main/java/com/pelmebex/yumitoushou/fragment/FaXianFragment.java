/*
 * Shows the discover page in a WebView. onCreateView finds the views, builds an Authorization
 * header from the saved token, sets up the WebView client and then fetches the start page's HTML
 * itself before loading it into the WebView. Later link clicks go through
 * shouldOverrideUrlLoading, which attaches the header only for the start page's host over http or
 * https. onPageFinished shows the back bar on any page other than the start address, and tapping
 * the bar steps back through the WebView history.
 */
package com.pelmebex.yumitoushou.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FaXianFragment extends Fragment implements View.OnClickListener {

    WebView webView;
    LinearLayout ll_back;
    /**
     * Serves both as the base URL for the fetched HTML and as the value onPageFinished compares
     * against to decide whether the back bar shows.
     */
    String startUrl = AHttpClient.serverUrl("http://api.app-backend.example/v2/Discover/index");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // initView must run first, because setWebView and the fetch callback both use webView,
        // which only it assigns.
        initView(view);
        initHeader();
        setWebView();
        getWebJavaScrip();
        return view;
    }

    private void getWebJavaScrip() {
        // The page is fetched through the app's HTTP client with its loading dialog, not loaded by
        // the WebView from the URL directly.
        AHttpClient.get(startUrl, null, new ResponseHandler(getActivity(), true) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                String data = response;
                // Giving startUrl as the base URL lets relative links in the returned HTML resolve
                // against the start address.
                webView.loadDataWithBaseURL(startUrl, data, "text/html", "utf-8", startUrl);
            }

            @Override
            public void onFailure(Throwable error, String response) {
                super.onFailure(error, response);
                ToastUtil.showMessage(getActivity(), "抱歉出错了，请检查网络稍后重试~", false);
            }

        }, getActivity());
    }

    /**
     * Filled once per onCreateView by initHeader and sent only with loads that pass isStartHost.
     */
    Map<String, String> haderMap;

    private void initHeader() {
        haderMap = new HashMap<String, String>();
        // The token comes from shared preferences at view creation, so a token saved later is not
        // used until onCreateView runs again.
        haderMap.put("Authorization", "OAuth " + YuMiTouShouApplication.getInstance().sharereferences.getString("Authorization", ""));
    }

    private void initView(View view) {
        webView = (WebView) view.findViewById(R.id.find);
        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-host links are reloaded with the Authorization header; links elsewhere get
                // no header, so the token is not sent to other hosts.
                if (isStartHost(url)) {
                    view.loadUrl(url, haderMap);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this method already started the load, so it
                // does not load the URL a second time.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page other than the exact start address shows the bar; INVISIBLE on
                // the start page keeps the bar's space in the layout.
                if (!url.equals(startUrl)) {
                    ll_back.setVisibility(View.VISIBLE);
                } else {
                    ll_back.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private boolean isStartHost(String url) {
        Uri target = Uri.parse(url);
        String host = Uri.parse(startUrl).getHost();
        String scheme = target.getScheme();
        // Matches the host only, case-insensitively, and only for http or https, ignoring port and
        // path: an https link to the start host with any path qualifies, an ftp link to that host
        // does not, and if startUrl has no host nothing qualifies.
        return host != null && host.equalsIgnoreCase(target.getHost())
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    @Override
    public void onClick(View v) {
        // With no history to go back to, the click does nothing.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

}
