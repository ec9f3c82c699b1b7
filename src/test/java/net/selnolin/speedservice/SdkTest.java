package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.evrorio.analysis.ClientIdProvider;
import cn.evrorio.analysis.TestinPrefStore;
import cn.evrorio.analysis.data.TestinDataApi;
import cn.evrorio.analysis.data.common.db.EventDBAccess;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The analytics/crash SDK as MyApp starts it and the screens feed it; its event store behind its provider. */
public class SdkTest extends AppTestCase {

    /** Every stored event, oldest first, read through the SDK's content provider. */
    private List<JSONObject> events() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        Uri track = Uri.parse("content://" + app.getPackageName() + ".TestinABContentProvider/track");
        try (Cursor c = app.getContentResolver().query(track, null, null, null, "_id ASC")) {
            while (c.moveToNext()) out.add(new JSONObject(c.getString(c.getColumnIndex("data"))));
        }
        return out;
    }

    private static long count(List<JSONObject> events, String type, String action, String page) {
        return events.stream().filter(e -> type.equals(e.optString("type")) && action.equals(e.optString("action"))
                && e.optString("page").endsWith(page)).count();
    }

    @Test
    public void startScreensAndTapsAreRecordedWithTheDeviceIds() throws Exception {
        Activity login = launch();
        login.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        login.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
        List<JSONObject> events = events();
        JSONObject start = events.get(0);
        assertEquals("start", start.getString("type"));
        assertTrue(start.getBoolean("firstStart"));
        TestinPrefStore prefs = ClientIdProvider.getPrefStore(app);
        assertEquals(prefs.getPrefs().getString("testinId", null), start.getString("clientId"));
        assertEquals(start.getString("clientId"), prefs.getPrefs().getString("DID", null));
        // One switch to the foreground for the run of screens; a step for each resume; a tap is one step.
        assertEquals(1, count(events, "foreground", "", ""));
        assertEquals(1, count(events, "foreground", "", ".SplashActivity"));
        assertEquals(1, count(events, "step", "resume", ".SplashActivity"));
        assertEquals(1, count(events, "step", "resume", ".LoginActivity"));
        assertEquals(1, count(events, "step", "touch", ".LoginActivity"));
        JSONObject tap = events.get(events.size() - 1);
        assertEquals(10, tap.getInt("x"));
        assertEquals(20, tap.getInt("y"));

        // What the next start of the app reads: not the first start, the same update time and boot.
        assertFalse(new TestinPrefStore(app).isFirstStart());
        assertEquals(start.getLong("updateTime"), prefs.getUpdateTime());
        // The device's clock keeps pace with the wall clock (Robolectric's does not): a reading 0.3 s off is the same boot.
        long boot = new JSONArray(start.getString("sysStartTimes")).getLong(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - SystemClock.elapsedRealtime() - boot - 300));
        assertEquals(start.getString("sysStartTimes"), prefs.getSysStartTimes());

        JSONObject level = prefs.getLevel3Info();
        assertTrue(level.has("testin_cpu_n"));
        assertEquals(level.toString(), prefs.getPrefs().getString("level3", null));
    }

    @Test
    public void storeKeepsTheNewest50OldestFirstAndDeletesUpToAnId() throws Exception {
        Field f = TestinDataApi.class.getDeclaredField("sEvents");
        f.setAccessible(true);
        EventDBAccess store = (EventDBAccess) f.get(null);
        for (int i = 0; i < 60; i++) store.addEvent(new JSONObject().put("n", i));
        assertEquals(50, store.countEvents());
        String[] batch = store.getEvents(10);
        JSONArray oldest = new JSONArray(batch[1]);
        assertEquals(10, oldest.getJSONObject(0).getInt("n"));
        assertEquals(19, oldest.getJSONObject(9).getInt("n"));
        assertEquals(10, store.deleteEvents(batch[0]));
        assertEquals(20, events().get(0).getInt("n"));
    }
}
