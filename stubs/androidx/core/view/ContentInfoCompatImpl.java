// Stand-in for AndroidX's ContentInfoCompat implementation interface.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoCompatImpl {
    ClipData d();

    int e();

    ContentInfo k();

    int q();
}
