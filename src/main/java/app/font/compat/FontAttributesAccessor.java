package app.font.compat;

import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Supplies a FontInfo's weight and italic flag to findBestMatch.
 */
public final class FontAttributesAccessor implements FontCompatBase.FontAttributes<FontInfo> {
    @Override
    public boolean isItalic(FontInfo font) {
        return font.isItalic();
    }

    @Override
    public int getWeight(FontInfo font) {
        return font.getWeight();
    }
}
