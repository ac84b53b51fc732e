package com.vallelia.ajio.ondemand.customercare.customercare.view.common;

/**
 * The older customer-care screens' name for the list row model; the rows are
 * {@link com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent}.
 */
public class UiCCComponent extends com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent {

    public UiCCComponent(int type) {
        super(type);
    }

    public UiCCComponent(int type, String name) {
        super(type, name);
    }

    public UiCCComponent(int type, int height, int leftMargin, int rightMargin) {
        super(type, height, leftMargin, rightMargin);
    }
}
