/*
 * Produces a typeface of a requested weight and italic flag from a base typeface and caches it. A
 * two-level cache is keyed first by the base typeface's native handle, read through a reflected
 * private field, and then by a weight/italic key. On a miss it picks the nearest font file from
 * the family the registry holds for that handle, or else falls back to a plain bold/italic style.
 * Cache work runs under one lock, and each result, fallbacks included, is stored so repeated
 * requests get the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.collection.LongSparseArray;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;

import java.lang.reflect.Field;

public abstract class TypefaceCache {
    /**
     * Null when the private field cannot be found or opened, and then getWeightedTypeface returns
     * null on every call.
     */
    public static final Field nativeInstanceField;
    /**
     * Outer map from native handle to an inner SparseArray of variants keyed by weight and italic.
     */
    public static final LongSparseArray typefaceCacheArray = new LongSparseArray(3);
    public static final Object cacheLock = new Object();

    static {
        Field field;
        try {
            field = Typeface.class.getDeclaredField("native_instance");
            field.setAccessible(true);
        } catch (Exception e) {
            field = null;
        }
        nativeInstanceField = field;
    }

    public static Typeface getWeightedTypeface(FontFamilyRegistry registry, Context context, Typeface typeface, int weight, boolean italic) {
        Field nativeField = nativeInstanceField;
        boolean hasNativeField;
        if (nativeField != null) {
            hasNativeField = true;
        } else {
            hasNativeField = false;
        }

        if (!hasNativeField) {
            return null;
        } else {
            // Weight is shifted left with italic in bit 0, so weight 700 italic gives 1401 and 700
            // upright gives 1400.
            int key = (weight << 1) | (italic ? 1 : 0);
            Object lock = cacheLock;
            synchronized (lock) {
                long typefaceNativePtr;
                try {
                    // An IllegalAccessException here is rethrown unchecked instead of returning
                    // null.
                    typefaceNativePtr = ((Number) nativeField.get(typeface)).longValue();
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

                LongSparseArray cache = typefaceCacheArray;
                SparseArray variationInstances = (SparseArray) cache.get(typefaceNativePtr);
                // A new inner array is registered before any typeface is built, so this handle
                // gets an entry even when the lookup below fails.
                if (variationInstances == null) {
                    variationInstances = new SparseArray(4);
                    cache.put(typefaceNativePtr, variationInstances);
                } else {
                    Typeface weightTypeface = (Typeface) variationInstances.get(key);
                    if (weightTypeface != null) {
                        return weightTypeface;
                    }
                }

                // Reads the native handle again, treating a null typeface or a failed read as 0,
                // which skips the registry lookup.
                long typefaceNativePtr2;
                if (typeface != null) {
                    try {
                        Field field = Typeface.class.getDeclaredField("native_instance");
                        field.setAccessible(true);
                        typefaceNativePtr2 = ((Number) field.get(typeface)).longValue();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        typefaceNativePtr2 = 0L;
                    }
                } else {
                    typefaceNativePtr2 = 0L;
                }

                FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry;
                LongSparseArray familyEntries;
                if (typefaceNativePtr2 == 0L) {
                    familyEntry = null;
                } else {
                    // The registry maps native handles to font family entries, and only typefaces
                    // registered there can get a weight-matched font file.
                    familyEntries = registry.familyEntries;
                    familyEntry = (FontResourcesParserCompat.FontFamilyFilesResourceEntry) familyEntries.get(typefaceNativePtr2);
                }

                Typeface result;
                if (familyEntry != null) {
                    Resources res = context.getResources();
                    FontResourcesParserCompat.FontFileResourceEntry matchedEntry = null;
                    int bestScore = Integer.MAX_VALUE;

                    // pick the font file closest in weight, preferring a matching italic flag
                    for (FontResourcesParserCompat.FontFileResourceEntry fontEntry : familyEntry.getEntries()) {
                        // Score is twice the weight gap plus 1 for an italic mismatch, so any
                        // weight difference outweighs italic. For example, a request for 700
                        // italic scores 700 upright at 1 and 600 italic at 200, so 700 upright
                        // wins. Ties keep the earlier entry, since only a strictly lower score
                        // replaces it.
                        int score = Math.abs(fontEntry.getWeight() - weight) * 2;
                        if (fontEntry.isItalic() != italic) {
                            ++score;
                        }

                        if (matchedEntry == null || bestScore > score) {
                            matchedEntry = fontEntry;
                            bestScore = score;
                        }
                    }

                    if (matchedEntry != null) {
                        result = TypefaceCompat.createFromResourcesFontFile(context, res, matchedEntry.getResourceId(), matchedEntry.getFileName(), 0, 0);

                        long loadedNativePtr;
                        if (result != null) {
                            try {
                                Field field = Typeface.class.getDeclaredField("native_instance");
                                field.setAccessible(true);
                                loadedNativePtr = ((Number) field.get(result)).longValue();
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                loadedNativePtr = 0L;
                            }
                        } else {
                            loadedNativePtr = 0L;
                        }

                        // Registering the new typeface's handle under the same family lets a later
                        // call on that result find the family too.
                        if (loadedNativePtr != 0L) {
                            familyEntries = registry.familyEntries;
                            familyEntries.put(loadedNativePtr, familyEntry);
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }

                // The fallback runs when no family is registered, the family has no entries, or
                // loading fails; weight 600 or more counts as bold.
                if (result == null) {
                    boolean bold;
                    if (weight >= 600) {
                        bold = true;
                    } else {
                        bold = false;
                    }

                    int style;
                    // Values match Typeface NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3; e.g.
                    // weight 500 italic gives 2.
                    if (bold || italic) {
                        int combinedStyle;
                        if (bold && !italic) {
                            combinedStyle = 1;
                        } else if (bold && italic) {
                            combinedStyle = 3;
                        } else {
                            combinedStyle = 2;
                        }

                        style = combinedStyle;
                    } else {
                        style = 0;
                    }

                    result = Typeface.create(typeface, style);
                }

                // With the result cached under key, the next call with the same handle, weight and
                // italic returns at the cache check above without rebuilding.
                variationInstances.put(key, result);
                return result;
            }
        }
    }

}
