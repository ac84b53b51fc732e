/*
 * A Facet that carries only a section name, so a facet list can hold a heading entry next to real
 * facets.
 */
package com.vallelia.ajio.fragment.filterpage.model;

import com.vallelia.ajio.services.data.Facet;

public class FacetSection extends Facet{
    String sectionName;

    public FacetSection(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }
}
