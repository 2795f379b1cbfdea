// Stand-in for the measurement library's configuration loader: h the resolver, i the content uri, p the columns read.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class N1_2 {
    public static final String[] p = {"key", "value"};

    public final ContentResolver h;
    public final Uri i;

    public N1_2(ContentResolver resolver, Uri uri) {
        this.h = resolver;
        this.i = uri;
    }
}
