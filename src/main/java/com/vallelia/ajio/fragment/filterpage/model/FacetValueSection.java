/*
 * A FacetValue subtype used as a heading row inside a value list; charName holds the heading
 * character, such as "A" or "#". BrandFacetStdFilter builds these with the two-string constructor.
 * The other constructors only forward to FacetValue and leave charName null.
 */
package com.vallelia.ajio.fragment.filterpage.model;

import android.os.Parcel;

import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.query.FacetQuery;

public class FacetValueSection extends FacetValue {
    String charName;
    public FacetValueSection(Parcel dest) {
        super(dest);
    }

    public FacetValueSection(String aName) {
        super(aName);
    }

    public FacetValueSection(FacetQuery aQuery) {
        super(aQuery);
    }

    /**
     * The first argument goes to FacetValue through super; only the second is kept in this class.
     */
    public FacetValueSection(String anAlias, String charName) {
        super(anAlias);
        this.charName = charName;
    }

    public String getCharName() {
        return charName;
    }

    public void setCharName(String charName) {
        this.charName = charName;
    }
}
