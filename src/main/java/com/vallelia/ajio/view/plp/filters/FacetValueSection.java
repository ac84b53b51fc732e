/*
 * A FacetValue that can also carry a charName. Only the two-string constructor sets charName; the
 * other constructors pass straight to FacetValue and leave it null.
 */
package com.vallelia.ajio.view.plp.filters;

import android.os.Parcel;

import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.query.FacetQuery;

public class FacetValueSection extends FacetValue {

    private String charName;

    public String getCharName() {
        return charName;
    }

    public void setCharName(String charName) {
        this.charName = charName;
    }


    public FacetValueSection(Parcel in) {
        super(in);
    }

    public FacetValueSection(FacetQuery facetQuery) {
        super(facetQuery);
    }

    public FacetValueSection(String name) {
        super(name);
    }

    /**
     * Passes classifier to the one-string FacetValue constructor.
     */
    public FacetValueSection(String classifier, String charName) {
        super(classifier);
        this.charName = charName;
    }

}
