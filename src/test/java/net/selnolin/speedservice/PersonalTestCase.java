package net.selnolin.speedservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the personal-centre and message jobs. */
public abstract class PersonalTestCase extends AppTestCase {
    /** Logs in and opens the personal centre from the home screen. */
    protected Activity centre() {
        Activity main = loggedIn();
        click(main, "我的");
        Activity centre = next();
        waitUntil(() -> texts(centre).contains("张三"));
        return centre;
    }

    /** The view an icon button shows by its description. */
    protected static View described(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Taps the row or button that shows the text (its nearest clickable ancestor). */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The shown texts of a popup or other view tree. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = first(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The WeChat app answers through its message channel: the response reaches the app's wxapi activity. */
    protected Activity fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + Constants.WX_APP_ID;
        args.bundle = extras;
        MMessageActV2.send(app, args);
        return next();
    }
}
