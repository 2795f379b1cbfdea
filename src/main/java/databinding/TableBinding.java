/*
 * Holds every view of the table layout in a public final field, passed in once by whoever inflates
 * the layout. There is no lookup and no logic; the constructor only copies its 33 arguments into
 * the fields of the same names. Because nothing can be reassigned, a binding stays tied to the
 * views it was built with, and a new inflation needs a new binding.
 */
package databinding;

import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of the table layout that TableFragment, TableScrollTask and the reply handler use.
 */
public final class TableBinding {
    /**
     * Named rootView here, where the other bindings use root.
     */
    public final LinearLayout rootView;
    /**
     * Five horizontal scrollers, numbered 1 to 5. Only their position in the argument list ties
     * each one to a view in the layout.
     */
    public final HorizontalScrollView scroll1;
    public final HorizontalScrollView scroll2;
    public final HorizontalScrollView scroll3;
    public final HorizontalScrollView scroll4;
    public final HorizontalScrollView scroll5;
    /**
     * Three column containers, followed by the layouts for the single row and the two martin rows.
     */
    public final LinearLayout column1Layout;
    public final LinearLayout column2Layout;
    public final LinearLayout column3Layout;
    public final LinearLayout oneArrayLayout;
    public final LinearLayout martinLayout;
    public final LinearLayout superMartinLayout;
    public final ProgressBar progressBar;
    /**
     * Label pairs come bottom first, then top, for each of the three positions. Callers must pass
     * them in that order.
     */
    public final TextView label1Bottom;
    public final TextView label1Top;
    public final TextView label2Bottom;
    public final TextView label2Top;
    public final TextView label3Bottom;
    public final TextView label3Top;
    /**
     * The count texts come in this order: markB, banker, markA, player, tie. The two mark counts
     * are not next to each other, so mind the order when building a binding.
     */
    public final TextView markBCountText;
    public final TextView bankerCountText;
    public final TextView markACountText;
    public final TextView playerCountText;
    public final TextView tieCountText;
    public final TextView totalText;
    public final TextView statusText;
    /**
     * resultText1 to resultText3 are three same-typed views in sequence. Swapping them would
     * compile.
     */
    public final TextView resultText1;
    public final TextView resultText2;
    public final TextView resultText3;
    public final TextView predictTimeText;
    public final TextView timeText;
    /**
     * Two WebViews, chart first and then the general one. They are adjacent parameters of the same
     * type.
     */
    public final WebView chartView;
    public final WebView webView;

    /**
     * There are 18 TextView parameters in all, so the compiler catches almost no misordering. Keep
     * this signature and each call site in the same order as the fields above.
     */
    public TableBinding(LinearLayout rootView, HorizontalScrollView scroll1,
            HorizontalScrollView scroll2, HorizontalScrollView scroll3, HorizontalScrollView scroll4,
            HorizontalScrollView scroll5, LinearLayout column1Layout, LinearLayout column2Layout,
            LinearLayout column3Layout, LinearLayout oneArrayLayout, LinearLayout martinLayout,
            LinearLayout superMartinLayout, ProgressBar progressBar, TextView label1Bottom,
            TextView label1Top, TextView label2Bottom, TextView label2Top, TextView label3Bottom,
            TextView label3Top, TextView markBCountText, TextView bankerCountText,
            TextView markACountText, TextView playerCountText, TextView tieCountText,
            TextView totalText, TextView statusText, TextView resultText1, TextView resultText2,
            TextView resultText3, TextView predictTimeText, TextView timeText, WebView chartView,
            WebView webView) {
        this.rootView = rootView;
        this.scroll1 = scroll1;
        this.scroll2 = scroll2;
        this.scroll3 = scroll3;
        this.scroll4 = scroll4;
        this.scroll5 = scroll5;
        this.column1Layout = column1Layout;
        this.column2Layout = column2Layout;
        this.column3Layout = column3Layout;
        this.oneArrayLayout = oneArrayLayout;
        this.martinLayout = martinLayout;
        this.superMartinLayout = superMartinLayout;
        this.progressBar = progressBar;
        this.label1Bottom = label1Bottom;
        this.label1Top = label1Top;
        this.label2Bottom = label2Bottom;
        this.label2Top = label2Top;
        this.label3Bottom = label3Bottom;
        this.label3Top = label3Top;
        this.markBCountText = markBCountText;
        this.bankerCountText = bankerCountText;
        this.markACountText = markACountText;
        this.playerCountText = playerCountText;
        this.tieCountText = tieCountText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.resultText1 = resultText1;
        this.resultText2 = resultText2;
        this.resultText3 = resultText3;
        this.predictTimeText = predictTimeText;
        this.timeText = timeText;
        this.chartView = chartView;
        this.webView = webView;
    }
}
