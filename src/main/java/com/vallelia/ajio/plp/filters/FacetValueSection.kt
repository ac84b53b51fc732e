/*
 * Extends FacetValue with an optional charName. Only the two-argument constructor sets it; the
 * other constructors pass their argument to FacetValue and leave charName null.
 */
package com.vallelia.ajio.plp.filters

import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.query.FacetQuery

class FacetValueSection : FacetValue {

    var charName: String? = null

    constructor(mFacetInternalQueryString: String) : super(mFacetInternalQueryString) {}

    constructor(mFacetQuery: FacetQuery) : super(mFacetQuery) {}

    constructor(mFacetInternalQueryString: String, charName: String) : super(mFacetInternalQueryString) {
        this.charName = charName
    }


}
