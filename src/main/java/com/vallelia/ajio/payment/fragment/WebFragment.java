package com.vallelia.ajio.payment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.payment.activity.TermsAndConditionActivity;

/**
 * Shows the page at the address given to newInstance (the "url" argument) in a web view. Inside
 * TermsAndConditionActivity, the page's title becomes the toolbar title once it has loaded.
 */
public class WebFragment extends Fragment {

    public static final String ARG_URL = "url";

    public WebView webView;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getActivity() instanceof TermsAndConditionActivity && view.getTitle() != null) {
                    ((TermsAndConditionActivity) getActivity()).setTitle(view.getTitle());
                }
            }
        });
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        // A null address (no "url" extra) leaves the page empty.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
