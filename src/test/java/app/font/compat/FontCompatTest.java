/*
 * Robolectric tests of the font compat classes: how FontCompatBase picks the best file for a
 * style, how it builds a Typeface from a stream via a cache file, and how Api29FontCompat builds a
 * Typeface from font files. Native graphics mode gives real Typeface objects, so weight and italic
 * can be read back.
 */
package app.font.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat.FontInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontCompatTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static FontInfo font(Uri uri, int weight, boolean italic) {
        return new FontInfo(uri, 0, weight, italic, 0);
    }

    @Test
    public void bestMatchScoresWeightTwiceItalicOnceAndKeepsFirstOnTies() {
        FontCompatBase base = new FontCompatBase();
        FontInfo bold701 = font(Uri.EMPTY, 701, false), boldItalic = font(Uri.EMPTY, 700, true);
        // Bold upright: 701 upright scores 2, 700 italic scores 1.
        assertSame(boldItalic, base.selectBestFontFile(new FontInfo[]{bold701, boldItalic}, Typeface.BOLD));
        FontInfo upright = font(Uri.EMPTY, 400, false), italic = font(Uri.EMPTY, 400, true);
        // Both files weigh 400, so only the italic bit differs: the upright file scores 1 and the
        // italic one 0, and the lower score wins.
        assertSame(italic, base.selectBestFontFile(new FontInfo[]{upright, italic}, Typeface.ITALIC));
        FontInfo light = font(Uri.EMPTY, 300, false), medium = font(Uri.EMPTY, 500, false);
        // For NORMAL, 300 and 500 are each 100 from 400 and score 200; the tie keeps the first,
        // light.
        assertSame(light, base.selectBestFontFile(new FontInfo[]{light, medium}, Typeface.NORMAL));
        // An empty array gives null rather than throwing.
        assertNull(base.selectBestFontFile(new FontInfo[0], Typeface.NORMAL));
    }

    @Test
    public void createFromStreamGoesThroughATempFileAndRemovesIt() {
        FontCompatBase base = new FontCompatBase();
        assertNotNull(base.createFromStream(context, getClass().getResourceAsStream("/fonts/DroidSans.ttf")));
        // The cache directory is empty after a successful load, so the temporary copy must be
        // deleted once the Typeface exists.
        assertEquals(0, context.getCacheDir().list().length);
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // A stream that fails on its first read gives null, and no partial temp file is left
        // behind either.
        assertNull(base.createFromStream(context, broken));
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void api29FontFilesSkipUnopenableFilesAndApplyStyleBits() throws IOException {
        File file = new File(context.getFilesDir(), "bold.ttf");
        Files.copy(getClass().getResourceAsStream("/fonts/DroidSans-Bold.ttf"), file.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Points at a file that is never created, so opening it fails and it must be skipped, not
        // abort the whole call.
        FontInfo missing = font(Uri.fromFile(new File(context.getFilesDir(), "none.ttf")), 400, false);
        FontInfo bold = font(Uri.fromFile(file), 700, false);
        Api29FontCompat compat = new Api29FontCompat();
        FontInfo[] files = {missing, bold};

        Typeface boldStyle = compat.createFromFontFiles(context, files, Typeface.BOLD);
        // For BOLD the result reports weight 700 and upright, matching the only file that could be
        // opened.
        assertEquals(700, boldStyle.getWeight());
        assertFalse(boldStyle.isItalic());
        Typeface italicStyle = compat.createFromFontFiles(context, files, Typeface.ITALIC);
        // With ITALIC the same 700 file gives weight 400 and italic, so the requested style bits
        // decide the result, not the file's own weight.
        assertEquals(400, italicStyle.getWeight());
        assertTrue(italicStyle.isItalic());
        // When no file can be opened the result is null.
        assertNull(compat.createFromFontFiles(context, new FontInfo[]{missing}, Typeface.BOLD));
    }
}
