/*
 * File helpers for loading typefaces. They memory-map a content URI read-only, reserve a uniquely
 * named file in the app cache directory, copy a raw resource or an InputStream into such a file,
 * and close streams while ignoring IOException. Failures are reported as null or false instead of
 * exceptions, except for runtime exceptions from resource lookup.
 */
package app.font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceFileUtil {
    /**
     * Try-with-resources closes the stream and the descriptor after mapping. The returned buffer
     * stays usable after its channel is closed. The method returns null when the resolver gives no
     * descriptor or any IOException occurs.
     */
    public static ByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel fc = fis.getChannel();
                long size = fc.size();
                return fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static File createTempCacheFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        } else {
            // The process id and thread id in the name keep concurrent callers apart, giving names
            // such as ".font1234-1240-0". Suffixes 0 to 99 are tried, and createNewFile succeeds
            // only for a name not yet taken.
            String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
            int i = 0;

            while (i < 100) {
                File file = new File(cacheDir, prefix + i);

                try {
                    if (!file.createNewFile()) {
                        ++i;
                        continue;
                    }
                } catch (IOException e) {
                    ++i;
                    continue;
                }

                return file;
            }

            // If all 100 names exist or fail to be created, the method returns null.
            return null;
        }
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * A lookup failure from openRawResource is a RuntimeException and propagates. closeQuietly
     * still runs with a null or open stream.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream childIn = null;

        boolean copied;
        try {
            childIn = resources.openRawResource(id);
            copied = copyStreamToFile(file, childIn);
        } finally {
            closeQuietly(childIn);
        }

        return copied;
    }

    public static boolean copyStreamToFile(File file, InputStream in) {
        // Disk writes are allowed under StrictMode for this copy. The previous policy is restored
        // in finally on every exit.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;

        boolean copied;
        try {
            // Passing false truncates any existing content instead of appending.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];

            while (true) {
                int readLen = in.read(buffer);
                if (readLen == -1) {
                    // Returning from inside the try still runs finally, which closes the output
                    // and restores the thread policy.
                    return true;
                }

                out.write(buffer, 0, readLen);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            // On an IOException the partly written file is left in place. Callers such as
            // FontCompatBase delete it themselves.
            copied = false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(old);
        }

        return copied;
    }
}
