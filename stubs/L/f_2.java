// Stand-in for AndroidX's ContentInfoCompat implementation interface.
package L;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    ClipData d();

    int e();

    ContentInfo k();

    int q();
}
