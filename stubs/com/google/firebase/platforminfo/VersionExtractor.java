// Stand-in for the Firebase common registrar's version extractors; h picks what is read from the context.
package com.google.firebase.platforminfo;

import app.support.ValueExtractor;

public class VersionExtractor implements ValueExtractor {
    public final int h;

    public VersionExtractor(int h) {
        this.h = h;
    }
}
