/*
 * Shows a CMS paragraph as text or as HTML, and only when the item's position contains "section".
 * Blank text content instead shows a spacer view. Every bind first hides the spacer, then the
 * content kind from contentIs picks which of the text view, the WebView or the spacer ends up
 * visible.
 */
package com.drarorel.uilib.landingpage.components;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.LandingWebViewClient;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class CmsParagraphComponent extends AbstractComponentHolder {

    Activity mActivity;
    AjioTextView cms_paragraph_component_text;
    WebView cms_paragraph_component_web;
    View nsbp_space;

    public CmsParagraphComponent(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot,
                                 String imageBaseUrl, BannerClickListener onBannerItemClicked, Activity mActivity, String mViewTitle) {
        super(inflater, R.layout.cms_paragraph_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
        this.mActivity = mActivity;
    }

    /**
     * Used on every path that should show no content, so both content views end GONE together.
     */
    private void hideAllComponents() {
        cms_paragraph_component_text.setVisibility(View.GONE);
        cms_paragraph_component_web.setVisibility(View.GONE);
    }

    @Override
    public void configureComponent(final PageDetails itemDetails) {
        // Reset first, because only the blank-text path turns the spacer back on, and a recycled
        // holder could otherwise keep it visible.
        nsbp_space.setVisibility(View.GONE);
        switch (LandingPageUtils.getInstance().contentIs(itemDetails)) {

            case TEXT:
                final String clean_text = LandingPageUtils.cleanUpDiv(itemDetails.getContent());
                // The blank check runs on the cleaned and trimmed text. Content that cleanUpDiv
                // reduces to whitespace counts as empty.
                if (!clean_text.trim().isEmpty()) {
                    cms_paragraph_component_text.setText(clean_text);
                    // Case-insensitive match: a position of "Section_2" lowercases to "section_2"
                    // and shows the text, while "footer" hides it.
                    if (itemDetails.getPosition().toLowerCase().contains("section"))
                        cms_paragraph_component_text.setVisibility(View.VISIBLE);
                    else
                        hideAllComponents();
                    cms_paragraph_component_web.setVisibility(View.GONE);
                } else {
                    // hide both components if there is no content
                    hideAllComponents();
                    // A blank paragraph leaves the spacer in its place instead of an empty text
                    // view.
                    nsbp_space.setVisibility(View.VISIBLE);
                }
                break;
            case DIV:
                final String clean_div = LandingPageUtils.cleanUpDiv(itemDetails.getContent());
                // The check uses the raw content, not clean_div. For example, "<DIV>x</DIV>"
                // lowercases to contain "div" and passes, while plain "x" hides both views.
                if (itemDetails.getContent().toLowerCase().contains("div")) {
                    LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(), clean_div, LandingPageUtils.getInstance().initWebViewWithResize(cms_paragraph_component_web));
                    // This client, unlike the one in CmsLinkComponent, also gets the activity and
                    // a true flag.
                    cms_paragraph_component_web.setWebViewClient(new LandingWebViewClient(onBannerItemClicked, mActivity, true, mViewTitle));
                    if (itemDetails.getPosition().toLowerCase().contains("section"))
                        cms_paragraph_component_web.setVisibility(View.VISIBLE);
                    else
                        hideAllComponents();
                    cms_paragraph_component_text.setVisibility(View.GONE);
                } else {
                    // hide both components
                    hideAllComponents();
                }
                break;
            default:
                // Any other content kind shows nothing and leaves the spacer hidden.
                hideAllComponents();
                break;
        }
    }

    @Override
    public void onCreateView(View rootView) {
        cms_paragraph_component_text = (AjioTextView) rootView.findViewById(R.id.cms_paragraph_component_text);
        cms_paragraph_component_web = (WebView) rootView.findViewById(R.id.cms_paragraph_component_web);
        nsbp_space = rootView.findViewById(R.id.nsbp_space);
    }
}
