/*
 * Plain holder for one photo entry, covering its size, a reference string and attribution
 * snippets, each kept as a string exactly as set, with no parsing or checks.
 */
package com.vallelia.ajio.services.data.addressplacedetail;

public class Photos {
    /**
     * Height and width are Strings, so callers must parse them before doing arithmetic, and they
     * are null if never set.
     */
    private String height;
    private String[] html_attributions;
    private String photo_reference;
    private String width;

    public String getHeight() {
        return height;
    }

    public String[] getHtml_attributions() {
        return html_attributions;
    }

    public String getPhoto_reference() {
        return photo_reference;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHtml_attributions(String[] html_attributions) {
        this.html_attributions = html_attributions;
    }

    public void setPhoto_reference(String photo_reference) {
        this.photo_reference = photo_reference;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
