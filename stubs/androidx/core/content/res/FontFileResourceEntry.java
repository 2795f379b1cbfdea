// Stand-in for a font file of a font family resource: a its file name, b its weight, c whether italic, f its resource id.
package androidx.core.content.res;

public class FontFileResourceEntry {
    public final String a;
    public final int b;
    public final boolean c;
    public final int f;

    public FontFileResourceEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.a = fileName;
        this.b = weight;
        this.c = italic;
        this.f = resourceId;
    }
}
