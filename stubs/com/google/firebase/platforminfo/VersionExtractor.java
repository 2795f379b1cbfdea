// Stand-in for the Firebase common registrar's version extractors; h picks what is read from the context.
package com.google.firebase.platforminfo;

public class VersionExtractor implements app.support.e_2 {
    public final int h;

    public VersionExtractor(int h) {
        this.h = h;
    }
}
