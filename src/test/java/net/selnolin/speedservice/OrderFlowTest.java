/*
 * Drives the rider's order screens end to end under Robolectric against the in-process backend
 * `server`, checking both what the screens show (tab header counts, toasts, the code popup) and
 * the order records the server keeps. The first test grabs order 102, loses order 101 to another
 * rider, picks 102 up and completes it through the verification-code popup. The second grabs
 * offline order 103, fills in the receiver details, picks a place on the map screen and submits.
 * After each click the test waits for the header counts to change before asserting, and it counts
 * logged requests to prove which steps reached the server.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.ui.view.activity.amap.AMapPoiSearchActivity;
import net.selnolin.speedservice.ui.view.activity.home.PerfectOrderInfoActivity;
import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;
import net.selnolin.speedservice.ui.viewmodel.activity.amap.AMapPoiSearchVM;

import org.junit.Test;

/** Grab, pick up, complete with the receiver's code, perfect an offline order. */
public class OrderFlowTest extends OrderTestCase {

    /**
     * Counts every logged request since the test began whose text contains path, so checks compare
     * a count taken before a step with the count after it.
     */
    private long requests(String path) {
        return server.requests.stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void grabPickUpAndCompleteWithTheReceiversCode() {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        View grab = tab(main, GrabOrdersFragment.class);
        click(row(grab, "国贸大厦-人民南路3002号大堂"), "抢 单");
        // Outside the taking-orders state the app refuses on the device with a toast, and no grab
        // request is sent.
        assertEquals("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！", toast());
        assertEquals(0, requests("RobOrder"));

        setWorkState(main, "接单中");
        click(row(grab, "国贸大厦-人民南路3002号大堂"), "抢 单");
        waitUntil(() -> texts(main).contains("待取订单1"));
        assertEquals("抢单成功!!!", toast());
        // The server now records rider 1 on order 102.
        assertEquals(1, server.order(102).rider_id);
        waitUntil(() -> texts(main).contains("待抢订单2"));
        View pickup = tab(main, ForPickupFragment.class);
        // A grabbed ordinary order shows its pickup button in the pickup tab.
        assertEquals(View.VISIBLE, find(row(pickup, "国贸大厦-人民南路3002号大堂"), "取 货").getVisibility());

        // another rider got 101 first: the server answers 1004 and the row goes
        server.dispatchOrder(101, 2);
        // The server already has 101 with rider 2, so this grab fails; the row leaves the grab
        // list and the count drops from 2 to 1.
        click(row(grab, "深圳特区报社-深南大道6008号12楼"), "抢 单");
        waitUntil(() -> texts(main).contains("待抢订单1"));
        assertEquals("手慢了，订单已被抢走", toast());
        assertFalse(texts(main).contains("深圳特区报社-深南大道6008号12楼"));

        // Pickup moves 102 to status 2 on the server and from the pickup tab to the shipping tab.
        click(row(pickup, "国贸大厦-人民南路3002号大堂"), "取 货");
        waitUntil(() -> texts(main).contains("待送订单1"));
        assertEquals("取货成功!!!", toast());
        assertEquals(2, server.order(102).order_status);
        waitUntil(() -> texts(main).contains("待取订单0"));

        View shipping = tab(main, ForShippingFragment.class);
        click(row(shipping, "国贸大厦-人民南路3002号大堂"), "核销订单");
        waitUntil(() -> popup() != null);
        View popup = popup();
        ViewGroup code = popup.findViewById(R.id.id_icl_ver_code_order);
        // Baseline for the request count, so each later code attempt shows whether it went to the
        // server.
        long checks = requests("CheckOrder");
        // A code with a letter in it is rejected in the popup with an inline message, and the
        // count stays the same.
        enterCode(code, "12a4");
        click(popup, "确认送达");
        assertEquals("核销码不合法...", find(popup, "核销码不合法...").getText().toString());
        assertEquals(checks, requests("CheckOrder"));

        String right = server.order(102).verify_code;
        // Picks a well-formed code that must be wrong: 0000, or 1111 if 0000 is the real one. It
        // is sent, so the count rises by one and the popup shows the server's error.
        enterCode(code, right.equals("0000") ? "1111" : "0000");
        click(popup, "确认送达");
        waitUntil(() -> shows(popup, "核销码错误"));
        assertEquals(checks + 1, requests("CheckOrder"));

        // The right code closes the popup, sets status 9 and removes the row from the shipping
        // list.
        enterCode(code, right);
        click(popup, "确认送达");
        waitUntil(() -> texts(main).contains("待送订单0"));
        assertEquals("核销成功！！", toast());
        assertNull(popup());
        assertEquals(9, server.order(102).order_status);
        assertFalse(texts(main).contains("国贸大厦-人民南路3002号大堂"));
    }

    @Test
    public void offlineOrderGetsAPlacePickedOnTheMapThenDelivers() {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        setWorkState(main, "接单中");
        // The offline order carries a label instead of an address, and its pickup button stays
        // hidden until the receiver details are completed.
        click(row(tab(main, GrabOrdersFragment.class), "线下配送地址"), "抢 单");
        waitUntil(() -> texts(main).contains("待取订单1"));
        View offline = row(tab(main, ForPickupFragment.class), "线下配送地址");
        assertFalse(shows(offline, "取 货"));
        click(offline, "完善收货信息");
        Activity perfect = next();
        assertEquals(PerfectOrderInfoActivity.class, perfect.getClass());
        // The first submit fails on the empty phone. With phone and detail filled in, the second
        // fails on the missing map place. Neither sends a request.
        click(perfect, "方式一提交");
        assertEquals("联系电话不能为空", toast());
        type(perfect, "收货人联系电话", "13700009999");
        type(perfect, "详细地址（楼号、门牌号）", "3号馆");
        click(perfect, "方式一提交");
        assertEquals("请选择配送地址...", toast());
        assertEquals(0, requests("PerfectOrder"));

        // The map screen locates the rider once, searches through AMap (whose servers answer 1804 here)
        tap(perfect, "选择配送地址");
        // The map screen is started for a result. The test builds it from the same intent, so its
        // result can be handed back to the info screen.
        Intent pick = shadowOf(perfect).getNextStartedActivityForResult().intent;
        Activity map = openMap(AMapPoiSearchActivity.class, pick, R.id.id_mv_poi_search);
        assertTrue(texts(map).contains("定位..."));
        gpsFix(22.5405, 114.0558, () -> !texts(map).contains("定位...")); // the city name needs AMap's servers: empty here
        AMapPoiSearchVM vm = (AMapPoiSearchVM) ((BaseActivity) map).getVM();
        // The view model keeps the GPS fix: 22.5405 is within 0.01 of 22.54.
        assertEquals(22.54, vm.mCurLoactionInfo.get().getLat(), 0.01);
        type(map, "搜索收货地址", "会展中心");
        // With the search failing, the app toasts, hides the map view and leaves the result list
        // empty.
        waitUntil(() -> "地图设置异常".equals(toast()));
        assertFalse(map.findViewById(R.id.id_mv_poi_search).isShown());
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.id_rv_poi_search)).getAdapter().getItemCount());
        // AMap's answer would list places; the rider taps one
        vm.mPoiResultItems.add(new PoiItem("B0FFG", new LatLonPoint(22.5370, 114.0550), "会展中心", "福华三路111号"));
        idle();
        // Tapping the row sets the place as the screen's result and finishes the screen.
        row(map.getWindow().getDecorView(), "福华三路111号").performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities on its own, so the map's code and
        // intent are delivered to the info screen here.
        shadowOf(perfect).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // Once the place is set, the info screen shows a fee of 5.00 and a distance of 0.4 km.
        waitUntil(() -> texts(perfect).contains("￥ 5.00"));
        assertTrue(texts(perfect).containsAll(List.of("会展中心", "- 0.4 km - ")));
        // The second submit finishes the screen with RESULT_OK. The server then holds 103 at
        // status 2, with the map name, the detail, the phone and perfect_type "2".
        click(perfect, "方式二提交");
        waitUntil(perfect::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(perfect).getResultCode());
        assertEquals(2, server.order(103).order_status);
        assertEquals("会展中心", server.order(103).s_map_addr);
        assertEquals("3号馆", server.order(103).s_address);
        assertEquals("13700009999", server.order(103).s_mobile);
        assertEquals("2", server.order(103).perfect_type);

        // Delivers OK to the home screen as the info screen's caller, which moves 103 from the
        // pickup count to the shipping count.
        shadowOf(main).receiveResult(perfect.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> texts(main).contains("待送订单1"));
        waitUntil(() -> texts(main).contains("待取订单0"));
        // offline rows keep their label; the distance now runs to the picked place
        View delivering = row(tab(main, ForShippingFragment.class), "线下配送地址");
        assertTrue(shows(delivering, " 取 - 0.4 km -送") && shows(delivering, "核销订单"));
    }

    /** The InputCodeLayout's child 1 is the EditText the rider types the code into. */
    private static void enterCode(ViewGroup code, String digits) {
        ((android.widget.EditText) code.getChildAt(1)).setText(digits);
        // Runs queued main-looper work so the typed code is in place before the next tap.
        idle();
    }
}
