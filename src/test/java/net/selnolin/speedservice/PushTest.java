/*
 * Sends JPush broadcasts to the app's receiver and checks what follows: the order cache in
 * OrdersDao, the home tab counts, the alert sound players and the vibrator. Each message is the
 * newest entry in the backend's push log after a server change, or an edited copy of one. The
 * first test covers the new-order alert, a repeated message and a dispatch to this rider. The
 * second covers silencing by a tap, orders taken by or dispatched to another rider, and a tap on
 * the notification opening the app.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selnolin.backend.BackendServer;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** JPush messages as the SDK broadcasts them to the manifest's MyReceiver. */
public class PushTest extends AppTestCase {
    private static final String MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /**
     * Every MediaPlayer the app creates during the test, collected by the shadow's create
     * listener.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Vibrator vibrator;

    /** The device's part: the raw alert sounds play for a second each; it has a vibrator; the order cache is empty. */
    @Before
    public void device() {
        OrdersDao.getInstance().clearData(); // the DAO singleton outlives each test's app
        // Both alert sounds get a 1000 ms length, so the shadow players can prepare, play and
        // complete as elapse() moves the looper clock.
        for (int raw : new int[]{R.raw.order_new_msg, R.raw.order_paidan_msg}) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + raw);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void broadcast(String action, String message) {
        // Notification id 7 rides along so the opened-notification check can see it passed on;
        // message is added only when given.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        if (message != null) intent.putExtra("cn.jpush.android.MESSAGE", message);
        app.sendBroadcast(intent);
        idle();
    }

    /**
     * The newest push the server logged; it throws if none has been sent.
     */
    private String lastPush() {
        List<String> pushes = server.pushes();
        return pushes.get(pushes.size() - 1);
    }

    private boolean ringing() {
        // Ringing means at least one collected player is in the STARTED state.
        for (MediaPlayer p : players) if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED) return true;
        return false;
    }

    private static void elapse(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Logged in with the grab list fetched and cached. */
    private Activity board() {
        Activity main = loggedIn();
        // Waits until the three orders in status 7 are cached, so later counts start from 3.
        waitUntil(() -> OrdersDao.getInstance().getOrdersCount(7) == 3);
        return main;
    }

    @Test
    public void newOrderRingsThreeTimesDispatchToMeRingsOnce() {
        Activity main = board();
        BackendServer.Order o = server.createOrder(501, "福田区彩田路1号", "彩田大厦", "22.5500", "114.0700");
        String pool = lastPush();
        broadcast(MESSAGE, pool);
        // A pool order is cached at once with status 7.
        assertEquals(7, OrdersDao.getInstance().getOrder(o.order_id).getOrder_status());
        waitUntil(() -> texts(main).contains("待抢订单4"));
        // The alert plays three one-second rounds: still sounding at 2.5 s, and both sound and
        // vibration stopped by 3.5 s.
        assertTrue(ringing() && shadowOf(vibrator).isVibrating());
        elapse(2500);
        assertTrue(ringing());
        elapse(1000);
        assertFalse(ringing() || shadowOf(vibrator).isVibrating());

        // Repeating a message already handled plays nothing and leaves no player helper behind.
        broadcast(MESSAGE, pool); // the same message again
        assertFalse(ringing());
        assertTrue(MyApp.getInstance().getMediaPlayerHelperList().isEmpty());

        // Dispatch to rider 1 turns the cached order to status 1, moves it from grab to pickup,
        // and rings once: silent after 1.5 s.
        server.dispatchOrder(o.order_id, 1);
        broadcast(MESSAGE, lastPush());
        assertEquals(1, OrdersDao.getInstance().getOrder(o.order_id).getOrder_status());
        waitUntil(() -> texts(main).containsAll(Arrays.asList("待抢订单3", "待取订单1")));
        assertTrue(ringing());
        elapse(1500);
        assertFalse(ringing() || shadowOf(vibrator).isVibrating());
    }

    @Test
    public void riderSilencesTheAlertOthersTakeOrdersTapOpensTheApp() throws Exception {
        Activity main = board();
        LocationServiceTest.workState(app, main, "休息中", "接单中");
        server.createOrder(501, "福田区彩田路1号", "彩田大厦", "22.5500", "114.0700");
        broadcast(MESSAGE, lastPush());
        assertTrue(ringing());
        click(main, "抢 单"); // any order button silences the alert, then grabs the newest order
        assertFalse(ringing() || shadowOf(vibrator).isVibrating());
        waitUntil(() -> texts(main).contains("待取订单1"));
        broadcast(MESSAGE, lastPush()); // the server tells everyone I took it: my copy stays
        assertTrue(texts(main).contains("待取订单1"));

        BackendServer.Order b = server.createOrder(502, "福田区福华路2号", "会展中心", "22.5330", "114.0560");
        String pool = lastPush();
        broadcast(MESSAGE, pool);
        waitUntil(() -> texts(main).contains("待抢订单4"));
        // Lets the three-second alert for 502 finish before the next message.
        elapse(3500);
        // Copies the pool push with status 1, rider 2 and the rob flag set, so it reads as another
        // rider's grab; the app drops 502 from the cache and the grab count falls back to 3.
        broadcast(MESSAGE, new JSONObject(pool).put("order_status", 1).put("rider_id", 2).put("is_rob", 1).toString());
        assertNull(OrdersDao.getInstance().getOrder(b.order_id));
        waitUntil(() -> texts(main).contains("待抢订单3"));

        server.dispatchOrder(b.order_id, 2); // dispatched to another rider: not kept, silent
        broadcast(MESSAGE, lastPush());
        assertNull(OrdersDao.getInstance().getOrder(b.order_id));
        assertFalse(ringing());

        // A tap on the notification starts the splash screen in a new task with the clear-top
        // flag, passing the notification id on.
        broadcast("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        assertEquals(7, opened.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
    }
}
