package net.selnolin.speedservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.selnolin.backend.BackendServer;
import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** O6 order details, O7 ride route, O10 voice notes, O11 dispatch page. */
public class OrderDetailsTest extends OrderTestCase {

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

    private Activity details(Activity main, Class<? extends android.support.v4.app.Fragment> tab, String rowText, String button) {
        row(tab(main, tab), rowText).performClick();
        Activity details = next();
        waitUntil(() -> texts(details).contains(button));
        return details;
    }

    @Test
    public void detailsShowTheOrderAndItsActionByState() {
        BackendServer.Order o = partyOrder();
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单4"));
        Activity details = details(main, GrabOrdersFragment.class, "会展中心-福华三路111号", "抢 单");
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
        assertTrue(shows(viewer.getWindow().getDecorView(), "2/2"));
        viewer.dismiss();

        click(details, "抢 单");
        assertEquals("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！", toast());
        details.finish();
        setWorkState(main, "接单中");
        details = details(main, GrabOrdersFragment.class, "会展中心-福华三路111号", "抢 单");
        click(details, "抢 单");
        waitUntil(details::isFinishing);
        assertEquals("抢单成功，请在待取货列表中查看！！", toast());
        waitUntil(() -> texts(main).contains("待取订单1"));

        Activity pickup = details(main, ForPickupFragment.class, "会展中心-福华三路111号", "取 货");
        click(pickup, "取 货");
        waitUntil(pickup::isFinishing);
        waitUntil(() -> texts(main).contains("待送订单1"));

        Activity delivering = details(main, ForShippingFragment.class, "会展中心-福华三路111号", "核 销");
        assertTrue(texts(delivering).contains("未核销"));
        assertTrue(texts(delivering).stream().anyMatch(t -> t.startsWith("预计到达：")));
        click(delivering, "核 销");
        assertTrue(shows(popup(), "确认送达"));
    }
}
