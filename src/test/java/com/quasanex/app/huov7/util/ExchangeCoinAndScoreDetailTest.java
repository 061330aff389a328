package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ScoreDetailAdapter;
import com.quasanex.app.huov7.model.CommentScoreDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Neither part is opened by any screen of the first commit; they are driven directly. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinAndScoreDetailTest {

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
        assertEquals("IIIVV", stars(holder.itemView));
        assertEquals(42, ((ProgressBar) holder.itemView.findViewById(R.id.pb_progress)).getProgress());
        assertEquals(2, adapter.getItemCount());
    }

    private static String stars(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.iv_start_one, R.id.iv_start_two, R.id.iv_start_three, R.id.iv_start_four,
                R.id.iv_start_five}) {
            s.append(row.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'I');
        }
        return s.toString();
    }
}
