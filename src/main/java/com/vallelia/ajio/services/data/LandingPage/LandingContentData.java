package com.vallelia.ajio.services.data.LandingPage;

import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.List;

/**
 * The content of an old (hybris-era) landing page: its sections in page order, each placed by its
 * position ("Section1", "Section2" ...).
 */
public class LandingContentData {

    private List<PageDetails> pageDetails;

    public List<PageDetails> getPageDetails() {
        return pageDetails;
    }
}
