package app.font.compat;

import fontprovider.FontFile;

/**
 * Supplies a FontFile's weight and italic flag to findBestMatch.
 */
public final class FontAttributesAccessor implements FontCompatBase.FontAttributes<FontFile> {
    @Override
    public boolean isItalic(FontFile font) {
        return font.italic;
    }

    @Override
    public int getWeight(FontFile font) {
        return font.weight;
    }
}
