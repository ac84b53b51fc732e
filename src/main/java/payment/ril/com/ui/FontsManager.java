package payment.ril.com.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces of the SDK's font codes (Lora 1-4, Source Sans Pro 5-16: regular, italic, bold, bold
 * italic, black, semibold, light and extra light, each with its italic). The app bundles no font
 * files, so each code maps to the system family and style nearest to it; each is made once.
 */
public class FontsManager {

    private static FontsManager instance;
    private final SparseArray<Typeface> typefaces = new SparseArray<>();

    private FontsManager() {
    }

    public static FontsManager getInstance() {
        if (instance == null) {
            instance = new FontsManager();
        }
        return instance;
    }

    public Typeface getTypefaceWithFont(Context context, int fontCode) {
        Typeface typeface = typefaces.get(fontCode);
        if (typeface == null) {
            typeface = create(fontCode);
            typefaces.put(fontCode, typeface);
        }
        return typeface;
    }

    private static Typeface create(int fontCode) {
        switch (fontCode) {
            case 1: return Typeface.create("serif", Typeface.NORMAL);
            case 2: return Typeface.create("serif", Typeface.ITALIC);
            case 3: return Typeface.create("serif", Typeface.BOLD);
            case 4: return Typeface.create("serif", Typeface.BOLD_ITALIC);
            case 6: return Typeface.create("sans-serif", Typeface.ITALIC);
            case 7: return Typeface.create("sans-serif", Typeface.BOLD);
            case 8: return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
            case 9: return Typeface.create("sans-serif-black", Typeface.NORMAL);
            case 10: return Typeface.create("sans-serif-black", Typeface.ITALIC);
            case 11: return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case 12: return Typeface.create("sans-serif-medium", Typeface.ITALIC);
            case 13: return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 14: return Typeface.create("sans-serif-light", Typeface.ITALIC);
            case 15: return Typeface.create("sans-serif-thin", Typeface.NORMAL);
            case 16: return Typeface.create("sans-serif-thin", Typeface.ITALIC);
            default: return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }
}
