package com.vallelia.ajio.services.data.Home;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of the unrated-items call: the bought products still waiting for a rating. */
public class HomePageRatingResponse implements Serializable {

    private ArrayList<UserUnratedItem> userUnratedItems;

    public ArrayList<UserUnratedItem> getUserUnratedItems() {
        return userUnratedItems;
    }

    public void setUserUnratedItems(ArrayList<UserUnratedItem> userUnratedItems) {
        this.userUnratedItems = userUnratedItems;
    }
}
