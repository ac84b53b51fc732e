package com.drarorel.uilib.widgets.managers;

/**
 * Entry point of the UI kit's shared managers: the widgets reach the one fonts manager through
 * it.
 */
public class MainWidgetManager {
    private static MainWidgetManager instance;

    private MainWidgetManager() {
    }

    public static synchronized MainWidgetManager getInstance() {
        if (instance == null) {
            instance = new MainWidgetManager();
        }
        return instance;
    }

    public FontsManager getFontsManager() {
        return FontsManager.getInstance();
    }
}
