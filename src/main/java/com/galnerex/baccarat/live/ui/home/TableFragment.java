/*
 * Shows a live baccarat-style results board and the predictions that come with it. onCreateView
 * checks that every required child view exists and builds the bindings. onResume blanks the board,
 * listens for the "sub_valid_date" local broadcast, loads the chart page, and schedules
 * refreshTask on the shared handler when an "email" setting exists. Server JSON enters through
 * applyServerData, which converts the predict time to local time, replaces the entries of the
 * shared round and calls refreshBoard before filling in the predictions. refreshBoard keeps
 * running totals, rebuilds the column and martin layouts, and sets the side labels. onPause stops
 * the receiver and every pending handler task.
 */
package com.galnerex.baccarat.live.ui.home;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import databinding.HeaderBinding;
import databinding.TableBinding;

import base.BaseFragment;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.home.handlers.TableScrollTask;
import app.session.PendingTask;
import app.session.StartupActivity;

import app.work.DispatchTask;

import app.support.TaggedWrapper;

import app.dialog.SettingStore;

import app.session.SessionUtil;
import session.ValidDateReceiver;

import util.DateUtil;

import startup.AppInit;

import model.Round;

import bets.BetEntry;

import com.galnerex.casino.android.BaseApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import com.galnerex.baccarat.live.R;

/**
 * Registers itself as the hosting StartupActivity's pendingTask in onViewCreated. The color and
 * icon fields it assigns, along with titleText and the layout-building helpers, are inherited from
 * BaseFragment.
 */
public class TableFragment extends BaseFragment implements PendingTask {
    /**
     * Stays null until onCreateView succeeds. Every method that touches the board therefore needs
     * the view to exist first.
     */
    public TableBinding binding;
    /**
     * Built from the root layout at the end of onCreateView. It gives access to the header texts,
     * the seek bar and the martin labels used by clearBoard, refreshBoard and resetDisplay.
     */
    public HeaderBinding headerBinding;

    /**
     * Milliseconds that applyServerData waits before posting the chart DispatchTask. It starts at
     * 1000, and refreshBoard lowers it to 100 once a round holds at least 8 entries. No shown code
     * raises it again.
     */
    public long refreshDelay;
    /**
     * Registered for "sub_valid_date" in onResume and unregistered in onPause, so it only receives
     * while the fragment is resumed.
     */
    public final ValidDateReceiver validDateReceiver;
    public long lastUpdate;
    public long tickInterval;

    /**
     * Created with no Looper argument, so it runs tasks on the looper of the thread that
     * constructs the fragment. onPause clears all of its tasks, and so does a "D" sending status.
     */
    public final Handler handler;

    /**
     * Posted on handler 3 s after onResume, but only when an "email" setting is stored. The
     * TableScrollTask instances numbered 1 to 5 in refreshBoard are separate objects posted to the
     * scroll views instead.
     */
    public final TableScrollTask refreshTask;

    /**
     * Null until the first applyServerData call, and reused afterwards. While it is null,
     * refreshBoard only shows the clock and zero counts.
     */
    public Round round = null;

    public int counter;
    public final TaggedWrapper listener;

    /**
     * AppInit.init() runs before any field is set. The Handler is created here, so it is tied to
     * the constructing thread.
     */
    public TableFragment()  {
        AppInit.init();
        refreshDelay = 1_000;
        validDateReceiver = new ValidDateReceiver(2, this);
        lastUpdate = 0;
        tickInterval = 1;
        handler = new Handler();
        refreshTask = new TableScrollTask(this, 0);
        counter = 0;
        listener = new TaggedWrapper(29, this);
    }

    /**
     * Fills the inherited resource fields with this table's colors and drawables. refreshBoard
     * paints player label text with colorOne and banker label text with colorTwo.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        colorOne = R.color.color_one;
        colorTwo = R.color.color_two;

        firstIcon = R.drawable.ic_player;
        secondIcon = R.drawable.ic_player_mark_a;
        thirdIcon = R.drawable.ic_player_mark_b;
        fourthIcon = R.drawable.ic_player_mark_ab;

        fifthIcon = R.drawable.ic_banker;
        sixthIcon = R.drawable.ic_banker_mark_a;
        seventhIcon = R.drawable.ic_banker_mark_b;
        eighthIcon = R.drawable.ic_banker_mark_ab;

        ninthIcon = R.drawable.ic_tie;
        tenthIcon = R.drawable.ic_tie_mark;

        eleventhIcon = R.drawable.ic_tie_mark_a;
        twelfthIcon = R.drawable.ic_tie_mark_b;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_table, container, false);

        // Every required child is looked up in turn; the first missing one is reported by its ID
        int id;
        // Each break leaves this block with id still holding the view that was not found, and
        // control jumps to the exception below. Only a complete layout reaches the return inside
        // the block. For example, if table_frame3 is absent, id equals R.id.table_frame3 and its
        // resource name appears in the message.
        missingId: {
            id = R.id.scroll1;
            HorizontalScrollView scroll1 = ViewBindings.findChildViewById(view, id);
            if (scroll1 == null) break missingId;
            id = R.id.scroll2;
            HorizontalScrollView scroll2 = ViewBindings.findChildViewById(view, id);
            if (scroll2 == null) break missingId;
            id = R.id.scroll3;
            HorizontalScrollView scroll3 = ViewBindings.findChildViewById(view, id);
            if (scroll3 == null) break missingId;
            id = R.id.scroll4;
            HorizontalScrollView scroll4 = ViewBindings.findChildViewById(view, id);
            if (scroll4 == null) break missingId;
            id = R.id.scroll5;
            HorizontalScrollView scroll5 = ViewBindings.findChildViewById(view, id);
            if (scroll5 == null) break missingId;
            id = R.id.table_frame1;
            // The frame and holder views are only checked for presence; they are not passed into
            // TableBinding.
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_frame2;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_frame3;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_frame4;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_frame5;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_frame6;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_header;
            View header = ViewBindings.findChildViewById(view, id);
            if (header == null) break missingId;
            // Binding the header here also checks the header's own children. The returned object
            // is not kept; headerBinding is created later from root.
            HeaderBinding.bind(header);
            id = R.id.table_holder1;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_holder2;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.table_holder3;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.column1_layout;
            LinearLayout column1Layout = ViewBindings.findChildViewById(view, id);
            if (column1Layout == null) break missingId;
            id = R.id.column1_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.column2_layout;
            LinearLayout column2Layout = ViewBindings.findChildViewById(view, id);
            if (column2Layout == null) break missingId;
            id = R.id.column2_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.column3_layout;
            LinearLayout column3Layout = ViewBindings.findChildViewById(view, id);
            if (column3Layout == null) break missingId;
            id = R.id.one_array_layout;
            LinearLayout oneArrayLayout = ViewBindings.findChildViewById(view, id);
            if (oneArrayLayout == null) break missingId;
            id = R.id.martin_layout;
            LinearLayout martinLayout = ViewBindings.findChildViewById(view, id);
            if (martinLayout == null) break missingId;
            id = R.id.martin_frame1;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.martin_frame2;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.martin_frame3;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.super_martin_layout;
            LinearLayout superMartinLayout = ViewBindings.findChildViewById(view, id);
            if (superMartinLayout == null) break missingId;
            id = R.id.super_martin_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;
            // Casts the inflated layout's root, so the layout must have a LinearLayout at its top
            // level, or a ClassCastException follows.
            LinearLayout root = (LinearLayout) view;
            id = R.id.label1_bottom;
            TextView label1Bottom = ViewBindings.findChildViewById(view, id);
            if (label1Bottom == null) break missingId;
            id = R.id.label1_top;
            TextView label1Top = ViewBindings.findChildViewById(view, id);
            if (label1Top == null) break missingId;
            id = R.id.label1_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.label2_bottom;
            TextView label2Bottom = ViewBindings.findChildViewById(view, id);
            if (label2Bottom == null) break missingId;
            id = R.id.label2_top;
            TextView label2Top = ViewBindings.findChildViewById(view, id);
            if (label2Top == null) break missingId;
            id = R.id.label2_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.label3_bottom;
            TextView label3Bottom = ViewBindings.findChildViewById(view, id);
            if (label3Bottom == null) break missingId;
            id = R.id.label3_top;
            TextView label3Top = ViewBindings.findChildViewById(view, id);
            if (label3Top == null) break missingId;
            id = R.id.label3_frame;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.mark_b_count;
            TextView markBCountText = ViewBindings.findChildViewById(view, id);
            if (markBCountText == null) break missingId;
            id = R.id.banker_count;
            TextView bankerCountText = ViewBindings.findChildViewById(view, id);
            if (bankerCountText == null) break missingId;
            id = R.id.mark_a_count;
            TextView markACountText = ViewBindings.findChildViewById(view, id);
            if (markACountText == null) break missingId;
            id = R.id.player_count;
            TextView playerCountText = ViewBindings.findChildViewById(view, id);
            if (playerCountText == null) break missingId;
            id = R.id.tie_count;
            TextView tieCountText = ViewBindings.findChildViewById(view, id);
            if (tieCountText == null) break missingId;
            id = R.id.total_count;
            TextView totalText = ViewBindings.findChildViewById(view, id);
            if (totalText == null) break missingId;
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;
            id = R.id.result_text1;
            TextView resultText1 = ViewBindings.findChildViewById(view, id);
            if (resultText1 == null) break missingId;
            id = R.id.result_text2;
            TextView resultText2 = ViewBindings.findChildViewById(view, id);
            if (resultText2 == null) break missingId;
            id = R.id.result_text3;
            TextView resultText3 = ViewBindings.findChildViewById(view, id);
            if (resultText3 == null) break missingId;
            id = R.id.predict_time_text;
            TextView predictTimeText = ViewBindings.findChildViewById(view, id);
            if (predictTimeText == null) break missingId;
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;
            id = R.id.chart_view;
            WebView chartView = ViewBindings.findChildViewById(view, id);
            if (chartView == null) break missingId;
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) break missingId;

            // Arguments are passed in the order of TableBinding's constructor. Reordering them
            // would attach views of the same type to the wrong fields.
            binding = new TableBinding(root, scroll1, scroll2, scroll3, scroll4, scroll5,
                    column1Layout, column2Layout, column3Layout, oneArrayLayout, martinLayout,
                    superMartinLayout, progressBar, label1Bottom, label1Top, label2Bottom,
                    label2Top, label3Bottom, label3Top, markBCountText, bankerCountText,
                    markACountText, playerCountText, tieCountText, totalText, statusText,
                    resultText1, resultText2, resultText3, predictTimeText, timeText,
                    chartView, webView);
            headerBinding = HeaderBinding.bind(root);

            return binding.rootView;
        }
        // Reached only through a break. getResourceName turns the numeric ID into its name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view
            , Bundle savedInstanceState) {
        // setupViews runs before the board is cleared, and the activity gets this fragment as its
        // pending task. The cast throws if the host is not a StartupActivity.
        setupViews();
        ((StartupActivity) requireActivity()).pendingTask = this;

        clearBoard();
    }

    @Override
    public final void onResume() {
        // Clears and re-sets the board on every resume, so stale results from before a pause are
        // never shown until new data arrives.
        super.onResume();
        clearBoard();
        setupViews();
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(validDateReceiver
                        , new IntentFilter("sub_valid_date"));
        // JavaScript has to be enabled before the page loads, because the board later drives the
        // chart through javascript: URLs such as showChartMartinIndex.
        binding.chartView.getSettings().setJavaScriptEnabled(true);
        binding.chartView.loadUrl("file:///android_asset/www/chartjs.html");

        // The display size and density computed here are not read by any later line of this
        // method.
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        float density = getResources().getDisplayMetrics().density;

        // Reads the same file PreferenceManager uses by default, which is named after the package
        // plus "_preferences". A missing "one_array" value counts as true, so the one-array panel
        // is shown.
        Context context = BaseApplication.instance.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName()
                + "_preferences", Context.MODE_PRIVATE);
        boolean oneArray = preferences.getBoolean("one_array", true);

        if (oneArray) {
            binding.oneArrayLayout.setVisibility(View.VISIBLE);
        } else {
            binding.oneArrayLayout.setVisibility(View.GONE);
        }

        // Placeholder title; applyServerData replaces it with the table name from the server.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("Table Name");

        // Without a stored "email" setting nothing is scheduled, and the board stays cleared until
        // data arrives some other way.
        String token = SettingStore.getSettingOrDefault("email", null);
        if (token != null) {
            handler.postDelayed(refreshTask, 3_000);
        }
    }

    @Override
    public final void onPause() {
        // removeCallbacksAndMessages(null) drops every task queued on handler, including
        // refreshTask. The scroll and chart tasks are queued through the views' own post methods,
        // so this call does not touch them.
        super.onPause();
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(validDateReceiver);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes one server result with six string fields. getString throws when any of them is
     * missing; that lands in the outer catch before the title is changed, so a partial result
     * updates nothing.
     */
    public final void applyServerData(JSONObject result) {
        try {
            String winningCount = result.getString("winningCount");
            String gameValues = result.getString("gameValues");
            String tableName = result.getString("tableName");
            String predictValue = result.getString("predictValue");
            String predictTime = result.getString("predictTime");
            String sendingStatus = result.getString("sendingStatus");

            titleText.setText(tableName);

            // Takes the ICU default zone's ID and converts it to a java.util.TimeZone, so both
            // formatters below use the device zone.
            String timeZone = TimeZone.getDefault().getID();

            String updateTime = "";
            // Reads predictTime as a UTC yyyyMMddHHmmss value and writes it out again in the same
            // pattern in local time. For example, at UTC+9 the time part 120000 becomes 210000,
            // moving to the next day when the sum passes midnight.
            try {
                DateFormat utcFormat
                        = new SimpleDateFormat("yyyyMMddHHmmss");
                utcFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                Date utcInstance = utcFormat.parse(predictTime);

                java.util.TimeZone localTz = java.util.TimeZone.getTimeZone(timeZone);
                DateFormat localFormat
                        = new SimpleDateFormat("yyyyMMddHHmmss");
                localFormat.setTimeZone(localTz);
                updateTime = localFormat.format(utcInstance).toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The same Round object lasts across results; only its time and entries are replaced
            // each time.
            if (round == null) {
                round = new Round();
            }
            round.time = updateTime;

            ArrayList entries = Round.parseList(gameValues);
            round.entries = entries;

            // refreshBoard must run before the predictions are written. For a round with fewer
            // than 8 entries, it blanks the three result texts, and the lines below then fill them
            // back in.
            refreshBoard();

            String[] preList = predictValue.split(",");
            if (preList == null) return;
            // Fewer than three comma-separated values skips everything that follows, including the
            // chart update and the status text. For example, "P,B" leaves the previous predictions
            // and status on screen.
            if (preList.length >= 3) {
                // "P" is drawn blue and "B" red. Any other value keeps whatever color the text
                // already had.
                if (preList[0].equals("P")) {
                    binding.resultText1.setTextColor(Color.BLUE);
                } else if (preList[0].equals("B")) {
                    binding.resultText1.setTextColor(Color.RED);
                }

                // Removes any animation attached to the text before the new value is shown.
                binding.resultText1.setAnimation(null);
                binding.resultText1.setText(preList[0]);

                if (preList[1].equals("P")) {
                    binding.resultText2.setTextColor(Color.BLUE);
                } else if (preList[1].equals("B")) {
                    binding.resultText2.setTextColor(Color.RED);
                }

                binding.resultText2.setAnimation(null);
                binding.resultText2.setText(preList[1]);

                if (preList[2].equals("P")) {
                    binding.resultText3.setTextColor(Color.BLUE);
                } else if (preList[2].equals("B")) {
                    binding.resultText3.setTextColor(Color.RED);
                }

                binding.resultText3.setAnimation(null);
                binding.resultText3.setText(preList[2]);

                // Counts the comma-separated values in winningCount and builds the matching x-axis
                // labels "1,2,…,n". For example, "3,5,2" gives 3 values and "1,2,3". An empty
                // string still splits into one part, giving "1".
                int length = winningCount.split(",").length;

                StringBuffer dotValue = new StringBuffer();
                for(int i = 0 ; i < length; i++) {
                    if(i == 0) {
                        dotValue.append("1");
                    } else {
                        dotValue.append(",");
                        dotValue.append(i+1);
                    }

                }

                // Runs the chart update after refreshDelay. Because refreshBoard has already run,
                // a result with 8 or more entries can lower the delay to 100 ms before this post.
                binding.chartView.postDelayed(new DispatchTask(this, dotValue
                        , winningCount, 5), refreshDelay);

                // "S" shows the sent notice and status, and "C" means waiting. "D" closes the
                // table: it also clears the handler, so refreshTask stops until the next onResume
                // posts it again. Any other code shows the receiving status.
                if (sendingStatus.equals("S")) {
                    showStatus(getString(R.string.table_sent_notice));
                    binding.statusText.setText(R.string.table_status_sent);
                } else {
                    if (sendingStatus.equals("C")) {
                        binding.statusText.setText(R.string.table_status_waiting);
                    } else {
                        if (sendingStatus.equals("D")) {
                            handler.removeCallbacksAndMessages(null);
                            showStatus(getString(R.string.table_status_closed));
                            binding.statusText.setText(R.string.table_status_closed);
                        } else {
                            binding.statusText.setText(R.string.table_status_receiving);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the whole board from round. applyServerData calls it after replacing the entries.
     */
    public final void refreshBoard() {
        // No round yet: shows the current local clock time and zero counts, then returns before
        // any layout is built.
        if (round == null) {
            String currentTimeText = new SimpleDateFormat("- HH:mm:ss")
                    .format(new Date(System.currentTimeMillis())).toString();
            binding.timeText.setText(currentTimeText);
            binding.totalText.setText("0");
            binding.playerCountText.setText("0");
            binding.bankerCountText.setText("0");
            binding.tieCountText.setText("0");
            binding.markACountText.setText("0");
            binding.markBCountText.setText("0");
            return;
        } else {
            // round.time is the local time string set by applyServerData. The same formatted text
            // goes to the time view, the header (after a "Predict Time " prefix) and the
            // predict-time view.
            String timeText = DateUtil.formatTime(round.time, "- HH:mm:ss");
            binding.timeText.setText(timeText);
            ((TextView) headerBinding.predictHeader).setText("Predict Time " + timeText);
            binding.predictTimeText.setText(timeText);
        }

        BetEntry entry = null;

        int playerCount = 0;
        int bankerCount = 0;
        int tieCount = 0;
        int markACount = 0;
        int markBCount = 0;

        // Counts are running totals, and each entry stores the totals up to and including itself.
        // For results P, B, T, P, the second entry holds player 1, banker 1, tie 0, and the last
        // holds player 2, banker 1, tie 1. A result other than T, P or B adds to no counter.
        for (int i = 0; i < round.entries.size(); i++) {
            entry = (BetEntry) round.entries.get(i);
            String result = entry.result;
            if (result.equals("T")) {
                tieCount++;

            } else if (result.equals("P")) {
                playerCount++;
            } else if (result.equals("B")) {
                bankerCount++;
            }

            // A mark counts only when its value is exactly "Y"; a null mark is skipped.
            String markA = entry.markA;
            if (markA != null) {
                if (markA.equals("Y")) {
                    markACount = markACount + 1;
                }
            }

            String markB = entry.markB;
            if (markB != null) {
                if (markB.equals("Y")) {
                    markBCount = markBCount + 1;
                }
            }

            entry.playerCount = playerCount;
            entry.bankerCount = bankerCount;
            entry.markACount = markACount;
            entry.markBCount = markBCount;
            entry.tieCount = tieCount;
        }

        // entry is still null only when the round has no entries. Otherwise the totals shown come
        // from the last entry.
        if (entry == null) {
            binding.totalText.setText("0");
            binding.playerCountText.setText("0");
            binding.bankerCountText.setText("0");
            binding.tieCountText.setText("0");
            binding.markACountText.setText("0");
            binding.markBCountText.setText("0");
        } else {
            // The total adds player, banker and tie results only. The mark counts are not part of
            // it.
            int totalCount = entry.playerCount + entry.bankerCount + entry.tieCount;
            binding.totalText.setText(Integer.toString(totalCount));
            binding.playerCountText.setText(Integer.toString(entry.playerCount));
            binding.bankerCountText.setText(Integer.toString(entry.bankerCount));
            binding.tieCountText.setText(Integer.toString(entry.tieCount));
            binding.markACountText.setText(Integer.toString(entry.markACount));
            binding.markBCountText.setText(Integer.toString(entry.markBCount));
        }

        ArrayList canvasList = round.groups();

        // Progress is the number of entries in the round.
        binding.progressBar.setProgress(round.entries.size());
        // Each of the three columns follows the same steps: build a fresh layout from
        // round.column(n), replace the old child, then scroll 100 ms later with a TableScrollTask
        // numbered n, which matches its scroll view.
        LinearLayout beadLayout = createColumnLayout(1
                , round.column(1));
        binding.column1Layout.removeAllViews();
        binding.column1Layout.addView(beadLayout);
        binding.scroll1.postDelayed(new TableScrollTask(this, 1), 100);

        beadLayout = createColumnLayout(2
                , round.column(2));
        binding.column2Layout.removeAllViews();
        binding.column2Layout.addView(beadLayout);
        binding.scroll2.postDelayed(new TableScrollTask(this, 2), 100);

        beadLayout = createColumnLayout(3
                , round.column(3));
        binding.column3Layout.removeAllViews();
        binding.column3Layout.addView(beadLayout);
        binding.scroll3.postDelayed(new TableScrollTask(this, 3), 100);

        // Needs at least two groups. Ties are removed in place from the groups being compared, so
        // only P and B results count toward sizes and the last result.
        if (canvasList.size() >= 2) {
            List<BetEntry> frontList1 = (List<BetEntry>) canvasList.get(canvasList.size()-2);
            Iterator<BetEntry> iterator = frontList1.iterator();
            while (iterator.hasNext()) {
                BetEntry bet = iterator.next();
                if (bet.result.equals("T")) {
                    iterator.remove();
                }
            }

            List<BetEntry> rearList1 = (List<BetEntry>) canvasList.get(canvasList.size()-1);
            iterator = rearList1.iterator();
            while (iterator.hasNext()) {
                BetEntry bet = iterator.next();
                if (bet.result.equals("T")) {
                    iterator.remove();
                }
            }

            // position1 is the last non-tie result of the newest group, and diff1 compares that
            // group's length with the group before it.
            String position1 = rearList1.get(rearList1.size()-1).result;

            int diff1 = rearList1.size() - frontList1.size();

            // Equal lengths put the result opposite to position1 on top; different lengths put
            // position1 itself on top. For example, newest group P,P against previous B,B gives
            // diff 0, so Banker goes on top and Player below. Against B,B,B the diff is -1, so
            // Player goes on top.
            if (diff1 == 0) {
                if (position1.equals("P")) {
                    binding.label1Top.setText(R.string.table_label_banker);
                    binding.label1Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                    binding.label1Bottom.setText(R.string.table_label_player);
                    binding.label1Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                } else {
                    binding.label1Top.setText(R.string.table_label_player);
                    binding.label1Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                    binding.label1Bottom.setText(R.string.table_label_banker);
                    binding.label1Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                }
            } else {
                if (position1.equals("P")) {
                    binding.label1Top.setText(R.string.table_label_player);
                    binding.label1Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                    binding.label1Bottom.setText(R.string.table_label_banker);
                    binding.label1Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                } else {
                    binding.label1Top.setText(R.string.table_label_banker);
                    binding.label1Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                    binding.label1Bottom.setText(R.string.table_label_player);
                    binding.label1Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                }
            }

            // The second label pair compares the newest group with the group three from the end,
            // using the same rule.
            if (canvasList.size() >= 3) {
                List<BetEntry> frontList2 = (List<BetEntry>) canvasList.get(canvasList.size()-3);
                Iterator<BetEntry> iterator1 = frontList2.iterator();
                while (iterator1.hasNext()) {
                    BetEntry bet = iterator1.next();
                    if (bet.result.equals("T")) {
                        iterator1.remove();
                    }
                }

                // This is the same newest group as above, with its ties already removed, so this
                // pass finds nothing left to remove.
                List<BetEntry> rearList2 = (List<BetEntry>) canvasList.get(canvasList.size()-1);
                iterator1 = rearList2.iterator();
                while (iterator1.hasNext()) {
                    BetEntry bet = iterator1.next();
                    if (bet.result.equals("T")) {
                        iterator1.remove();
                    }
                }

                String position2 = rearList2.get(rearList2.size()-1).result;
                int diff2 = rearList2.size() - frontList2.size();

                if (diff2 == 0) {
                    if (position2.equals("P")) {
                        binding.label2Top.setText(R.string.table_label_banker);
                        binding.label2Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                        binding.label2Bottom.setText(R.string.table_label_player);
                        binding.label2Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                    } else {
                        binding.label2Top.setText(R.string.table_label_player);
                        binding.label2Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                        binding.label2Bottom.setText(R.string.table_label_banker);
                        binding.label2Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                    }
                } else {
                    if (position2.equals("P")) {
                        binding.label2Top.setText(R.string.table_label_player);
                        binding.label2Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                        binding.label2Bottom.setText(R.string.table_label_banker);
                        binding.label2Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                    } else {
                        binding.label2Top.setText(R.string.table_label_banker);
                        binding.label2Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                        binding.label2Bottom.setText(R.string.table_label_player);
                        binding.label2Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                    }
                }

                // The third label pair compares the newest group with the group four from the end,
                // again with the same rule.
                if (canvasList.size() >= 4) {
                    List<BetEntry> frontList3 = (List<BetEntry>) canvasList.get(canvasList.size()-4);
                    Iterator<BetEntry> iterator2 = frontList3.iterator();
                    while (iterator2.hasNext()) {
                        BetEntry bet = iterator2.next();
                        if (bet.result.equals("T")) {
                            iterator2.remove();
                        }
                    }

                    List<BetEntry> rearList3 = (List<BetEntry>) canvasList.get(canvasList.size()-1);
                    iterator2 = rearList3.iterator();
                    while (iterator2.hasNext()) {
                        BetEntry bet = iterator2.next();
                        if (bet.result.equals("T")) {
                            iterator2.remove();
                        }
                    }

                    String position3 = rearList3.get(rearList3.size()-1).result;
                    int diff3 = rearList3.size() - frontList3.size();

                    if (diff3 == 0) {
                        if (position3.equals("P")) {
                            binding.label3Top.setText(R.string.table_label_banker);
                            binding.label3Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                            binding.label3Bottom.setText(R.string.table_label_player);
                            binding.label3Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                        } else {
                            binding.label3Top.setText(R.string.table_label_player);
                            binding.label3Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                            binding.label3Bottom.setText(R.string.table_label_banker);
                            binding.label3Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                        }
                    } else {
                        if (position3.equals("P")) {
                            binding.label3Top.setText(R.string.table_label_player);
                            binding.label3Top.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                            binding.label3Bottom.setText(R.string.table_label_banker);
                            binding.label3Bottom.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                        } else {
                            binding.label3Top.setText(R.string.table_label_banker);
                            binding.label3Top.setTextColor(ContextCompat.getColor(getContext(), colorTwo));
                            binding.label3Bottom.setText(R.string.table_label_player);
                            binding.label3Bottom.setTextColor(ContextCompat.getColor(getContext(), colorOne));
                        }
                    }
                }
            }
        }

        if (round != null) {
            ((SeekBar) headerBinding.seekBar).setMax(8);
        }

        try {
            // The martin view is built from a new groups() call, while the super-martin view is
            // built from the full entry list. Both scroll into place 100 ms after being replaced,
            // through tasks 4 and 5.
            LinearLayout martinLayout = createMartinLayout(round.groups());
            binding.martinLayout.removeAllViews();
            binding.martinLayout.addView(martinLayout);
            binding.scroll4.postDelayed(new TableScrollTask(this, 4), 100);

            LinearLayout superMartinLayout = createSuperMartinLayout(round.entries);
            binding.superMartinLayout.removeAllViews();
            binding.superMartinLayout.addView(superMartinLayout);
            binding.scroll5.postDelayed(new TableScrollTask(this, 5), 100);

            // With 8 or more entries, the delay is lowered to 100 ms (only if still above 500) and
            // the method returns, keeping the predictions. With fewer, the code below resets them.
            // For example, 7 entries reset the board and 8 keep it.
            if (round.entries != null) {
                if (round.entries.size() >= 8) {
                    if (refreshDelay > 500) {
                        refreshDelay = 100;
                    }
                    return;
                }
            }
            ((TextView) headerBinding.predictHeader).setText("Predict Time ");
            // Blanks the predictions, the martin header values and the chart index, so a short
            // history shows no prediction.
            binding.predictTimeText.setText("Predict Time");
            binding.resultText1.setText("");
            binding.resultText2.setText("");
            binding.resultText3.setText("");
            ((TextView) headerBinding.martinValue).setText("0");
            ((TextView) headerBinding.superMartinValue).setText("0");
            ((TextView) headerBinding.headerText1).setText("");
            ((TextView) headerBinding.headerText2).setText("");
            ((TextView) headerBinding.headerText3).setText("");
            ((SeekBar) headerBinding.seekBar).setProgress(0);
            ((TextView) headerBinding.martinLabel).setText(Html.fromHtml("Martin : <big>0</big>", Html.FROM_HTML_MODE_COMPACT));
            ((TextView) headerBinding.martinValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ((TextView) headerBinding.superMartinLabel).setText(Html.fromHtml("Super Martin : <big>0</big>", Html.FROM_HTML_MODE_COMPACT));
            ((TextView) headerBinding.superMartinValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.chartView.loadUrl("javascript:showChartMartinIndex('" + "0" + "', '"
                    + "0" + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every part of the board to its empty state, and so needs binding and headerBinding to
     * exist. onViewCreated and onResume call it before any data arrives.
     */
    public final void clearBoard() {
        binding.totalText.setText("0");
        binding.playerCountText.setText("0");
        binding.bankerCountText.setText("0");
        binding.tieCountText.setText("0");
        binding.markACountText.setText("0");
        binding.markBCountText.setText("0");
        binding.martinLayout.removeAllViews();
        binding.superMartinLayout.removeAllViews();
        binding.column1Layout.removeAllViews();
        binding.column2Layout.removeAllViews();
        binding.column3Layout.removeAllViews();
        ((TextView) headerBinding.predictHeader).setText("Predict Time ");
        binding.predictTimeText.setText("Predict Time");
        binding.resultText1.setText("");
        binding.resultText2.setText("");
        binding.resultText3.setText("");
        ((TextView) headerBinding.headerText1).setText("");
        ((TextView) headerBinding.headerText2).setText("");
        ((TextView) headerBinding.headerText3).setText("");
        binding.label1Bottom.setText("");
        binding.label1Top.setText("");
        binding.label2Bottom.setText("");
        binding.label2Top.setText("");
        binding.label3Top.setText("");
        binding.label3Bottom.setText("");
        ((TextView) headerBinding.martinValue).setText("0");
        ((TextView) headerBinding.superMartinValue).setText("0");
        ((SeekBar) headerBinding.seekBar).setProgress(0);
        // Switches the bar to determinate mode, so the progress value that refreshBoard sets from
        // the entry count is drawn.
        binding.progressBar.setIndeterminate(false);
        binding.progressBar.setProgress(0);
        ((TextView) headerBinding.martinLabel).setText(Html.fromHtml("Martin : <big>0</big>", Html.FROM_HTML_MODE_COMPACT));
        ((TextView) headerBinding.martinValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ((TextView) headerBinding.superMartinLabel).setText(Html.fromHtml("Super Martin : <big>0</big>", Html.FROM_HTML_MODE_COMPACT));
        ((TextView) headerBinding.superMartinValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Also resets the chart page's martin index to zero through JavaScript.
        binding.chartView.loadUrl("javascript:showChartMartinIndex('" + "0" + "', '"
                + "0" + "')");

        // The status shows waiting for a logged-in user and not-subscribed otherwise.
        // applyServerData replaces it once a result with predictions arrives.
        if (SessionUtil.isLoggedIn()) {
            binding.statusText.setText(R.string.table_status_waiting);
        } else {
            binding.statusText.setText(R.string.table_status_not_subscribed);
        }
    }

    /**
     * A static reset that takes the fragment as an argument. Unlike clearBoard, it leaves the
     * columns, side labels, status and chart untouched. It shows the current clock time rather
     * than the round time.
     */
    public static void resetDisplay(TableFragment me) {
        me.binding.martinLayout.removeAllViews();
        me.binding.superMartinLayout.removeAllViews();

        String timeText = new SimpleDateFormat("- HH:mm:ss")
                .format(new Date(System.currentTimeMillis())).toString();
        me.binding.timeText.setText(timeText);

        me.binding.totalText.setText("0");
        me.binding.playerCountText.setText("0");
        me.binding.bankerCountText.setText("0");
        me.binding.tieCountText.setText("0");
        me.binding.markACountText.setText("0");
        me.binding.markBCountText.setText("0");
        ((TextView) me.headerBinding.headerText1).setText("");
        ((TextView) me.headerBinding.headerText2).setText("");
        ((TextView) me.headerBinding.headerText3).setText("");
        me.binding.resultText1.setText("");
        me.binding.resultText2.setText("");
        me.binding.resultText3.setText("");
    }
}
