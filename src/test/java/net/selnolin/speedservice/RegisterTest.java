/*
 * Drives the rider registration screen through its four pages (phone number, SMS code, password,
 * then profile with ID photos) against the in-process BackendServer. Each page first gets a bad
 * entry, which must be refused, and then a good one, which must move the view model's
 * mFragmentIndex on. The helpers find views under a page's root by hint or text, act on them and
 * call idle() after each action, so posted work runs before the next check. The camera, album and
 * crop screens are answered by writing picture bytes to the files their intents name. The end
 * compares the stored rider and the uploaded files with what was fed in.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.selnolin.backend.BackendServer;
import net.selnolin.mobile.lib_common.widget.view.RoundImageView;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestCase {
    /**
     * Eleven digits starting with 1, the shape sendRegCode accepts; the first entry below drops
     * the last digit to get the phone-format toast.
     */
    static final String MOBILE = "13900139000";
    @Test
    public void riderRegistersInFourStepsWithBothIdPhotosUploaded() throws Exception {
        Activity login = launch();
        click(login, "注册账号");
        RegisterActivity reg = (RegisterActivity) next();
        set(page(reg, 0), "手机号", "1390013900");
        tap(find(page(reg, 0), "下一步"));
        assertEquals(app.getString(R.string.user_reg_phone_error), ShadowToast.getTextOfLatestToast());
        set(page(reg, 0), "手机号", MOBILE);
        tap(find(page(reg, 0), "下一步"));
        waitUntil(() -> reg.getRegisterVM().mFragmentIndex.get() == 1);
        // There is only one sendRegCode request in all, so the ten-digit number was refused on the
        // device and never reached the server.
        assertEquals(1, server.requests.stream().filter(r -> r.contains("sendRegCode")).count());

        String code = server.lastSmsCode(MOBILE);
        EditText codeInput = views(page(reg, 1), EditText.class).get(0);
        // A code sure to be wrong: sendSms draws four digits, so when the sent code happens to be
        // 0000 the test types 1111 instead.
        codeInput.setText(code.equals("0000") ? "1111" : "0000");
        // The wrong code must both show the error text and leave the field empty, so the right
        // code typed next does not add to leftover digits.
        waitUntil(() -> shows(page(reg, 1), "验证码错误，请重新输入") && codeInput.length() == 0);
        // Typing the whole code is enough to move on; no button is tapped on this page.
        codeInput.setText(code);
        waitUntil(() -> reg.getRegisterVM().mFragmentIndex.get() == 2);

        set(page(reg, 2), "请输入密码", "abc");
        tap(find(page(reg, 2), "下一步"));
        // A short password is refused with a toast, and the page index stays at 2.
        assertEquals(app.getString(R.string.user_reg_pwd_error), ShadowToast.getTextOfLatestToast());
        set(page(reg, 2), "请输入密码", "abc12345");
        tap(find(page(reg, 2), "下一步"));
        waitUntil(() -> reg.getRegisterVM().mFragmentIndex.get() == 3);

        View form = page(reg, 3);
        set(form, "请输入真实姓名", "王小二");
        choose(form, "性别", "女");
        choose(form, "用户类型", "专职");
        // The row holding the label takes the tap, not the label itself, as in choose.
        tap((View) find(form, "所在城市").getParent());
        // The city popup lists the sites from GetSite, so the wait is for the first seeded site's
        // name to show in it.
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shows(popup(), server.sites.get(0).site_name));
        tap(find(popup(), server.sites.get(0).site_name));
        set(form, "请输入详细地址", "福田区深南大道1号");
        List<RoundImageView> photos = views(form, RoundImageView.class);

        // the ID card's front by camera, its back from the album; the system crop keeps the whole picture
        byte[] front = picture(), back = picture();
        tap(photos.get(0));
        tap(find(popup(), "拍照"));
        // The camera is played by writing the front picture into the file its EXTRA_OUTPUT names
        // and returning RESULT_OK with no data; the crop then answers in turn.
        ShadowActivity.IntentForResult camera = shadowOf(reg).getNextStartedActivityForResult();
        Files.write(file(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(), front);
        shadowOf(reg).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(reg);
        waitUntil(() -> qiniu.files.size() == 1 && ShadowToast.getTextOfLatestToast().equals("上传图片成功..."));

        // Cleared so that the next wait cannot be met by the first upload's toast.
        ShadowToast.reset();
        tap(photos.get(1));
        tap(find(popup(), "从相册选择"));
        File picked = new File(app.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), back);
        // The album answers with the picked file's file: URI as the result's data.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        crop(reg);
        waitUntil(() -> qiniu.files.size() == 2 && "上传图片成功...".equals(ShadowToast.getTextOfLatestToast()));

        while (shadowOf(app).getNextStartedActivity() != null) ; // the camera, album and crop intents answered above
        // With the camera, album and crop starts drained, the activity taken after the submit is
        // the one the submit starts.
        tap(find(form, "提交审核"));
        Activity audit = next();
        assertEquals(RegisterAuditActivity.class, audit.getClass());
        assertTrue(texts(audit).contains("审核成功"));
        assertTrue(reg.isFinishing());
        BackendServer.Rider r = server.rider(MOBILE);
        // One string compares five fields; a part_time of "0" is what the 专职 choice sends.
        assertEquals("王小二/女/0/abc12345/" + server.sites.get(0).site_id, r.nickname + "/" + r.sex + "/" + r.part_time + "/" + r.password + "/" + r.site_id);
        // The ID fields hold the keys the app uploaded under, and the stored files must be the
        // very bytes handed to the camera and the album.
        assertArrayEquals(front, qiniu.files.get(r.id_front));
        assertArrayEquals(back, qiniu.files.get(r.id_back));
    }

    /** The system crop: reads the picture it is given and writes it whole where it is asked to. */
    private void crop(Activity reg) throws Exception {
        // The crop intent's data is the source picture and its EXTRA_OUTPUT the target; copying
        // byte for byte keeps each upload equal to front or back.
        ShadowActivity.IntentForResult crop = shadowOf(reg).getNextStartedActivityForResult();
        Files.copy(file(crop.intent.getData()).toPath(), file(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath());
        shadowOf(reg).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** The file a file: URI or the app's FileProvider URI (root external_files) names. */
    private File file(Uri uri) {
        // A file: URI is used as it is; any other is read as a FileProvider URI, so a path
        // /external_files/a.jpg becomes a.jpg under getExternalFilesDir(null).
        return "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(app.getExternalFilesDir(null), uri.getPath().replaceFirst("^/external_files", ""));
    }

    private static byte[] picture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64×40 ARGB bitmap written as JPEG at quality 90.
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Opens a form row's popup by tapping the row, then taps the row holding the option's text in
     * the newest popup.
     */
    private void choose(View form, String row, String option) {
        tap((View) find(form, row).getParent());
        tap((View) find(popup(), option).getParent());
    }

    private View popup() {
        // The content of the newest popup window; the city step waits for a popup to exist before
        // this is read.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static View page(RegisterActivity reg, int step) {
        // The view of the fragment the view model keeps for a step; steps 0 to 3 follow page
        // order.
        return reg.getRegisterVM().mFragments.get(step).getView();
    }

    private static void set(View root, String hint, String text) {
        // Finds the view by its hint, sets the text and idles, so anything the change posts runs
        // before the next step.
        find(root, hint).setText(text);
        idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static boolean shows(View root, String text) {
        // True only for a shown TextView whose whole text equals the given one; contentEquals lets
        // styled text compare by its characters.
        return views(root, TextView.class).stream().anyMatch(t -> t.isShown() && text.contentEquals(t.getText()));
    }

    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The walk is depth-first with the parent before its children, and the root is included
        // when it matches. So get(0) is the first EditText in layout order, and the photos list
        // keeps the front slot before the back.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        return found;
    }
}
