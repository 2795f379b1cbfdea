/*
 * Holds the last received games and derives views of them: parsing the reply text, grouping into
 * columns of equal results, and dealing into three columns.
 */
package model;

import bets.BetEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The games of the table as last received: the local update time (yyyyMMddHHmmss) and one entry
 * per game.
 */
public class Round {
    public String time;
    /**
     * Read by groups and column, so it must be set, possibly to an empty list, before either is
     * called. A null list throws.
     */
    public ArrayList<BetEntry> entries;

    /**
     * Parses the "gameValues" text of a /generate2 reply. Games are separated by commas, oldest
     * first. Each game is its result letter (P, B or T) followed by up to two flags, markA then
     * markB, each "Y" (set) or "N". For example "P,BYN,TNY,PYY" is a player game without marks, a
     * banker game with mark A, a tie with mark B and a player game with both marks. A missing flag
     * leaves that mark null; blank items are skipped.
     */
    public static ArrayList<BetEntry> parseList(String gameValues) {
        ArrayList<BetEntry> list = new ArrayList<>();
        // A null gameValues throws. Empty items, such as those from ",," or a trailing comma, are
        // dropped by the blank check below.
        for (String item : gameValues.split(",")) {
            String game = item.trim();
            if (game.isEmpty()) {
                continue;
            }
            BetEntry entry = new BetEntry();
            // Only the first three characters are read, so "BYNX" parses like "BYN" and the X is
            // ignored.
            entry.result = game.substring(0, 1);
            entry.markA = game.length() > 1 ? game.substring(1, 2) : null;
            entry.markB = game.length() > 2 ? game.substring(2, 3) : null;
            list.add(entry);
        }
        return list;
    }

    /**
     * Splits the games into columns of consecutive equal results. A tie stays in the current
     * column, so [P,T,P,B,B] gives [P,T,P] and [B,B]; ties before the first P or B open the first
     * column. Each call returns new lists, which the caller may change.
     */
    public ArrayList<List<BetEntry>> groups() {
        ArrayList<List<BetEntry>> groups = new ArrayList<>();
        List<BetEntry> current = null;
        String side = null;
        for (BetEntry entry : entries) {
            // A result that is not "T" counts as a side. Every entry must have a non-null result,
            // or equals throws.
            boolean tie = entry.result.equals("T");
            // A new column starts for the first entry, or for a non-tie whose side differs from
            // the column's side. Trace [T,B,T,P]: T opens the first column with no side, B joins
            // because side is null and sets side B, T joins, and P differs, so the columns are
            // [T,B,T] and [P].
            if (current == null || !(tie || side == null || side.equals(entry.result))) {
                current = new ArrayList<>();
                groups.add(current);
                // The side is reset for the new column and set again just below when the entry is
                // not a tie.
                side = null;
            }
            if (!tie) {
                side = entry.result;
            }
            current.add(entry);
        }
        return groups;
    }

    /**
     * The games of bead column 1, 2 or 3: the games are dealt to the three columns in turn, so
     * column 1 holds the 1st, 4th, 7th ... game.
     */
    public ArrayList<BetEntry> column(int column) {
        ArrayList<BetEntry> list = new ArrayList<>();
        // With 7 games, column 1 reads indices 0, 3 and 6, and column 3 reads 2 and 5. A column of
        // 0 or less starts below zero and returns an empty list.
        for (int i = column - 1; i >= 0 && i < entries.size(); i += 3) {
            list.add(entries.get(i));
        }
        return list;
    }
}
