// Stand-in for a font family resource: a its font files.
package androidx.core.content.res;


import androidx.core.content.res.FontFileResourceEntry;
public class FontFamilyFilesResourceEntry {
    public final FontFileResourceEntry[] a;

    public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
        this.a = entries;
    }
}
