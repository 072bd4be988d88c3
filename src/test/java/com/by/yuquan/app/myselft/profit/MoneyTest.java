/*
 * Drives the earnings, withdrawal, records and exchange screens under Robolectric against the test
 * server, then checks what each screen shows and which screen it opens next. Each test logs in (or
 * deliberately does not), builds an activity, waits for the asynchronous load to land, and
 * compares view text, list sizes, toasts and counted server requests. Figures such as 268.50 and
 * 20.00 are the logged-in account's balances on the server, so the withdrawal tests trace those
 * numbers through a submission. The last test covers the placeholder image lookup, which prefers a
 * stored database row over a bundled resource.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.by.yuquan.app.myselft.setting.BindingZfbActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.DownImageTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoneyTest extends AppTestBase {

    /**
     * Describes the activity a screen just started as its short class name, which keeps the
     * leading dot when the class sits under the app package
     * (".myselft.profit.ProfitRecordV3Activity"), plus a space and the "fragment" extra when there
     * is one, so fragment-host launches can be told apart. getNextStartedActivity consumes the
     * intent, so each call sees the next launch; if nothing was started, the null intent makes the
     * test fail.
     */
    private String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + (intent.hasExtra("fragment") ? " " + intent.getStringExtra("fragment") : "");
    }

    @Test
    public void bothOverviewsShowThePlatformsFiguresAndOpenRecordsAndTheirWithdrawForm() {
        login("13800000001", "abc123");
        ProfitMainActivity mine = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // The personal overview loads asynchronously, so the wait is on the last figure; once
        // 268.50 shows, the other figures are asserted directly.
        waitUntil(() -> "268.50".equals(text(mine, R.id.credit3)));
        assertEquals("8.00", text(mine, R.id.tb_sum_price));
        assertEquals("3.50", text(mine, R.id.jd_sum_price));
        assertEquals("9.00", text(mine, R.id.unliquidated));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tb_checked).getVisibility());
        // The JD figures are read from the same service call the screen uses, so the check after
        // switching tabs does not hard-code server data.
        HashMap jd = (HashMap) ((HashMap) ((HashMap) await(l -> MySelfService.getInstance(app).getMyProfit(l)).get("data")).get("platforms")).get("jd");
        click(mine, R.id.jd_layout);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tb_checked).getVisibility());
        assertEquals(String.valueOf(jd.get("last_month_payment")), text(mine, R.id.last_month_payment));
        click(mine, R.id.remind7);
        // The reminder dialog must mention last month ("上月"), which ties remind7 to the last-month
        // payment figure.
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("上月"));
        click(mine, R.id.right_text_layout);
        assertEquals(".myselft.profit.ProfitRecordV3Activity", nextStarted(mine));
        click(mine, R.id.tixianBtn);
        // The personal overview's withdraw button opens the balance form, while the team overview
        // below opens the credit form, ExtractCashFragment.
        assertEquals(".base.FragmentHostActivity " + ExtractCash_tx_Fragment.class.getName(), nextStarted(mine));

        ProfitMainActivity1 team = Robolectric.buildActivity(ProfitMainActivity1.class).setup().get();
        waitUntil(() -> "15.50".equals(text(team, R.id.tb_sum_price)));
        assertEquals("10.00", text(team, R.id.jd_sum_price));
        click(team, R.id.tixianBtn);
        assertEquals(".base.FragmentHostActivity " + ExtractCashFragment.class.getName(), nextStarted(team));
    }

    @Test
    public void recordsFollowTheChosenMonthAndShowTheEmptyView() {
        login("13800000001", "abc123");
        ProfitRecordV3Activity records = Robolectric.buildActivity(ProfitRecordV3Activity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.profit_record_listview);
        click(records, R.id.tv_date_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 selects November and the label becomes
        // "2026-11"; that month holds one record.
        picker.updateDate(2026, 10, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "2026-11".equals(text(records, R.id.tv_date)) && list.getAdapter().getItemCount() == 1);
        click(records, R.id.tv_date_layout);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 9 is October, which has no records, so the empty view must appear.
        picker.updateDate(2026, 9, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> records.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        click(records, R.id.cleardata_layout);
        // Clearing the date filter shows all three records and the label "全部" ("all").
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("全部", text(records, R.id.tv_date));
    }

    @Test
    public void theBalanceWithdrawFormChecksTheAmountAndCreatesAWithdrawal() {
        login("13800000001", "abc123");
        FragmentHostActivity form = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, ExtractCash_tx_Fragment.class)).setup().get();
        waitUntil(() -> "268.50".equals(text(form, R.id.ketixian)));
        assertEquals("每次提现不少于1元，1-3个工作日到账", text(form, R.id.tixian_guize));
        assertEquals("未绑定", text(form, R.id.zhifubao_num_txt));
        click(form, R.id.tiquAll_layout);
        // Tapping "withdraw all" copies the whole withdrawable 268.50 into the amount field.
        assertEquals("268.50", text(form, R.id.cash_number));
        type(form, R.id.cash_number, "300");
        // Taking the request count before submitting shows that 300, above the 268.50 limit, is
        // refused on the device with no request sent.
        int asked = server.requests().size();
        click(form, R.id.submit);
        assertEquals("超出可提现金额", lastToast());
        assertEquals(asked, server.requests().size());
        type(form, R.id.cash_number, "50");
        click(form, R.id.submit);
        // A valid 50 is sent, but with no withdrawal account chosen the answer is a prompt to bind
        // one first.
        waitUntil(() -> "请先绑定提现账号".equals(lastToast()));
        // Choosing the WeChat option lets the same 50 go through, so the withdrawable figure drops
        // from 268.50 to 218.50.
        click(form, R.id.check_wx);
        click(form, R.id.submit);
        waitUntil(() -> "218.50".equals(text(form, R.id.ketixian)));
        assertEquals("提现申请已提交", lastToast());
        click(form, R.id.gobing_zfb);
        assertEquals(".myselft.setting.BindingZfbActivity", nextStarted(form));

        ExtractcashDetailed_tx_Activity records = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.listView);
        // Each poll scrolls to the last item, so the footer gets bound and later pages are
        // requested. The list is done at 14 items: 13 records, including the new withdrawal, and a
        // footer at position 13.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(13);
            return list.getAdapter().getItemCount() == 14 && last != null && last.itemView instanceof android.widget.TextView;
        });
        assertEquals("没有更多了", ((android.widget.TextView) list.findViewHolderForAdapterPosition(13).itemView).getText().toString());
        // Three withdraw-list requests were needed to page through to the end.
        assertEquals(3, server.requests().stream().filter("amoy/user/withdraw-list"::equals).count());
        list.scrollToPosition(0);
        idle();
        // The newest record is first and shows the 50 just withdrawn as "-50.00".
        assertEquals("-50.00", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aFailedRecordsPageShowsTheFailedFooterWhoseTapAsksForItAgain() {
        // No login here, so the first page request fails and the list holds only the failed footer
        // at position 0.
        ExtractcashDetailed_tx_Activity records = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.listView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView instanceof android.widget.TextView);
        View failed = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("加载失败，点击重试", ((android.widget.TextView) failed).getText().toString());
        // The footer view captured before login is tapped, so the retry runs with a token. It then
        // loads 12 records plus the "no more" footer at position 12.
        login("13800000001", "abc123");
        click(failed);
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(12);
            return list.getAdapter().getItemCount() == 13 && last != null && last.itemView instanceof android.widget.TextView;
        });
        assertEquals("没有更多了", ((android.widget.TextView) list.findViewHolderForAdapterPosition(12).itemView).getText().toString());
    }

    @Test
    public void theCreditWithdrawFormMovesCreditsToWithdrawing() {
        // The withdrawal account is set on the server before login, so the credit form can show
        // it.
        server.userByMobile("13800000001").addProperty("withdraw_to", "xiaoyou@alipay.example");
        login("13800000001", "abc123");
        FragmentHostActivity form = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, ExtractCashFragment.class)).setup().get();
        waitUntil(() -> "20.00".equals(text(form, R.id.jifenbaoNum)));
        assertEquals("xiaoyou@alipay.example", text(form, R.id.zhanghao));
        // An empty amount is refused on the device with the "enter an amount" toast.
        type(form, R.id.tixian_edt, "");
        click(form, R.id.submit);
        assertEquals("请输入提现金额", lastToast());
        type(form, R.id.tixian_edt, "5");
        click(form, R.id.submit);
        // Withdrawing 5 of 20.00 credits shows 5.00 withdrawing and 15.00 still withdrawable.
        waitUntil(() -> "5.00".equals(text(form, R.id.tixianzhong)));
        assertEquals("15.00", text(form, R.id.ketixian));
    }

    @Test
    public void anOperatorSeesTheRebateEntryAndAnEmptyFirstPageShowsTheEmptyView() {
        // Setting the account level to "运营商" (operator) makes the records screen show the operator
        // rebate entry.
        server.userByMobile("13800000001").addProperty("lv", "运营商");
        login("13800000001", "abc123");
        ExtractcashDetailed_tx_Activity records = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        assertEquals("运营商返佣", text(records, R.id.right_text));
        click(records, R.id.right_text_layout);
        Intent rebate = shadowOf(records).getNextStartedActivity();
        // The rebate screen is built from the intent the entry launched, so any extras it carries
        // reach the screen.
        FanyongActivity fanyong = Robolectric.buildActivity(FanyongActivity.class, rebate).setup().get();
        RecyclerView rows = fanyong.findViewById(R.id.record_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        // The second account gets an empty first records page, which must bring up the empty view
        // while the rebate entry label still shows.
        login("13900000002", "op8888");
        ExtractcashDetailed_tx_Activity empty = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals("运营商返佣", text(empty, R.id.right_text));
    }

    @Test
    public void exchangeOpensTheCreditRecords() {
        login("13800000001", "abc123");
        ExchangeMainActivity exchange = Robolectric.buildActivity(ExchangeMainActivity.class).setup().get();
        assertEquals("兑换记录", text(exchange, R.id.titleBar_title));
        click(exchange, R.id.right_text_layout);
        // The records screen is built from the launched intent, so its extras are included, and it
        // lists one exchange record for the first account.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                shadowOf(exchange).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.record_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        login("13900000002", "op8888");
        ExchangeRecordActivity empty = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void storedImagesComeFirstAndTheResourceOtherwise() {
        // With no stored image row, the lookup falls back to the given mipmap, whose bitmap is 48
        // pixels wide.
        BitmapDrawable resource = (BitmapDrawable) ImageUtils.getNodata_img(app, R.mipmap.no_msg_bg);
        assertEquals(48, resource.getBitmap().getWidth());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(7, 5, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // The row is keyed by the package name followed by "nodata_img.png"; once that key holds
        // the 7×5 PNG, the same call returns the stored image, 7 pixels wide.
        DbManager.getInstance(app).getDaoSession().getDownImageTableDao()
                .insert(new DownImageTable(null, app.getPackageName() + "nodata_img.png", png.toByteArray()));
        BitmapDrawable stored = (BitmapDrawable) ImageUtils.getNodata_img(app, R.mipmap.no_msg_bg);
        assertEquals(7, stored.getBitmap().getWidth());
        // The loading image has no resource fallback, so with nothing stored it is null.
        assertTrue(ImageUtils.getLoading_img(app) == null);
    }
}
