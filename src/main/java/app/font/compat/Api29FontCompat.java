/*
 * Builds Typefaces on API 29 and later with the platform Font and FontFamily builders, with no
 * temporary files. A resource id, a set of content-provider font files, or a parsed font-family
 * entry each becomes one FontFamily of one or more Fonts. That family is wrapped by
 * Typeface.CustomFallbackBuilder, and the result takes the requested style. Build failures return
 * null instead of propagating. selectBestFontFile and createFromStream throw a RuntimeException on
 * every call.
 */
package app.font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import java.io.IOException;
import java.io.InputStream;

public final class Api29FontCompat extends FontCompatBase {
    @Override
    public Typeface createFromResourceId(Context context, Resources resources, int id, String path, int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FontInfo selectBestFontFile(FontInfo[] files, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromStream(Context context, InputStream in) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontFiles(Context context, FontInfo[] files, int style) {
        // The builder stays null until the first font builds, because FontFamily.Builder needs a
        // font in its constructor. A null builder afterwards means no file produced a font.
        FontFamily.Builder monoFontFamilyBuilder = null;
        ContentResolver resolver = context.getContentResolver();

        try {
            FontInfo[] fontFiles = files;
            int count = files.length;

            for (int i = 0; i < count; ++i) {
                FontInfo font = fontFiles[i];

                try {
                    // Each file is opened read-only with no cancellation signal. An IOException
                    // here, such as an unreachable URI, skips only this file and the loop goes on.
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r", null);
                    if (pfd == null) {
                        if (pfd != null) {
                            pfd.close();
                        }
                    } else {
                        try {
                            // Slant 1 marks italic and 0 upright. Weight and TTC index come
                            // straight from the FontInfo.
                            Font f = (new Font.Builder(pfd)).setWeight(font.getWeight()).setSlant(font.isItalic() ? 1 : 0).setTtcIndex(font.getTtcIndex()).build();
                            // The first font that builds seeds the family, and each later font is
                            // added to it.
                            if (monoFontFamilyBuilder == null) {
                                monoFontFamilyBuilder = new FontFamily.Builder(f);
                            } else {
                                monoFontFamilyBuilder.addFont(f);
                            }
                        } catch (Throwable buildError) {
                            // On a build failure the descriptor is closed and any close error is
                            // attached as suppressed. The build error is then rethrown: an
                            // IOException is caught per file and only skips that file, a
                            // RuntimeException reaches the outer catch and makes the whole call
                            // return null, and an Error propagates.
                            try {
                                pfd.close();
                            } catch (Throwable closeError) {
                                buildError.addSuppressed(closeError);
                            }

                            throw buildError;
                        }

                        // The descriptor is closed once the font has been built and added.
                        pfd.close();
                    }
                } catch (IOException e) {
                }
            }

            if (monoFontFamilyBuilder == null) {
                return null;
            } else {
                // Style bit 1 selects weight 700 instead of 400, and bit 2 selects slant 1. For
                // example, style 3 gives FontStyle(700, 1) and style 0 gives FontStyle(400, 0).
                FontStyle weightStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
                return (new Typeface.CustomFallbackBuilder(monoFontFamilyBuilder.build())).setStyle(weightStyle).build();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFamilyEntry(Context context, FontFamilyFilesResourceEntry familyEntry, Resources resources, int style) {
        try {
            FontFamily.Builder monoFontFamilyBuilder = null;
            // Entries are resource-backed, so each Font is built from a resource id and also takes
            // the entry's variation settings.
            FontFileResourceEntry[] entries = familyEntry.getEntries();
            int count = entries.length;

            for (int i = 0; i < count; ++i) {
                FontFileResourceEntry font = entries[i];

                // An IOException from one entry skips only that entry. Other exceptions fall
                // through to the outer catch and the call returns null.
                try {
                    Font f = (new Font.Builder(resources, font.getResourceId())).setWeight(font.getWeight()).setSlant(font.isItalic() ? 1 : 0).setTtcIndex(font.getTtcIndex()).setFontVariationSettings(font.getVariationSettings()).build();
                    if (monoFontFamilyBuilder == null) {
                        monoFontFamilyBuilder = new FontFamily.Builder(f);
                    } else {
                        monoFontFamilyBuilder.addFont(f);
                    }
                } catch (IOException e) {
                }
            }

            // A null builder means every entry failed or the entry list was empty.
            if (monoFontFamilyBuilder == null) {
                return null;
            } else {
                FontStyle weightStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
                return (new Typeface.CustomFallbackBuilder(monoFontFamilyBuilder.build())).setStyle(weightStyle).build();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
