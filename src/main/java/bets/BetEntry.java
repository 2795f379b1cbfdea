/*
 * A mutable record of one game; its count fields start at zero until later processing fills them.
 */
package bets;

/**
 * One game of a table: its result (P player, B banker, T tie), its two marks ("Y" when set, may be
 * null) and the running counts up to and including this game, which refreshBoard fills in.
 */
public class BetEntry {
    public String result;
    public String markA;
    public String markB;

    public int playerCount;
    public int bankerCount;
    public int tieCount;
    public int markACount;
    public int markBCount;
}
