/*
 * Checks three base helpers under Robolectric: CountDownTime's messages and callback,
 * ClickUtils.isFastClick's spacing rule and PhoneUtil.isMobileNO's number rule.
 */
package com.by.yuquan.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void countDownSendsTheSecondsLeftThenTheEnd() {
        List<String> seen = new ArrayList<>();
        // Records each message as what:arg1, so ticks and the end can be told apart.
        Handler handler = new Handler(Looper.getMainLooper(), (Message msg) -> seen.add(msg.what + ":" + msg.arg1));
        int[] executed = {0};
        CountDownTime countDown = new CountDownTime();
        countDown.start(handler, () -> executed[0]++);
        // The second start while the first runs is ignored: after 61 seconds the runnable ran once
        // and a single run of messages came.
        countDown.start(handler, () -> executed[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, executed[0]);
        // Sixty ticks with what 0 count arg1 down from 60 to 1, then one message with what 1 marks
        // the end.
        assertEquals(61, seen.size());
        assertEquals("0:60", seen.get(0));
        assertEquals("0:1", seen.get(59));
        assertEquals("1:0", seen.get(60));

        seen.clear();
        countDown.start(handler, () -> executed[0]++);
        countDown.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Stopping right after a start still leaves the runnable run once for that countdown, and
        // only one message gets through.
        assertEquals(2, executed[0]);
        assertEquals(1, seen.size());
    }

    @Test
    public void aSecondClickRightAfterTheFirstIsHeldBack() throws InterruptedException {
        // Sleeping 600 ms first moves past any earlier call, so the first call returns true and
        // the one right after it false.
        Thread.sleep(600);
        assertTrue(ClickUtils.isFastClick());
        assertFalse(ClickUtils.isFastClick());
        Thread.sleep(600);
        assertTrue(ClickUtils.isFastClick());
    }

    @Test
    public void onlyElevenDigitMobilesStartingOneThreeToNinePass() {
        assertTrue(PhoneUtil.isMobileNO("13800000001"));
        assertFalse(PhoneUtil.isMobileNO("12800000001"));
        assertFalse(PhoneUtil.isMobileNO("1380000000"));
        assertFalse(PhoneUtil.isMobileNO("1380000000a"));
        assertFalse(PhoneUtil.isMobileNO(null));
    }
}
