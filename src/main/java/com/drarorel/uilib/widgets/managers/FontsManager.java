package com.drarorel.uilib.widgets.managers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.vallelia.ajio.R;

import static com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the UI kit's typefaces by font code (the codes of CustomTextViewImpl), each loaded
 * once from assets/fonts and cached; a face missing from the assets falls back to the system face
 * of the same weight and slant. The app's FontsManager adds its own faces on top.
 */
public class FontsManager {

    private static FontsManager instance;

    private final Map<Integer, Typeface> typefaces = new HashMap<>();

    protected FontsManager() {
    }

    public static synchronized FontsManager getInstance() {
        if (instance == null) {
            instance = new FontsManager();
        }
        return instance;
    }

    /** The typeface of a font code; the regular Source Sans face for an unknown code. */
    public synchronized Typeface getTypefaceWithFont(Context context, int fontCode) {
        Typeface cached = typefaces.get(fontCode);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = null;
        String asset = assetName(fontCode);
        if (context != null && asset != null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (typeface == null) {
            typeface = Typeface.create(fontCode >= LORA_REGULAR && fontCode <= LORA_BOLD_ITALIC
                    ? Typeface.SERIF : Typeface.SANS_SERIF, style(fontCode));
        }
        typefaces.put(fontCode, typeface);
        return typeface;
    }

    /**
     * The typeface a widget's layout asks for through its fontFamily attribute (a font code); the
     * regular Source Sans face when attrs is null or names none.
     */
    public Typeface getTypeFace(Context context, AttributeSet attrs) {
        int fontCode = SOURCESANS_PRO_REGULAR;
        if (context != null && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ajioFontTypeStylable);
            fontCode = a.getInt(R.styleable.ajioFontTypeStylable_fontFamily, SOURCESANS_PRO_REGULAR);
            a.recycle();
        }
        return getTypefaceWithFont(context, fontCode);
    }

    public int getColor(Context context, int colorResourceId) {
        return ContextCompat.getColor(context, colorResourceId);
    }

    protected String assetName(int fontCode) {
        switch (fontCode) {
            case LORA_REGULAR: return "Lora-Regular.ttf";
            case LORA_ITALIC: return "Lora-Italic.ttf";
            case LORA_BOLD: return "Lora-Bold.ttf";
            case LORA_BOLD_ITALIC: return "Lora-BoldItalic.ttf";
            case SOURCESANS_PRO_REGULAR: return "SourceSansPro-Regular.ttf";
            case SOURCESANS_PRO_ITALIC: return "SourceSansPro-It.ttf";
            case SOURCESANS_PRO_BOLD: return "SourceSansPro-Bold.ttf";
            case SOURCESANS_PRO_BOLD_ITALIC: return "SourceSansPro-BoldIt.ttf";
            case SOURCESANS_PRO_BLACK: return "SourceSansPro-Black.ttf";
            case SOURCESANS_PRO_BLACK_ITALIC: return "SourceSansPro-BlackIt.ttf";
            case SOURCESANS_PRO_SEMIBOLD: return "SourceSansPro-Semibold.ttf";
            case SOURCESANS_PRO_SEMIBOLD_ITALIC: return "SourceSansPro-SemiboldIt.ttf";
            case SOURCESANS_PRO_LIGHT: return "SourceSansPro-Light.ttf";
            case SOURCESANS_PRO_LIGHT_ITALIC: return "SourceSansPro-LightIt.ttf";
            case SOURCESANS_PRO_EXTRALIGHT: return "SourceSansPro-ExtraLight.ttf";
            case SOURCESANS_PRO_EXTRALIGHT_ITALIC: return "SourceSansPro-ExtraLightIt.ttf";
            default: return null;
        }
    }

    protected int style(int fontCode) {
        switch (fontCode) {
            case LORA_BOLD:
            case SOURCESANS_PRO_BOLD:
            case SOURCESANS_PRO_BLACK:
            case SOURCESANS_PRO_SEMIBOLD:
                return Typeface.BOLD;
            case LORA_ITALIC:
            case SOURCESANS_PRO_ITALIC:
            case SOURCESANS_PRO_LIGHT_ITALIC:
            case SOURCESANS_PRO_EXTRALIGHT_ITALIC:
                return Typeface.ITALIC;
            case LORA_BOLD_ITALIC:
            case SOURCESANS_PRO_BOLD_ITALIC:
            case SOURCESANS_PRO_BLACK_ITALIC:
            case SOURCESANS_PRO_SEMIBOLD_ITALIC:
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
