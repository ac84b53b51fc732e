package com.vallelia.ajio.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Setting.
 */
public class Setting {

    private String       name;
    private String       title;

    private String       defaultValue;

    /**
     * options starts empty. setOptions stores whatever list it gets, and getDefaultTitle iterates
     * it, so the list must not be null.
     */
    private List<Option> options = new ArrayList<>();

    /**
     * Instantiates a new Setting.
     */
    public Setting() {
        // The title and default value become empty strings, while name stays null.
        this("", "");
    }

    /**
     * Instantiates a new Setting.
     *
     * @param title the title
     */
    public Setting(String title) {
        this(title, "");
    }

    /**
     * Instantiates a new Setting.
     *
     * @param title        the title
     * @param defaultValue the default value
     */
    public Setting(String title, String defaultValue) {
        setTitle(title);
        setDefaultValue(defaultValue);
    }

    /**
     * Gets default title.
     *
     * @return the default title
     */
    public String getDefaultTitle() {

        // Returns the title of the first option marked default and ignores any later ones. With no
        // marked option, or an empty list, it returns "".
        for (Option option : options) {

            if (option.isDefaultOption()) {
                return option.getTitle();
            }
        }

        return "";
    }

    /**
     * Gets default value.
     *
     * @return the default value
     */
    public String getDefaultValue() {
        // defaultValue is kept separately and is never checked against the options' values.
        return defaultValue;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets options.
     *
     * @return the options
     */
    public List<Option> getOptions() {
        // Returns the held list, so adding to it changes this setting.
        return options;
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
     * Sets default value.
     *
     * @param defaultValue the default value
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets options.
     *
     * @param options the options
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
