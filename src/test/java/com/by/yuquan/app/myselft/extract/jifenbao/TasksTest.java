/*
 * Walks the points-task page through states set by the stub server. A daily task already at 1/1 is
 * taken, then its reward opens a scratch card and the task is marked done. An unstarted task is
 * taken, and then the page sends the user to the home tab. Rows are read through
 * findViewHolderForAdapterPosition, so each check relies on the lists being laid out by the
 * preceding idle and wait calls.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TasksTest extends AppTestBase {

    /**
     * Reads a row's state label. The row must already be bound, or the view holder is null.
     */
    private static String state(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void startingDoingAndClaimingTasksFollowTheServersState() {
        login("13800000001", "abc123");
        MyDnfIntegralActivity activity = Robolectric.buildActivity(MyDnfIntegralActivity.class).setup().get();
        idle();
        RecyclerView everyday = activity.findViewById(R.id.rv_recyclerview1);
        RecyclerView sprog = activity.findViewById(R.id.rv_recyclerview2);
        // The two lists fill from their own data, so the wait holds until each has two rows.
        waitUntil(() -> everyday.getAdapter().getItemCount() == 2 && sprog.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("领取任务", state(everyday, 1));
        assertEquals("完成 (1/1)", ((TextView) everyday.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("领取任务", state(sprog, 0));

        // Each click on the state button moves the task one step: first it is taken, then its
        // reward is claimed.
        slowClick(everyday.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state));
        waitUntil(() -> "领取奖励".equals(state(everyday, 1)));
        slowClick(everyday.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), card.getComponent().getClassName());
        // The card URL is SCRAPCARD_TASK followed by the id the stub gives this task. Afterwards
        // the row reads as done and the user's credit1 is 30.00.
        assertEquals(Url.getInstance().SCRAPCARD_TASK + "TK10001everyday1", card.getStringExtra("url"));
        waitUntil(() -> "已完成".equals(state(everyday, 1)));
        assertEquals("30.00", server.userByMobile("13800000001").get("credit1").getAsString());

        slowClick(everyday.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state));
        waitUntil(() -> "去完成".equals(state(everyday, 0)));
        // Clicking the taken task again opens MainTabAcitivity with gohome "/home" and finishes
        // this page.
        slowClick(everyday.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));
        assertTrue(activity.isFinishing());
    }
}
