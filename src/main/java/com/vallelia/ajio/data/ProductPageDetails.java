package com.vallelia.ajio.data;

import com.vallelia.ajio.services.data.Pagination;
import com.calvitro.mobile.model.SpellingSuggestion;

import java.util.List;

/**
 * The type Product page details.
 */
public class ProductPageDetails {

    /**
     * All fields except catergoryID are fixed by the constructor. Only catergoryID has a setter
     * and can change afterwards.
     */
    private Pagination                  pagination;
    private String                      freeTextSearch;
    private String                      productToggle;
    /**
     * isAutoCorrect is a primitive, so it is always true or false, while the object fields may be
     * null.
     */
    private boolean                     isAutoCorrect;
    private String                      originalSearchTerm;
    /**
     * The list is stored and returned as passed, not copied, so changes made by the caller show
     * through here.
     */
    private List<SpellingSuggestion>    spellingSuggestions;
    private String catergoryID;

    /**
     * Gets catergory id.
     *
     * @return the catergory id
     */
    public String getCatergoryID() {
        return catergoryID;
    }

    /**
     * Sets catergory id.
     *
     * @param catergoryID the catergory id
     */
    public void setCatergoryID(String catergoryID) {
        this.catergoryID = catergoryID;
    }

    /**
     * Gets free text search.
     *
     * @return the free text search
     */
    public String getFreeTextSearch() {
        return freeTextSearch;
    }

    /**
     * Gets original search term.
     *
     * @return the original search term
     */
    public String getOriginalSearchTerm() {
        return originalSearchTerm;
    }

    /**
     * Gets pagination.
     *
     * @return the pagination
     */
    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Gets product toggle.
     *
     * @return the product toggle
     */
    public String getProductToggle() {
        return productToggle;
    }

    /**
     * Gets spelling suggestions.
     *
     * @return the spelling suggestions
     */
    public List<SpellingSuggestion> getSpellingSuggestions()
    {
        return spellingSuggestions;
    }

    /**
     * Is auto correct boolean.
     *
     * @return the boolean
     */
    public boolean isAutoCorrect()
    {
        return isAutoCorrect;
    }

    /**
     * Instantiates a new Product page details.
     *
     * @param pagination           the pagination
     * @param freeTextSearch       the free text search
     * @param productToggle        the product toggle
     * @param isAutoCorrect        the is auto correct
     * @param originalSearchTerm   the original search term
     * @param spellingSuggestions  the spelling suggestions
     * @param catergoryID          the catergory id
     */
    public ProductPageDetails(Pagination pagination, String freeTextSearch, String productToggle,
                              boolean isAutoCorrect, String originalSearchTerm,
                              List<SpellingSuggestion> spellingSuggestions, String catergoryID) {
        // freeTextSearch, productToggle and originalSearchTerm are all Strings, so passing them in
        // the wrong order still compiles. Values are stored as given, with no null checks.
        this.pagination = pagination;
        this.freeTextSearch = freeTextSearch;
        this.productToggle = productToggle;
        this.isAutoCorrect = isAutoCorrect;
        this.originalSearchTerm = originalSearchTerm;
        this.spellingSuggestions = spellingSuggestions;
        this.catergoryID = catergoryID;
    }
}
