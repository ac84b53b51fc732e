package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day's set of AJIO stories on a landing page: the story banners, each with its own frames in
 * its bannerImageDetails.
 */
public class AjioStoryData implements Serializable {

    private ArrayList<BannerDetails> bannerImageDetails;

    public ArrayList<BannerDetails> getBannerImageDetails() {
        return bannerImageDetails;
    }

    public void setBannerImageDetails(ArrayList<BannerDetails> bannerImageDetails) {
        this.bannerImageDetails = bannerImageDetails;
    }
}
