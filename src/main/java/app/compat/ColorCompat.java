/*
 * Resolves a colour resource id to its colour value through the given context's current theme.
 */
package app.compat;

import android.content.Context;

/**
 * Colour lookup through the context's theme.
 */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
