// Stand-in for a font family resource: a its font files.
package androidx.core.content.res;

public class FontFamilyFilesResourceEntry {
    public final FontFileResourceEntry[] a;

    public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
        this.a = entries;
    }
}
