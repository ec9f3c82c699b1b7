/*
 * Drives the rider app's history screens (order history, payment and account records, merchants
 * and the partner team) against the test backend. Each test seeds backend records into chosen
 * months and then reads back what the lists draw. at() places every seeded record at noon on a
 * given day, and label() builds the month header text the assertions look for. drawn() scrolls a
 * RecyclerView from top to bottom and records every string drawn to an intercepting Canvas, so
 * shown() covers rows and headers that are off screen as well as on it.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.selnolin.backend.BackendServer;

import org.junit.Test;

public class HistoryListTest extends PersonalTestCase {
    /**
     * EARLIER is two months before THIS. The seeded groups therefore fill three adjacent months,
     * and the empty month picked later is the fourth one back.
     */
    private static final YearMonth THIS = YearMonth.now(), LAST = THIS.minusMonths(1), EARLIER = LAST.minusMonths(1);

    /** Every text the list draws (rows and section headers) while the user scrolls it to the end. */
    private static Set<String> drawn(RecyclerView list) {
        // Insertion order keeps texts in first-drawn order, which the header-order regex relies
        // on. A row drawn again at a later scroll position adds nothing, and identical texts in
        // different rows collapse into one entry.
        Set<String> out = new LinkedHashSet<>();
        // The bitmap only gives the canvas the list's size. The two overridden text methods record
        // each string instead of rendering it, and both are captured because a view may draw its
        // text through either one.
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                out.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int cs, int ce, float x, float y, boolean rtl, Paint paint) {
                out.add(text.subSequence(start, end).toString());
            }
        };
        while (list.canScrollVertically(-1)) list.scrollBy(0, -list.getHeight());
        while (true) {
            list.draw(canvas);
            if (!list.canScrollVertically(1)) return out;
            // Half-height steps make successive frames overlap, so no row slips between two draws.
            // The loop ends after the frame drawn once the list can no longer scroll down.
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /** Seconds of noon on a day of a month, as the server stores times. */
    private static int at(YearMonth month, int day) {
        // Noon in the system zone keeps the instant on the intended calendar day when the app
        // formats it back in that zone. The epoch seconds are narrowed to int.
        return (int) month.atDay(day).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String label(YearMonth month) {
        // The month is zero-padded to two digits, so month 3 becomes 03 between the 年 and 月
        // characters, matching the drawn header.
        return month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月";
    }

    private static RecyclerView list(Activity activity) {
        return first(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The user picks a month in the toolbar's month picker. */
    private static void pickMonth(Activity activity, YearMonth month) {
        described(activity, "选择日期").performClick();
        idle();
        // The dialog is looked up by its fragment tag, so the click and the idle() before this
        // line must have shown it first.
        View picker = ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("年_月")).getView();
        // The first NumberPicker is the year. The month picker is taken as child 1 of the year
        // picker's parent, so the layout must keep the two side by side in that order.
        NumberPicker year = first(picker, NumberPicker.class);
        year.setValue(month.getYear());
        ((NumberPicker) ((ViewGroup) year.getParent()).getChildAt(1)).setValue(month.getMonthValue());
        tap(picker, "确定");
    }

    private static String shown(Activity activity) {
        // Joining with "|" lets assertions match a header and the summary drawn right after it as
        // one substring, such as the label followed by |订单总数：5 单.
        return String.join("|", drawn(list(activity)));
    }

    private static int rows(Activity activity) {
        // Counts adapter items rather than drawn views, so rows off screen are included; the tests
        // wait on this after each load.
        return list(activity).getAdapter().getItemCount();
    }

    @Test
    public void myOrdersLoadPageByPageAndMonthByMonth() {
        // Done orders already on the server are removed, so the seeded 5 + 12 + 4 = 21 are the
        // only rows the history can show.
        server.orders.removeIf(o -> o.order_status == BackendServer.DONE);
        YearMonth[] months = {THIS, LAST, EARLIER};
        int[] counts = {5, 12, 4};
        // Day numbers run from 1 to each count, so LAST's 12 orders take days 1 to 12, all inside
        // the month.
        for (int m = 0; m < 3; m++) {
            for (int i = 0; i < counts[m]; i++) {
                BackendServer.Order o = server.createOrder(501, "益田路5033号", "平安金融中心", "22.533700", "114.055000");
                o.order_status = BackendServer.DONE;
                o.rider_id = 1;
                o.done_time = at(months[m], 1 + i);
            }
        }
        tap(centre(), "我的订单");
        Activity orders = next();
        SmartRefreshLayout pull = first(orders.getWindow().getDecorView(), SmartRefreshLayout.class);
        // no month chosen: pages of 10 across months, each month under a header with the whole month's totals
        waitUntil(() -> rows(orders) == 10);
        assertTrue(shown(orders).startsWith(label(THIS) + "|订单总数：5 单"));
        assertFalse(shown(orders).contains(label(EARLIER)));
        // The second page brings 20 rows and the third the 21st. EARLIER's header still reports 4,
        // its whole month's count, not the rows loaded so far.
        pull.autoLoadMore();
        waitUntil(() -> rows(orders) == 20);
        pull.autoLoadMore();
        waitUntil(() -> rows(orders) == 21);
        // the headers stay newest first over the pages
        String shown = shown(orders);
        assertTrue(shown, shown.matches(label(THIS) + ".*" + label(LAST) + ".*" + label(EARLIER) + "\\|订单总数：4 单.*"));

        // a month chosen: that month only; pulling down goes to the next month, pulling up to its next page
        pickMonth(orders, EARLIER);
        waitUntil(() -> rows(orders) == 4);
        assertFalse(shown(orders).contains(label(LAST)));
        // Pulling down from EARLIER moves to the next month, LAST. Its first page holds 10 of its
        // 12 orders, and loading more adds the other 2.
        pull.autoRefresh();
        waitUntil(() -> rows(orders) == 10);
        assertFalse(shown(orders).contains(label(EARLIER)));
        pull.autoLoadMore();
        waitUntil(() -> rows(orders) == 12);

        // No order was seeded in this month, so the list has zero rows, yet the month header with
        // zero totals and the empty-state text are still drawn.
        YearMonth empty = EARLIER.minusMonths(1);
        pickMonth(orders, empty);
        waitUntil(() -> rows(orders) == 0);
        assertTrue(texts(orders).containsAll(Arrays.asList(label(empty), "订单总数： 0 单  配送距离： 0.0 公里", "暂无数据")));
    }

    @Test
    public void payAndAccountRecordsGroupByMonth() {
        server.payRecords.get(0).create_time = at(LAST, 5);
        server.payRecords.get(1).create_time = at(EARLIER, 5);
        double income = 0;
        // Income sums the positive cash of every log, yet the whole sum is expected under LAST and
        // EARLIER shows 0.00 income. Every positive entry in the seed data must therefore have
        // log_type 0. Days 1 + i also keep each log inside its month only while the list is short.
        for (int i = 0; i < server.moneyLogs.size(); i++) {
            BackendServer.MoneyLog l = server.moneyLogs.get(i);
            l.create_time = at(l.log_type == 0 ? LAST : EARLIER, 1 + i);
            income += Math.max(l.cash, 0);
        }
        Activity centre = centre();
        tap(centre, "资产管理");
        Activity funds = next();
        tap(funds, "缴费记录");
        Activity pay = next();
        // One row per seeded pay record; each lands in its own month, so each month header carries
        // one payment.
        waitUntil(() -> rows(pay) == 2);
        String shown = shown(pay);
        assertTrue(shown, shown.contains(label(LAST) + "|微信： + ￥ 20.00") && shown.contains(label(EARLIER) + "|微信： + ￥ 15.50"));
        assertTrue(shown, shown.contains("微信|+ ￥ 20.00") && shown.contains("余额|+ ￥ 15.50"));

        tap(funds, "账户记录");
        Activity account = next();
        waitUntil(() -> rows(account) == server.moneyLogs.size());
        shown = shown(account);
        assertTrue(shown, shown.contains(label(LAST) + String.format("|收入： ￥ %.2f   支出： ￥ 0.00", income)));
        assertTrue(shown, shown.contains(label(EARLIER) + "|收入： ￥ 0.00   支出： ￥ 80.00"));
        assertTrue(shown, shown.contains("订单号：90") && shown.contains("提现：|- ￥ 30.00"));
    }

    @Test
    public void merchantsAndPartnerTeamWithPartnerDetails() {
        // Each transaction is set before noon on day 20 of LAST, earlier by its days_ago value
        // times 3600 seconds. Each stays in LAST as long as that offset does not reach back past
        // the 1st.
        server.txns.forEach(t -> t.mer_time = at(LAST, 20) - (int) (t.days_ago * 3600));
        server.rider(2).joined_at = at(LAST, 10);
        server.merchants.forEach(m -> m.joined_at = at(LAST, 12));
        server.orders.stream().filter(o -> o.member_id == 502).forEach(o -> o.create_time = at(LAST, 15));
        Activity centre = centre();
        tap(centre, "我的商户");
        Activity merchants = next();
        waitUntil(() -> rows(merchants) == 4);
        String shown = shown(merchants);
        assertTrue(shown, shown.contains(label(LAST) + "|商户数： 2  消费： ￥ 81.50  充值： ￥ 200.00"));
        assertTrue(shown, shown.contains("福田便利店| ￥ 28.00") && shown.contains("科技园餐厅") && shown.contains("充值"));

        tap(centre, "我的合伙人");
        Activity team = next();
        waitUntil(() -> rows(team) == 1);
        assertTrue(texts(team).contains("团队合伙人"));
        // The whole drawn text of the team list is compared exactly: the month header, its two
        // summary lines, then the single partner row.
        assertEquals(label(LAST) + "|新增商户：1  商户总数：1|新增合伙人：1  合伙人总数：1  本月订单：2|李四|13800138001|新增订单：2|新增商户：1",
                shown(team));
        tap(team, "李四");
        Activity details = next();
        waitUntil(() -> texts(details).contains("李四"));
        assertTrue(texts(details).containsAll(Arrays.asList("13800138001", "上级合伙人：张三", "发展会员：1", "累计充值：100.00")));
    }
}
