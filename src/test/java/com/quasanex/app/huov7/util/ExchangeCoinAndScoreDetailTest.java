/*
 * Two Robolectric tests. The first shows ExchangeCoinDialogUtil's dialog over a hosted
 * UserCenterFragment, served by a local GameServer. It checks that cancel sends nothing, while
 * confirm sends score/buy and makes the fragment load its profile again. The second binds
 * ScoreDetailAdapter rows straight into one holder. It checks the star visibility and the progress
 * value, with stars() encoding the five star views as a V/I string.
 */
package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ScoreDetailAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentScoreDetailBean;
import com.quasanex.app.huov7.ui.fragment.UserCenterFragment;
import com.quasanex.stubserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** No screen opens either part; they are driven directly, the dialog over the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinAndScoreDetailTest {

    @Test
    public void confirmSendsExchangeClosesAndMineTabReloads() throws Exception {
        // try-with-resources closes the server even when an assert fails.
        try (GameServer server = new GameServer()) {
            AppApi.baseUrl = server.baseUrl();
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The attached fragment sends the first user/detail request and is the one that
            // reloads after the exchange.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
            // Arguments are the score cost 100, the coins 10 and the item id 7, as the text
            // asserts and the sent id show.
            ExchangeCoinDialogUtil.Companion.getInstance().show(activity, 100, 10, 7);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("您确认要使用100积分", ((TextView) dialog.findViewById(R.id.tv_score)).getText().toString());
            assertEquals("兑换10平台币", ((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
            dialog.findViewById(R.id.tv_cancel).performClick();
            server.settle();
            assertFalse(dialog.isShowing());
            // Cancel closes the dialog and never sends the buy request.
            assertNull(server.last("score/buy"));

            ExchangeCoinDialogUtil.Companion.getInstance().show(activity, 100, 10, 7);
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_confirm).performClick();
            // Confirm dismisses the dialog at once, before any reply arrives.
            assertFalse(dialog.isShowing());
            // The request leaves on a background thread; wait for it (bounded).
            long end = System.currentTimeMillis() + 5000;
            // Polls for up to 5000 ms of wall time, settling the server each pass.
            while (server.last("score/buy") == null && System.currentTimeMillis() < end) {
                server.settle();
            }
            // The third show() argument travels as the id parameter.
            assertEquals("7", server.last("score/buy").params.get("id"));
            // The exchange reloads the mine tab's profile, score included.
            server.settle();
            // Two detail requests: one from attaching the fragment and one from the reload after
            // the exchange.
            assertEquals(2, server.requests().stream().filter(r -> r.path.equals("user/detail")).count());
        }
    }

    @Test
    public void scoreRowsShowLastStarsAndTruncatedPercent() {
        ScoreDetailAdapter adapter = new ScoreDetailAdapter(Arrays.asList(
                new CommentScoreDetailBean(5, 60.0), new CommentScoreDetailBean(2, 42.9)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ScoreDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("VVVVV", stars(holder.itemView));
        // The same holder recycled for the second row keeps no star of the first.
        adapter.onBindViewHolder(holder, 1);
        // With 2 stars the first three views are hidden and the last two shown, so the stars fill
        // from the right.
        assertEquals("IIIVV", stars(holder.itemView));
        // 42.9 becomes 42, so the percent is truncated rather than rounded.
        assertEquals(42, ((ProgressBar) holder.itemView.findViewById(R.id.pb_progress)).getProgress());
        assertEquals(2, adapter.getItemCount());
    }

    private static String stars(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.iv_start_one, R.id.iv_start_two, R.id.iv_start_three, R.id.iv_start_four,
                R.id.iv_start_five}) {
            // Reads the views left to right; for example three hidden and two shown give "IIIVV".
            s.append(row.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'I');
        }
        return s.toString();
    }
}
