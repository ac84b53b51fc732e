/*
 * Shows CMS content as plain text or as HTML in a WebView, depending on the kind reported by
 * LandingPageUtils.contentIs. Link-name and slot-name entries show neither view. Views are found
 * once in onCreateView and toggled on each bind.
 */
package com.drarorel.uilib.landingpage.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class CmsLinkComponent extends AbstractComponentHolder {

    AjioTextView cms_link_component_text;
    WebView cms_link_component_web;

    public CmsLinkComponent(LayoutInflater inflater, Integer layoutResId, ViewGroup parent, boolean attachToRotRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.cms_link_component, parent, attachToRotRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        // Each handled case sets both views so a recycled holder never keeps a view shown by an
        // earlier bind. The default case changes neither, so both keep whatever visibility they
        // had before.
        switch (LandingPageUtils.getInstance().contentIs(itemDetails)) {

            case TEXT:
                // For TEXT the raw content is shown as-is, without cleanUpDiv.
                cms_link_component_text.setText(itemDetails.getContent());
                cms_link_component_text.setVisibility(View.VISIBLE);
                cms_link_component_web.setVisibility(View.GONE);
                break;
            case DIV:
                // For DIV the raw content and its CSS are loaded into the WebView, which is
                // prepared by initWebViewWithResize. No WebView client is set here.
                LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(), itemDetails.getContent(), LandingPageUtils.getInstance().initWebViewWithResize(cms_link_component_web));
                cms_link_component_web.setVisibility(View.VISIBLE);
                cms_link_component_text.setVisibility(View.GONE);
                break;
            // Link and slot names carry no displayable content in this holder, so the item keeps
            // only its container.
            case LINKNAME:
                // hide both components meant for content
                cms_link_component_text.setVisibility(View.GONE);
                cms_link_component_web.setVisibility(View.GONE);
                break;
            case SLOTNAME:
                // hide both components meant for content
                cms_link_component_text.setVisibility(View.GONE);
                cms_link_component_web.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateView(View rootView) {
        cms_link_component_text = (AjioTextView) rootView.findViewById(R.id.cms_link_component_text);
        cms_link_component_web = (WebView) rootView.findViewById(R.id.cms_link_component_web);
    }

}
