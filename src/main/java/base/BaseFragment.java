/*
 * Drawing base for the table screen, which builds boards out of LinearLayouts with one ImageView
 * per game. Subclasses must set the twelve icon resource fields before drawing, because iconFor
 * reads them to pick each game's image from its result and two marks. Columns are added left to
 * right and icons top to bottom within a column.
 */
package base;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.session.StartupActivity;

import bets.BetEntry;

import java.util.List;

/**
 * Base of the table screen: the board colours and icons, the host's title view, the status
 * message and the layouts that draw games as columns of icons.
 */
public class BaseFragment extends app.fragment.BaseFragment {
    /** Bead columns hold this many games each. */
    private static final int COLUMN_ROWS = 6;

    public int colorOne;
    public int colorTwo;

    /** Player icons: no mark, mark A, mark B, both marks. */
    public int firstIcon;
    public int secondIcon;
    public int thirdIcon;
    public int fourthIcon;
    /** Banker icons: no mark, mark A, mark B, both marks. */
    public int fifthIcon;
    public int sixthIcon;
    public int seventhIcon;
    public int eighthIcon;
    /** Tie icons: no mark, both marks, mark A, mark B. */
    public int ninthIcon;
    public int tenthIcon;
    public int eleventhIcon;
    public int twelfthIcon;

    public TextView titleText;

    /** Takes the title view from the hosting activity. */
    public void setupViews() {
        // The host must be a StartupActivity, whose message view serves as this screen's title.
        titleText = ((StartupActivity) getActivity()).messageView;
        // The home screen gives back the drawer that the login, settings and subscription screens lock.
        ((StartupActivity) getActivity()).drawerLayout.setDrawerLockMode(0);
    }

    public void showStatus(String text) {
        // Shows a short toast on the host activity, so the fragment must be attached.
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /** Draws bead column 1, 2 or 3: its games top to bottom, COLUMN_ROWS to a column. */
    public LinearLayout createColumnLayout(int column, List<BetEntry> entries) {
        LinearLayout board = newLayout(LinearLayout.HORIZONTAL);
        LinearLayout current = null;
        for (int i = 0; i < entries.size(); i++) {
            // A new column starts every COLUMN_ROWS games. For example, 14 games make columns of
            // 6, 6 and 2.
            if (i % COLUMN_ROWS == 0) {
                current = newLayout(LinearLayout.VERTICAL);
                board.addView(current);
            }
            // current is never null here, because index 0 always opens a column first.
            current.addView(newIcon(entries.get(i)));
        }
        return board;
    }

    /** Draws one column per group of consecutive results (ties stay in their group's column). */
    public LinearLayout createMartinLayout(List<List<BetEntry>> groups) {
        LinearLayout board = newLayout(LinearLayout.HORIZONTAL);
        for (List<BetEntry> group : groups) {
            LinearLayout column = newLayout(LinearLayout.VERTICAL);
            for (BetEntry entry : group) {
                column.addView(newIcon(entry));
            }
            board.addView(column);
        }
        return board;
    }

    /** Draws all games in one row, one column of one icon each. */
    public LinearLayout createSuperMartinLayout(List<BetEntry> entries) {
        LinearLayout board = newLayout(LinearLayout.HORIZONTAL);
        for (BetEntry entry : entries) {
            LinearLayout column = newLayout(LinearLayout.VERTICAL);
            column.addView(newIcon(entry));
            board.addView(column);
        }
        return board;
    }

    /** The icon of a game from its result and marks ("Y" when set). */
    private int iconFor(BetEntry entry) {
        boolean markA = "Y".equals(entry.markA);
        boolean markB = "Y".equals(entry.markB);
        // result must not be null; anything other than P or B is drawn as a tie.
        if (entry.result.equals("P")) {
            return markA ? (markB ? fourthIcon : secondIcon) : (markB ? thirdIcon : firstIcon);
        } else if (entry.result.equals("B")) {
            return markA ? (markB ? eighthIcon : sixthIcon) : (markB ? seventhIcon : fifthIcon);
        }
        // For ties, the mark order is swapped compared with player and banker: only mark A gives
        // eleventhIcon and only mark B gives twelfthIcon.
        return markA ? (markB ? tenthIcon : eleventhIcon) : (markB ? twelfthIcon : ninthIcon);
    }

    private LinearLayout newLayout(int orientation) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(orientation);
        return layout;
    }

    private ImageView newIcon(BetEntry entry) {
        ImageView icon = new ImageView(getActivity());
        // Converts 20 density-independent pixels to pixels, truncating. For example, density 3.0
        // gives 60-pixel squares and 1.5 gives 30.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setImageResource(iconFor(entry));
        return icon;
    }
}
