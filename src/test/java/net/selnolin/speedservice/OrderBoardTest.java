/*
 * Covers the home order board: how its three tabs load from the server or from cache, how the
 * rider's work state gates manual refresh and the location service, and how a newer server version
 * triggers an update dialog, optional or forced. Server loads of the grab list are counted from
 * the backend's request log, which tells a cached board from a fresh one. versionDialog() and
 * waitForStart() find the update dialog and the install intent among whatever else the app shows
 * or starts.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The order board, the work state, the version check, the exit. */
public class OrderBoardTest extends OrderTestCase {

    private int grabLoads() {
        // Counts logged requests whose path contains NoPickOrder; an unchanged count across a
        // restart means the board came from cache.
        return (int) server.requests.stream().filter(r -> r.contains("NoPickOrder")).count();
    }

    @Test
    public void boardLoadsFromServerOrCacheByRefreshTypeAndAge() {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        List<String> t = texts(main);
        assertTrue(t.containsAll(List.of("待取订单0", "待送订单0", "线下配送地址", "深圳特区报社-深南大道6008号12楼",
                "南园花店-福田区南园路120号", "我- xx -取", "立即配送", "抢 单")));
        assertTrue(t.contains("下单时间 " + new java.text.SimpleDateFormat("MM-dd HH:mm")
                .format(server.order(101).create_time * 1000L)));
        waitUntil(() -> shows(tab(main, ForPickupFragment.class), "暂无数据") && shows(tab(main, ForShippingFragment.class), "暂无数据"));
        assertFalse(shows(tab(main, GrabOrdersFragment.class), "暂无数据"));
        // resting: the first load closes pull-to-refresh and says why
        assertEquals("亲，注意：休息中不能手动刷新...", toast());
        assertFalse(refresher(main).autoRefresh());
        assertNull(versionDialog()); // same version: no update dialog

        // a merchant posts an order; a restart within 5 minutes shows the cached board
        server.createOrder(502, "福华路1号", "会展中心", "22.5370", "114.0550");
        // The new order exists only on the server, so seeing 待抢订单3 again with an unchanged load
        // count proves the cached board was shown.
        int loads = grabLoads();
        Activity again = launch();
        waitUntil(() -> texts(again).contains("待抢订单3"));
        assertEquals(loads, grabLoads());
        // past 5 minutes since the last refresh the server is asked again
        SharedPreferencesHelper.getInstanse().setParam("riderRefreshTimestamp", System.currentTimeMillis() - 5 * 60_000L);
        Activity third = launch();
        waitUntil(() -> texts(third).contains("待抢订单4"));
        assertTrue(texts(third).contains("会展中心-福华路1号"));
    }

    @Test
    public void workStateGatesRefreshAndLocation() throws Exception {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        // Clearing first makes the next started service the one the work-state change starts.
        shadowOf(app).clearStartedServices();
        setWorkState(main, "接单中");
        assertEquals(1, server.rider(PHONE).work);
        assertEquals(1, SharedPreferencesHelper.getInstanse().getParam("riderWorkState", 0));
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // pull-to-refresh: a server load, then a 5-second lock
        server.createOrder(502, "福华路1号", "会展中心", "22.5370", "114.0550");
        int loads = grabLoads();
        // A manual refresh while working loads from the server once, then locks further refreshes
        // for 5 seconds.
        assertTrue(refresher(main).autoRefresh());
        waitUntil(() -> texts(main).contains("待抢订单4"));
        assertEquals(loads + 1, grabLoads());
        assertEquals("亲，注意：距离下次手动刷新还剩：5s", toast());
        assertFalse(refresher(main).autoRefresh());
        long start = System.currentTimeMillis();
        waitUntil(() -> refresher(main).autoRefresh());
        // The wait is checked against 3500 ms rather than the full 5 seconds, leaving room for
        // timing slack while still proving a lock held.
        assertTrue(System.currentTimeMillis() - start > 3500);

        setWorkState(main, "请假中");
        assertEquals(2, server.rider(PHONE).work);
        assertFalse(refresher(main).autoRefresh());
        // a start restores the saved state; on leave it stops the location service
        assertEquals("请假中", texts(launch()).get(1));
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private static SmartRefreshLayout refresher(Activity main) {
        return tab(main, GrabOrdersFragment.class).findViewById(R.id.id_srl_order_list);
    }

    @Test
    public void newerVersionOffersDownloadAndInstall() throws Exception {
        server.setVersion("2.0", 0, "发现新版本", "修复已知问题");
        Activity main = loggedIn();
        waitUntil(() -> versionDialog() != null);
        AlertDialog dialog = versionDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        assertEquals("放弃更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForStart(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected under external storage, named after the offered version number.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "YunBeiSpeedService/Download/rider-2.0.apk");
        assertEquals("stand-in APK of the rider app, version 2.0\n", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        // The install intent carries a content URI rather than a file path.
        assertTrue(install.getData().toString().startsWith("content://net.selnolin.speedservice.provider/"));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        server.setVersion("2.0", 1, "必须更新", "旧版本已停用");
        loggedIn();
        waitUntil(() -> versionDialog() != null);
        AlertDialog dialog = versionDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("旧版本已停用", shadowOf(dialog).getMessage().toString());
        // A forced update hides the give-up button and cannot be cancelled, so the rider cannot
        // dismiss it.
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** The shown alert that is not a request's progress dialog. */
    private static AlertDialog versionDialog() {
        // Request progress dialogs are AlertDialogs too, so they are excluded; with none left the
        // result is null.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)).findFirst().orElse(null);
    }

    private Intent waitForStart(String action) {
        Intent[] i = new Intent[1];
        // The array slot lets the lambda hand the intent out. Each poll consumes one started
        // activity, so intents with other actions are skipped and dropped.
        waitUntil(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null && action.equals(i[0].getAction()));
        return i[0];
    }
}
