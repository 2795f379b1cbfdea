// Stand-in for the typeface compat entry point: its implementation a and the cache b of loaded typefaces.
package androidx.core.graphics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.support.TaggedWrapper;

public class TypefaceCompat {
    public static final TaggedWrapper a = new TaggedWrapper(10);
    public static final Cache b = new Cache();

    /** The cache key of a font resource loaded in a style. */
    public static String b(Resources resources, int resourceId, String path, int cookie, int style) {
        return resources.getResourcePackageName(resourceId) + '-' + path + '-' + cookie + '-' + resourceId + '-' + style;
    }

    public static class Cache extends LruCache<String, Typeface> {
        public Cache() {
            super(16);
        }

        public void c(String key, Typeface typeface) {
            put(key, typeface);
        }
    }
}
