/*
 * A single shared fonts manager over the UI kit's one. Lookups go through the base class's
 * getTypefaceWithFont. The overrides answer for the two Muli codes, and every other code passes to
 * the base class.
 */
package com.vallelia.ajio.customviews.widgets.managers;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts manager: the UI kit's faces by font code, plus the Muli faces.
 */
public class FontsManager extends com.drarorel.uilib.widgets.managers.FontsManager {

    /**
     * Codes 17 and 18 must not clash with a code the base class maps, or the Muli file would
     * replace that face.
     */
    public static final int MULI_REGULAR = 17;
    public static final int MULI_BOLD = 18;
    public static final int SOURCESANS_PRO_REGULAR = com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl.SOURCESANS_PRO_REGULAR;
    public static final int SOURCESANS_PRO_SEMIBOLD = com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl.SOURCESANS_PRO_SEMIBOLD;

    private static FontsManager instance;

    private FontsManager() {
    }

    public static synchronized FontsManager getInstance() {
        if (instance == null) {
            instance = new FontsManager();
        }
        return instance;
    }

    /**
     * Both getters return getTypefaceWithFont's result for the same code, so they behave alike.
     */
    public Typeface getTypeface(Context context, int fontCode) {
        return getTypefaceWithFont(context, fontCode);
    }

    public Typeface getTypefaceExpandable(Context context, int fontCode) {
        return getTypefaceWithFont(context, fontCode);
    }

    @Override
    protected String assetName(int fontCode) {
        switch (fontCode) {
            case MULI_REGULAR: return "Muli-Regular.ttf";
            case MULI_BOLD: return "Muli-Bold.ttf";
            default: return super.assetName(fontCode);
        }
    }

    @Override
    protected int style(int fontCode) {
        // Only MULI_BOLD is given the bold style; MULI_REGULAR and all other codes get what the
        // base class returns.
        return fontCode == MULI_BOLD ? Typeface.BOLD : super.style(fontCode);
    }
}
