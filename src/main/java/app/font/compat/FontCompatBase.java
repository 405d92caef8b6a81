/*
 * Fallback typeface factory that works through the file system. A resource or stream is copied
 * into a uniquely named temporary cache file, loaded with Typeface.createFromFile, and the file is
 * deleted. findBestMatch scores candidates against the bold and italic bits of a style value, and
 * selectBestFontFile applies it to FontInfo arrays through FontAttributesAccessor.
 * createFromFontFiles and createFromFamilyEntry have no usable behaviour here and are overridden
 * by Api29FontCompat.
 */
package app.font.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class FontCompatBase {
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontFamilyFilesResourceEntry> typefaceCache = new ConcurrentHashMap();

    public FontCompatBase() {
    }

    /**
     * Returns the candidate with the lowest score. An empty array gives null.
     */
    public static <T> T findBestMatch(T[] array, int style, FontAttributes<T> getter) {
        // Style bit 1 means bold, so the target weight is 700, otherwise 400. Bit 2 means italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        T bestMatch = null;
        T[] items = array;
        int count = array.length;

        for (int i = 0; i < count; ++i) {
            T item = items[i];
            // A weight difference weighs twice as much as an italic mismatch
            int score = Math.abs(getter.getWeight(item) - targetWeight) * 2 + (getter.isItalic(item) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earlier item on ties. Example with style 2 (regular
            // italic): an upright 400 scores 0*2+1=1, while an italic 500 scores 100*2+0=200, so
            // the upright 400 wins.
            if (bestMatch == null || bestScore > score) {
                bestScore = score;
                bestMatch = item;
            }
        }

        return bestMatch;
    }

    /**
     * The path and style arguments are unused. The method returns null if no temp file can be
     * created, the copy fails, or createFromFile throws a RuntimeException.
     */
    public Typeface createFromResourceId(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = TypefaceFileUtil.createTempCacheFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!TypefaceFileUtil.copyResourceToFile(tmpFile, resources, id)) {
                    return null;
                }

                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                // The temp file is deleted in finally on every path, including after a successful
                // load.
                tmpFile.delete();
            }

            return typeface;
        }
    }

    public FontInfo selectBestFontFile(FontInfo[] fonts, int style) {
        return (FontInfo) findBestMatch(fonts, style, new FontAttributesAccessor());
    }

    public Typeface createFromFontFiles(Context context, FontInfo[] files, int style) {
        // The statement throw null raises a NullPointerException. Callers need a subclass
        // override, such as Api29FontCompat's.
        throw null;
    }

    public Typeface createFromFamilyEntry(Context context, FontFamilyFilesResourceEntry familyEntry, Resources resources, int style) {
        // This also raises NullPointerException unless a subclass overrides it.
        throw null;
    }

    /**
     * The stream is read but never closed here, so the caller still owns it. On failure the method
     * returns null, as createFromResourceId does.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        File tmpFile = TypefaceFileUtil.createTempCacheFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!TypefaceFileUtil.copyStreamToFile(tmpFile, stream)) {
                    return null;
                }

                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                tmpFile.delete();
            }

            return typeface;
        }
    }

    /**
     * Lets findBestMatch score any element type by reading only weight and italic through this
     * accessor.
     */
    public interface FontAttributes<T> {
        int getWeight(T item);

        boolean isItalic(T item);
    }
}
