package com.vallelia.ajio.data;

import java.io.Serializable;

/**
 * The type Option.
 */
public class Option implements Serializable {

    /**
     * The constant serialVersionUID. Field represents long value which is
     * essentially for serialise the object.
     */
    private static final long serialVersionUID = -8318187589569508200L;

    private String            title;
    private String            value;

    /**
     * defaultOption is false unless set. Setting.getDefaultTitle takes the first option where it
     * is true.
     */
    private boolean           defaultOption;

    /**
     * Instantiates a new Option.
     */
    public Option() {
        // Uses empty strings rather than null for value and title. defaultOption stays false.
        this("", "");
    }

    /**
     * Instantiates a new Option.
     *
     * @param value the value
     * @param title the title
     */
    public Option(String value, String title) {
        // The argument order is value first, then title. Both are Strings, so a swap still
        // compiles.
        setValue(value);
        setTitle(title);
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Is default option boolean.
     *
     * @return the boolean
     */
    public boolean isDefaultOption() {
        return defaultOption;
    }

    /**
     * Sets default option.
     *
     * @param defaultOption the default option
     */
    public void setDefaultOption(boolean defaultOption) {
        this.defaultOption = defaultOption;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
