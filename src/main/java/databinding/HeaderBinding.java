/*
 * Looks up each header view once by its id under the given root and keeps it in a public field, so
 * callers reach the views without searching again. A caller gets an instance only through bind,
 * which finds the views at that moment.
 */
package databinding;

import android.view.View;

import com.galnerex.baccarat.live.R;

/**
 * The table header views: prediction time, the three header texts, the martin and super martin
 * label/value pairs and the seek bar.
 */
public final class HeaderBinding {
    public final View predictHeader;
    public final View headerText1;
    public final View headerText2;
    public final View headerText3;
    public final View martinLabel;
    public final View martinValue;
    public final View superMartinLabel;
    public final View superMartinValue;
    public final View seekBar;

    /**
     * Private, so every instance comes from bind. Each lookup uses findViewById on the given view,
     * which returns null for an id absent from that tree, so any field may be null. All fields are
     * typed View, so callers cast to the widget type they need.
     */
    private HeaderBinding(View view) {
        predictHeader = view.findViewById(R.id.predict_header);
        headerText1 = view.findViewById(R.id.header_text1);
        headerText2 = view.findViewById(R.id.header_text2);
        headerText3 = view.findViewById(R.id.header_text3);
        martinLabel = view.findViewById(R.id.martin_label);
        martinValue = view.findViewById(R.id.martin_value);
        superMartinLabel = view.findViewById(R.id.super_martin_label);
        superMartinValue = view.findViewById(R.id.super_martin_value);
        seekBar = view.findViewById(R.id.seek_bar);
    }

    /** Binds the header views found in view or its descendants. */
    public static HeaderBinding bind(View view) {
        return new HeaderBinding(view);
    }
}
