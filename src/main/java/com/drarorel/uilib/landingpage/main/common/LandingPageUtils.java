package com.drarorel.uilib.landingpage.main.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.vallelia.ajio.services.data.Home.PageDetails;

/**
 * Shared steps of the landing-page components: classifying an entry's content and title, building
 * image URLs from the image base URL, and showing HTML blocks (content wrapped with its CSS) in web
 * views.
 */
public class LandingPageUtils {

    public enum CONTENTTYPE {
        DIV,
        TEXT,
        IMAGEURL,
        LINKNAME,
        SLOTNAME,
        UNKNOWN
    }

    private static LandingPageUtils instance;

    private LandingPageUtils() {
    }

    public static synchronized LandingPageUtils getInstance() {
        if (instance == null) {
            instance = new LandingPageUtils();
        }
        return instance;
    }

    /**
     * Content wins over the image URL: content with "<div" is DIV, other content TEXT, no content
     * but an image URL IMAGEURL, else UNKNOWN.
     */
    public CONTENTTYPE contentIs(PageDetails details) {
        String content = details.getContent();
        if (content != null) {
            return content.contains("<div") ? CONTENTTYPE.DIV : CONTENTTYPE.TEXT;
        }
        return details.getImageUrl() != null ? CONTENTTYPE.IMAGEURL : CONTENTTYPE.UNKNOWN;
    }

    /** The title's kind: DIV when it holds "<div", TEXT for other text, UNKNOWN when null. */
    public CONTENTTYPE titleIs(PageDetails details) {
        String title = details.getTitle();
        if (title == null) {
            return CONTENTTYPE.UNKNOWN;
        }
        return title.contains("<div") ? CONTENTTYPE.DIV : CONTENTTYPE.TEXT;
    }

    /**
     * An absolute URL is kept; a relative one is put after the base URL with one slash between
     * them. A null URL gives null.
     */
    public String processImageUrl(String imageBaseUrl, String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        String url = imageUrl.trim();
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("//") || imageBaseUrl == null) {
            return url;
        }
        String base = imageBaseUrl.endsWith("/") ? imageBaseUrl.substring(0, imageBaseUrl.length() - 1) : imageBaseUrl;
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    /** Content without line breaks and tabs; null gives "". */
    public static String cleanUpDiv(String content) {
        if (content == null) {
            return "";
        }
        return content.replace("\r", "").replace("\n", "").replace("\t", "");
    }

    /**
     * Readies a web view for an HTML block: no scroll bars, transparent, and as tall as its
     * content.
     */
    public WebView initWebViewWithResize(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setLoadWithOverviewMode(true);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(params);
        }
        return webView;
    }

    /** Shows the content in the web view, styled by the entry's CSS. */
    public void loadDiv(Context context, String css, String content, WebView webView) {
        webView.loadDataWithBaseURL(null, html(css, "", content), "text/html", "utf-8", null);
    }

    /** Like loadDiv, for a banner page: the body has no margin so the block fills the page. */
    public void loadDivBanner(Context context, String css, String content, WebView webView) {
        initWebViewWithResize(webView);
        webView.loadDataWithBaseURL(null, html(css, "body{margin:0;padding:0;}", content), "text/html", "utf-8", null);
    }

    /** Loads the image into the view; the listener hears when it has loaded or failed. */
    public void loadImage(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        Glide.with(context).load(url).listener(listener).into(imageView);
    }

    private static String html(String css, String extraCss, String content) {
        return "<html><head><style>" + extraCss + (css == null ? "" : css) + "</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }
}
