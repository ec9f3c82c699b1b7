/*
 * Checks the rider's personal centre. It should show the profile, the rating counts and today's
 * and this month's totals as computed from the backend's done orders, and each entry should open
 * the right screen. The partner entry should be gone once the rider's partner rank is 0. The
 * second test replaces the avatar through the camera and crop intents, answering each with a small
 * JPEG written where the request asks. It then follows the uploaded key to the server's rider
 * record and back to the centre's view model.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.selnolin.backend.BackendServer;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.ui.view.activity.personal.FundsManagerActivity;
import net.selnolin.speedservice.ui.view.activity.personal.MyMerchantActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderOrderListActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPartnerActivity;
import net.selnolin.speedservice.ui.view.activity.personal.RiderPersonalInfoActivity;
import net.selnolin.speedservice.ui.view.activity.personal.SettingActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.PersonalCenterVM;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.RiderPersonalInfoVM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterTest extends PersonalTestCase {

    /**
     * Clicks the view, runs queued work and returns the next activity the app asked to start, or
     * null if it started none.
     */
    private Intent opens(View view) {
        view.performClick();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Today's and the month's figures as the server's done orders give them: "n单", "x.xx元", "y.yy km". */
    private List<String> figures(boolean monthly) {
        LocalDate today = LocalDate.now();
        // Only orders of rider 1 in the DONE state count. Each done_time in epoch seconds becomes
        // a date in the JVM's default zone.
        List<BackendServer.Order> done = server.orders.stream().filter(o -> o.rider_id == 1 && o.order_status == BackendServer.DONE).filter(o -> {
            LocalDate d = Instant.ofEpochSecond(o.done_time).atZone(ZoneId.systemDefault()).toLocalDate();
            // Comparing first-of-month dates matches any day of the current month and year; the
            // daily figures need the exact day.
            return monthly ? d.withDayOfMonth(1).equals(today.withDayOfMonth(1)) : d.equals(today);
        }).collect(Collectors.toList());
        // Count, summed fee and summed distance, the last two with two decimals. For example, two
        // done orders with fees 3.5 and 4 give "2单" and "7.50元".
        return Arrays.asList(done.size() + "单", String.format("%.2f元", done.stream().mapToDouble(o -> o.rider_fee).sum()),
                String.format("%.2fkm", done.stream().mapToDouble(o -> o.distance).sum()));
    }

    @Test
    public void centreShowsProfileFiguresAndLinks() {
        Activity main = loggedIn();
        click(main, "我的");
        Activity centre = next();
        waitUntil(() -> texts(centre).contains("张三"));
        List<String> shown = texts(centre);
        assertTrue(shown.containsAll(Arrays.asList("13800138000", "好评（95）", "中评（4）", "差评（1）", "今日", "本月", "我的合伙人")));
        List<String> expected = new ArrayList<>(figures(false));
        expected.addAll(figures(true));
        // Keeps, in screen order, only texts that are a number followed by an order, money or km
        // unit. So the centre must show today's three figures before the month's, in the same
        // order as figures().
        assertEquals(expected, shown.stream().filter(t -> t.matches("[\\d.]+(单|元|km)")).collect(Collectors.toList()));

        View root = centre.getWindow().getDecorView();
        // The round avatar opens the info screen; the settings icon has no text, so it is found by
        // its content description.
        assertEquals(RiderPersonalInfoActivity.class.getName(), opens(first(root, CircleImageView.class)).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), opens(described(centre, "设置")).getComponent().getClassName());
        String[][] links = {{"资产管理", FundsManagerActivity.class.getName()}, {"我的订单", RiderOrderListActivity.class.getName()},
                {"我的商户", MyMerchantActivity.class.getName()}, {"我的合伙人", RiderPartnerActivity.class.getName()}};
        for (String[] link : links) {
            // tap() climbs to the nearest ancestor with a click listener, because the label sits
            // inside the clickable row.
            tap(centre, link[0]);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(link[1], started.getComponent().getClassName());
            // The partner screen gets the rider's rank as an extra, 1 for this rider.
            if (link[0].equals("我的合伙人")) assertEquals(1, started.getIntExtra("riderPartnerRank", 0));
        }

        // With rank 0 on the server, a freshly opened centre leaves out the partner entry.
        server.rider(PHONE).partner_rank = 0;
        click(main, "我的");
        Activity plain = next();
        waitUntil(() -> texts(plain).contains("张三"));
        assertFalse(texts(plain).contains("我的合伙人"));
    }

    private Intent answer(Activity activity, Intent request) throws Exception {
        // camera and crop write the picture where the request says (a file in the app's picture folder)
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 8x8 JPEG into the app's external pictures folder under the last segment of the
        // requested output URI, where the app will look for it.
        try (OutputStream os = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result carries an empty intent, so the app must take the picture from the file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        idle();
        // After the camera this is the crop request; after the crop, no activity is started, so it
        // is null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newAvatarIsSavedAndReachesTheCentre() throws Exception {
        Activity centre = centre();
        first(centre.getWindow().getDecorView(), CircleImageView.class).performClick();
        Activity info = next();
        assertTrue(texts(info).containsAll(Arrays.asList("张三", "13800138000", "男")));
        // Saving before a new avatar is uploaded only shows a toast.
        click(info, "保存");
        assertEquals("请先上传头像...", ShadowToast.getTextOfLatestToast());

        // the photo job: camera, system crop, then the upload with a Qiniu token from the backend
        first(info.getWindow().getDecorView(), CircleImageView.class).performClick();
        idle();
        tap(popup(), "拍照");
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent crop = answer(info, camera);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertNull(answer(info, crop));
        // The upload first fetches a token from the backend. String.valueOf keeps the check from
        // failing while no toast exists yet.
        waitUntil(() -> server.requests.stream().anyMatch(r -> r.contains("GetQiniuToken")));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片"));
        RiderPersonalInfoVM vm = (RiderPersonalInfoVM) ((RiderPersonalInfoActivity) info).getVM();
        // The key the upload stored in the view model; saving must carry this same key to the
        // server and the centre.
        String key = vm.getRiderOpenPicVM().mFrontPicPath.get();

        click(info, "保存");
        waitUntil(() -> key.equals(server.rider(PHONE).head));
        PersonalCenterVM centreVM = (PersonalCenterVM) ((BaseActivity) centre).getVM();
        waitUntil(() -> key.equals(centreVM.mPersonalCenterHeadUrl.get()));
    }
}
