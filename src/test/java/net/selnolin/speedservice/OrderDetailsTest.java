/*
 * Follows an order through its details screen: the action button changes with its state, from
 * completing an offline order through grabbing, picking up and confirming delivery. Phone calls,
 * note images, ride route planning and the dispatch web page open from that screen. A separate
 * test checks voice notes on the board, where playing one stops the new-order alert and pauses any
 * other voice. partyOrder() and voiceOrder() seed server orders with the fields each check reads.
 * details() opens a tab's row and waits for the expected action button, which shows that the
 * state-specific page has loaded.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import net.selnolin.backend.BackendServer;
import net.selnolin.mobile.lib_common.CommonApplication;
import net.selnolin.mobile.lib_common.media.MediaPlayerHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.http.base.URLConstants;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;
import net.selnolin.speedservice.ui.view.activity.home.PerfectOrderInfoActivity;
import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Order details, the ride route, voice notes, the dispatch page. */
public class OrderDetailsTest extends OrderTestCase {

    /**
     * The order carries two goods types, a note and two comma-separated note images; the details
     * later show these as one joined type line and a two-item image list.
     */
    private BackendServer.Order partyOrder() {
        BackendServer.Order o = new BackendServer.Order();
        o.member_id = 502;
        o.payment_status = 0;
        o.s_name = "周女士";
        o.s_mobile = "13700002468";
        o.s_map_addr = "会展中心";
        o.s_address = "福华三路111号";
        o.s_lat = "22.5370";
        o.s_lng = "114.0550";
        o.goods_type = new ArrayList<>(List.of("鲜花", "蛋糕"));
        o.note = "生日派对，请准时";
        o.note_img = "note/a.png,note/b.png";
        return server.createOrder(o);
    }

    /**
     * Opens the row whose text matches in the given tab, then waits for the action button, whose
     * label depends on the order's state.
     */
    private Activity details(Activity main, Class<? extends android.support.v4.app.Fragment> tab, String rowText, String button) {
        row(tab(main, tab), rowText).performClick();
        Activity details = next();
        waitUntil(() -> texts(details).contains(button));
        return details;
    }

    @Test
    public void detailsShowTheOrderAndItsActionByState() {
        BackendServer.Order o = partyOrder();
        // Dispatching order 103 to this rider puts it in the pickup tab, which is why the board
        // should show 待取订单1.
        server.dispatchOrder(103, server.rider(PHONE).rider_id);
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3") && texts(main).contains("待取订单1"));
        // an offline order has no delivery place yet: the details ask for it
        Activity offline = details(main, ForPickupFragment.class, "线下配送地址", "完善订单信息");
        assertTrue(texts(offline).containsAll(List.of("线下配送地址", "订单号：103", "物品类型：文件",
                "客户电话下单：送到车公庙附近，请联系客户确认地址")));
        assertFalse(texts(offline).contains("取 货"));
        click(offline, "完善订单信息");
        // The completion page starts for a result with the order's id, so the details can react
        // when it returns.
        Intent perfect = shadowOf(offline).getNextStartedActivityForResult().intent;
        assertEquals(103, perfect.getIntExtra("orderId", 0));
        assertEquals(PerfectOrderInfoActivity.class, open(perfect).getClass());
        // Finishing the page keeps next() in later details() calls from returning it again.
        offline.finish();

        Activity details = details(main, GrabOrdersFragment.class, "会展中心-福华三路111号", "抢 单");
        // The goods types are joined with 、, and the time format has two spaces between date and
        // time.
        assertTrue(texts(details).containsAll(List.of(new SimpleDateFormat("MM-dd  HH:mm").format(o.create_time * 1000L),
                String.format("￥  %.2f", o.order_amount), "南园花店", "南园花店-福田区南园路120号", "取13900002222",
                "收货人：周女士", "会展中心-福华三路111号", "送13700002468", "订单号：" + o.order_id, "付款状态： 未付款",
                "物品类型：鲜花、蛋糕", "生日派对，请准时")));
        assertFalse(texts(details).contains("完善订单信息"));

        // the phone asks first, then calls
        click(details, "送13700002468");
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打电话：13700002468", shadowOf(call).getMessage().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed call start before the started activity is read.
        idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700002468", dial.getDataString());

        // a note image opens the viewer at that image
        RecyclerView images = first(details.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, images.getAdapter().getItemCount());
        images.getChildAt(1).findViewById(R.id.id_iv_note_img).performClick();
        idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer opens at the tapped second image, so its counter reads 2/2.
        assertTrue(shows(viewer.getWindow().getDecorView(), "2/2"));
        viewer.dismiss();

        click(details, "抢 单");
        // A resting rider is refused any grab, pickup or delivery confirmation, so work must be
        // switched on and the details reopened.
        assertEquals("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！", toast());
        details.finish();
        setWorkState(main, "接单中");
        details = details(main, GrabOrdersFragment.class, "会展中心-福华三路111号", "抢 单");
        tap(details, "抢 单");
        // A successful grab closes the details, and the board moves the order to the pickup tab
        // with a count of 2.
        waitUntil(details::isFinishing);
        assertEquals("抢单成功，请在待取货列表中查看！！", toast());
        waitUntil(() -> texts(main).contains("待取订单2"));

        Activity pickup = details(main, ForPickupFragment.class, "会展中心-福华三路111号", "取 货");
        tap(pickup, "取 货");
        waitUntil(pickup::isFinishing);
        waitUntil(() -> texts(main).contains("待送订单1"));

        Activity delivering = details(main, ForShippingFragment.class, "会展中心-福华三路111号", "核 销");
        assertTrue(texts(delivering).contains("未核销"));
        assertTrue(texts(delivering).stream().anyMatch(t -> t.startsWith("预计到达：")));
        tap(delivering, "核 销");
        assertTrue(shows(popup(), "确认送达"));
    }

    @Test
    public void detailsOpenTheRideRouteAndTheDispatchPage() throws Exception {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        Activity first = details(main, GrabOrdersFragment.class, "深圳特区报社-深南大道6008号12楼", "抢 单");
        click(first, "导航");
        // With no stored fix yet, navigation fails and asks the rider to tap again.
        assertEquals("定位失败，请重新点击...", toast());
        first.finish();

        // working starts the location service; the system runs it and the GPS gives a fix
        setWorkState(main, "接单中");
        Intent service = shadowOf(app).getNextStartedService();
        // The service is built and started by hand, doing what the system would do with the
        // started intent.
        Robolectric.buildService(AMapLocationService.class, service).create().startCommand(0, 1);
        // The wait ends once a fix has been stored under aMapLocationInfo, which the route needs.
        gpsFix(22.5441, 114.0602, () -> !"".equals(SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo", "")));

        Activity details = details(main, GrabOrdersFragment.class, "深圳特区报社-深南大道6008号12楼", "抢 单");
        click(details, "导航");
        Intent route = shadowOf(app).getNextStartedActivity();
        // The pickup coordinates are passed as strings with six decimals; the second pair is
        // absent for this order.
        assertEquals("22.540500", route.getStringExtra("riderFLat"));
        assertEquals("114.055800", route.getStringExtra("riderFLng"));
        assertNull(route.getStringExtra("riderSLat"));
        // The extra key is used exactly as the app spells it.
        assertEquals(22.544, route.<AMapLocationBean>getParcelableExtra("mapLocaitonInfo").getLat(), 0.01);
        Activity ride = open(route);
        waitUntil(() -> toast().startsWith("路线规划失败"));
        assertEquals("路线规划失败，错误码：1804", toast());
        assertTrue(texts(ride).contains("正在规划骑行路线..."));

        click(details, "查看骑手位置");
        Activity web = next();
        String url = shadowOf(first(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        // The dispatch URL carries the URI-encoded pickup address and the order id as query
        // parameters.
        assertEquals(URLConstants.BASE_URL + "/rider/diaodu.html?addr=" + Uri.encode("福田便利店(福华三路店) 福田区福华三路88号") + "&order_id=101", url);
        // the WebView's fetch: the stand-in serves the page for that address
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("<h3>订单 101</h3><p>取货地址：福田便利店(福华三路店) 福田区福华三路88号</p>"));
    }

    @Test
    public void voiceNotePlaysOnceThenLosesItsDotAndSilencesTheOthers() {
        // Notes of 3200 ms and 1500 ms are shown as 4 s and 2 s, so the shown length is rounded up
        // to whole seconds.
        int a = voiceOrder(501, "voice/a.amr", 3200).order_id;
        int b = voiceOrder(502, "voice/b.amr", 1500).order_id;
        Activity main = loggedIn();
        // Three seeded orders plus these two make the five cached before the push arrives.
        waitUntil(() -> texts(main).contains("4 s") && texts(main).contains("2 s") && OrdersDao.getInstance().getOrdersCount(7) == 5);

        // a new pool order arrives by push and rings
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName()
                + "/" + R.raw.order_new_msg)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        server.createOrder(501, "福华路1号", "会展中心", "22.5370", "114.0550");
        List<String> pushes = server.pushes();
        // The latest push the server produced is delivered as a received message, as if it came
        // through the push channel.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", pushes.get(pushes.size() - 1)));
        waitUntil(() -> texts(main).contains("待抢订单6") && texts(main).contains("4 s") && texts(main).contains("2 s"));
        View grab = tab(main, GrabOrdersFragment.class);
        ViewGroup voiceA = (ViewGroup) find(grab, "4 s").getParent(), voiceB = (ViewGroup) find(grab, "2 s").getParent();
        // Child 1 of each voice row is the red dot shown until the note is heard.
        assertTrue(voiceA.getChildAt(1).isShown() && voiceB.getChildAt(1).isShown()); // red dots: not heard yet
        // The first helper in the app's list is taken as the new-order alert.
        MediaPlayerHelper alert = MyApp.getInstance().getMediaPlayerHelperList().get(0);
        assertTrue(alert.isPlaying());

        voiceA.getChildAt(0).performClick();
        idle();
        OrderVoiceVM vmA = playing();
        assertEquals("4 s", vmA.mOrderSoundLength.get());
        // Starting a note stops the alert; starting another note pauses the first.
        assertFalse(alert.isPlaying());
        voiceB.getChildAt(0).performClick();
        idle();
        assertEquals("2 s", playing().mOrderSoundLength.get());
        assertTrue(vmA.getMediaPlayerHelper().isPause());
        // Idling 1600 ms outlasts B's 1500 ms, so B finishes. Its dot hides and its stored address
        // gains ?isplayed, while A's address stays unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.INVISIBLE, voiceB.getChildAt(1).getVisibility());
        assertEquals("voice/b.amr?isplayed", OrdersDao.getInstance().getOrder(b).getVoice_addr());
        assertEquals("voice/a.amr", OrdersDao.getInstance().getOrder(a).getVoice_addr());
        voiceB.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Replaying a heard note leaves the address as it was, so the marker is added at most
        // once.
        assertEquals("voice/b.amr?isplayed", OrdersDao.getInstance().getOrder(b).getVoice_addr());
    }

    private static OrderVoiceVM playing() {
        // Exactly one voice must be playing: two make the reduce throw, and none makes get()
        // throw.
        return MyApp.getInstance().getOrderVoiceVMList().stream().filter(v -> v.getMediaPlayerHelper().isPlaying())
                .reduce((x, y) -> { throw new AssertionError("two voices play"); }).get();
    }

    /** A merchant's order told by voice; the player (the device's part) knows the note's length. */
    private BackendServer.Order voiceOrder(int merchant, String voice, int millis) {
        BackendServer.Order o = new BackendServer.Order();
        o.member_id = merchant;
        o.order_type = 1;
        o.voice_addr = voice;
        // Media info is registered under the proxied URL, since that is the address the player is
        // given.
        String proxied = CommonApplication.getInstanse().getProxy().getProxyUrl("https://media.example/" + voice);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(proxied), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return server.createOrder(o);
    }
}
