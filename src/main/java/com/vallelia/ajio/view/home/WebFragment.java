/*
 * Shows one of five fixed help pages in an embedded WebView, chosen by a PageTypes value passed in
 * the fragment arguments. newInstance stores the enum in a Bundle and onCreate reads it back.
 * onViewCreated then wires the WebView and loads the matching URL, so the page type must already
 * be set when the view is created. AjioWebViewClient keeps navigation out of the WebView: any link
 * the page follows is handed to WebLinkUiUtils, and a progress view is shown when a page starts
 * loading and dismissed when it finishes.
 */
package com.vallelia.ajio.view.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.myaccount.MyAccountFragment;

public class WebFragment extends Fragment implements Handler.Callback {

    public static final    String   TAG = WebFragment.class.getName();
    private static final   String   BUNDLE_ARG_WEB_PAGE_TYPE = "PAGE_TYPE";
    private PageTypes pageType;
    private Activity mActivity;
    private WebView    webview;
    private AjioProgressView mProgressView;

    /**
     * Use this factory instead of the constructor, so the page type survives fragment re-creation
     * through the saved arguments Bundle.
     */
    public static WebFragment newInstance(PageTypes pageType) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ARG_WEB_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for onResume and for the link handling in AjioWebViewClient.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, as when the fragment is built without
            // newInstance.
            pageType  = (PageTypes) getArguments().get(BUNDLE_ARG_WEB_PAGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the fragment resumes, whatever input state the window
        // had before.
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webview = view.findViewById(R.id.ajio_webpages);
        mProgressView = view.findViewById(R.id.fragment_web_progressView);
        // The client is set before setWebViewData starts a load, so the very first page already
        // drives the progress view.
        webview.setWebViewClient(new AjioWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Runs last because it needs the webview field assigned above.
        setWebViewData(pageType);
    }

    public class AjioWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebLinkUiUtils.getInstance().setPageLink(mActivity, url, "", "");
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressView.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any exception from dismiss is logged through AppUtils instead of propagating out of
            // the WebView callback.
            try {
                mProgressView.dismiss();
            } catch (Exception e) {
                AppUtils.logExceptionInFabric(e);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any SSL error, so no page is shown over a connection
            // whose certificate check failed.
            handler.cancel();
        }
    }

    /**
     * FAQ loads a fixed constant. The other four build the URL from UrlHelper's base URL plus a
     * path and the same two query flags. For example, a base B gives
     * B/contactus?uiel=Mobile&isAppsFlag=true.
     */
    private void setWebViewData(PageTypes pageType) {
        switch (pageType) {
            case FAQ:
                webview.loadUrl(DataConstants.STATIC_FAQ);
                break;
            case FAQRETURNS:
                webview.loadUrl(String.format("%s/faq-returns?uiel=Mobile&isAppsFlag=true", UrlHelper.getBaseUrl()));
                break;
            case CONTACT_US:
                webview.loadUrl(String.format("%s/contactus?uiel=Mobile&isAppsFlag=true", UrlHelper.getBaseUrl()));
                break;
            case ABOUT_US:
                webview.loadUrl(String.format("%s/help/AboutUs?uiel=Mobile&isAppsFlag=true", UrlHelper.getBaseUrl()));
                break;
            case TERMS_AND_CONDITIONS:
                webview.loadUrl(String.format("%s/help/termsAndCondition?uiel=Mobile&isAppsFlag=true", UrlHelper.getBaseUrl()));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Stored through putSerializable, which saves enum constants by name, so renaming a constant
     * affects restored fragment arguments.
     */
    public enum PageTypes {
        CONTACT_US,
        FAQ,
        FAQRETURNS,
        ABOUT_US,
        TERMS_AND_CONDITIONS
    }
}
