// Stand-in for the typeface library's file helpers: temporary font files and copies into them.
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypefaceCompatUtil {
    /** A new empty file in the cache directory, or null when none can be made. */
    public static File m(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // An IOException ends the search with null, unlike AndroidX, which ignores it and
                // tries the next name.
                return null;
            }
        }
        return null;
    }

    /** Copies the stream into the file; false on failure. */
    public static boolean g(File file, InputStream inputStream) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the raw resource into the file; false on failure. */
    public static boolean f(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return g(file, inputStream);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            e(inputStream);
        }
    }

    /** Closes quietly; null is ignored. */
    public static void e(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
