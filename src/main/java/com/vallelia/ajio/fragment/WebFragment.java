/*
 * Shows one of several static pages in a WebView inside a fragment, chosen by a PageTypes value
 * passed through the arguments bundle. newInstance stores the type, onCreate reads it back, and
 * onCreateView builds the WebView, enables JavaScript and loads the matching URL through
 * setWebViewData. The inner client shows a progress overlay while a page loads and hides it when
 * loading ends. It cancels loads that raise certificate errors and hands every link the user
 * follows to WebLinkUiUtils instead of loading it in place. The Handler and REST observer
 * callbacks do nothing here.
 */
package com.vallelia.ajio.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.DataConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.WebLinkUiUtils;

public class WebFragment extends Fragment implements Handler.Callback, RESTLoaderObserver {

    public static final String TAG = WebFragment.class.getName();
    public static final String BUNDLE_ARG_WEB_PAGE_TYPE = "PAGE_TYPE";
    /**
     * Set in onCreate from the arguments and null when none were given; setWebViewData switches on
     * it and so needs a non-null value.
     */
    private PageTypes pageType;

    /**
     * Captured in onAttach and used later by the link handler and onResume, so both rely on the
     * fragment having been attached first.
     */
    private Activity mActivity;
    private View root_view;
    private WebView webview;
    private FrameLayout progressLayout;


    public WebFragment() {
        // Required empty public constructor
    }

    public enum PageTypes {
        CONTACT_US,
        FAQ,FAQRETURNS,ABOUT_US,TERMS_AND_CONDITIONS
    }

    /**
     * Use this rather than the empty constructor so onCreate finds a page type; the framework
     * keeps the arguments bundle when it recreates the fragment.
     */
    public static WebFragment newInstance(PageTypes pageTypes) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_ARG_WEB_PAGE_TYPE, pageTypes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast matches the Serializable stored in newInstance; a missing key yields null.
            pageType = (PageTypes) getArguments().get(BUNDLE_ARG_WEB_PAGE_TYPE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_web, container, false);
        webview = (WebView) root_view.findViewById(R.id.ajio_webpages);
        progressLayout = (FrameLayout) root_view.findViewById(R.id.web_framelayout);
        // The client is set before any load so the first page's start and finish events already
        // drive the progress overlay and link routing.
        webview.setWebViewClient(new AjioWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setWebViewData(pageType);
        return root_view;
    }

    /**
     * Maps each page type to one URL constant; FAQ alone comes from DataConstants and the rest
     * from HTTPConstants. All five enum values have a case, so every non-null type loads a page.
     */
    public void setWebViewData(PageTypes pagetype) {
        switch (pagetype) {
            case ABOUT_US:
                webview.loadUrl(HTTPConstants.HTML_ABOUT_US);
            break;
            case FAQ:
                webview.loadUrl(DataConstants.STATIC_FAQ);
            break;
            case FAQRETURNS:
                webview.loadUrl(HTTPConstants.HTML_FAQRETURNS);
                break;
            case CONTACT_US:
                webview.loadUrl(HTTPConstants.HTML_CONTACT_US);
                break;
            case TERMS_AND_CONDITIONS:
                webview.loadUrl(HTTPConstants.HTML_TERMS_AND_CONDITIONS);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse restLoaderResponse, WebserviceMethodEnums webserviceMethodEnums) {

    }

    public class AjioWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The visibility check means repeated start events leave an already visible overlay as
            // it is.
            if (progressLayout.getVisibility() == View.GONE) {
                progressLayout.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Any exception while hiding the overlay is ignored, so a finish event cannot end the
            // fragment with an uncaught error.
            try {
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    progressLayout.setVisibility(View.GONE);

                }
            } catch (Exception e) {
            }
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView stop loading a page whose certificate check failed
            // instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself; every followed link is
            // routed to WebLinkUiUtils with two empty extra arguments.
            WebLinkUiUtils.getInstance().setPageLink(mActivity, url,"","");
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time the fragment returns to the foreground.
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
