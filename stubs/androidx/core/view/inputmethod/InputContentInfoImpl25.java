// Stand-in for the input content info implementation from API 25 on: wraps the platform's.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentInfoImpl25 {
    public final InputContentInfo a;

    public InputContentInfoImpl25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = new InputContentInfo(contentUri, description, linkUri);
    }
}
