package net.selnolin.speedservice;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.selnolin.speedservice.ui.view.fragment.home.ForPickupFragment;
import net.selnolin.speedservice.ui.view.fragment.home.ForShippingFragment;
import net.selnolin.speedservice.ui.view.fragment.home.GrabOrdersFragment;

import org.junit.Test;

/** O3 grab, O4 pick up, O5 complete with the receiver's code, O8/O9 perfect an offline order. */
public class OrderFlowTest extends OrderTestCase {

    private long requests(String path) {
        return server.requests.stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void grabPickUpAndCompleteWithTheReceiversCode() {
        Activity main = loggedIn();
        waitUntil(() -> texts(main).contains("待抢订单3"));
        View grab = tab(main, GrabOrdersFragment.class);
        click(row(grab, "国贸大厦-人民南路3002号大堂"), "抢 单");
        assertEquals("骑士非接单状态，不能抢单、取货、核销操作，请切换工作状态！！！", toast());
        assertEquals(0, requests("RobOrder"));

        setWorkState(main, "接单中");
        click(row(grab, "国贸大厦-人民南路3002号大堂"), "抢 单");
        waitUntil(() -> texts(main).contains("待取订单1"));
        assertEquals("抢单成功!!!", toast());
        assertEquals(1, server.order(102).rider_id);
        assertTrue(texts(main).contains("待抢订单2"));
        View pickup = tab(main, ForPickupFragment.class);
        assertEquals(View.VISIBLE, find(row(pickup, "国贸大厦-人民南路3002号大堂"), "取 货").getVisibility());

        // another rider got 101 first: the server answers 1004 and the row goes
        server.dispatchOrder(101, 2);
        click(row(grab, "深圳特区报社-深南大道6008号12楼"), "抢 单");
        waitUntil(() -> texts(main).contains("待抢订单1"));
        assertEquals("手慢了，订单已被抢走", toast());
        assertFalse(texts(main).contains("深圳特区报社-深南大道6008号12楼"));

        click(row(pickup, "国贸大厦-人民南路3002号大堂"), "取 货");
        waitUntil(() -> texts(main).contains("待送订单1"));
        assertEquals("取货成功!!!", toast());
        assertEquals(2, server.order(102).order_status);
        assertTrue(texts(main).contains("待取订单0"));

        View shipping = tab(main, ForShippingFragment.class);
        click(row(shipping, "国贸大厦-人民南路3002号大堂"), "核销订单");
        waitUntil(() -> popup() != null);
        View popup = popup();
        ViewGroup code = popup.findViewById(R.id.id_icl_ver_code_order);
        long checks = requests("CheckOrder");
        enterCode(code, "12a4");
        click(popup, "确认送达");
        assertEquals("核销码不合法...", find(popup, "核销码不合法...").getText().toString());
        assertEquals(checks, requests("CheckOrder"));

        String right = server.order(102).verify_code;
        enterCode(code, right.equals("0000") ? "1111" : "0000");
        click(popup, "确认送达");
        waitUntil(() -> find(popup, "核销码错误").isShown());
        assertEquals(checks + 1, requests("CheckOrder"));

        enterCode(code, right);
        click(popup, "确认送达");
        waitUntil(() -> texts(main).contains("待送订单0"));
        assertEquals("核销成功！！", toast());
        assertNull(popup());
        assertEquals(9, server.order(102).order_status);
        assertFalse(texts(main).contains("国贸大厦-人民南路3002号大堂"));
    }

    /** The InputCodeLayout's child 1 is the EditText the rider types the code into. */
    private static void enterCode(ViewGroup code, String digits) {
        ((android.widget.EditText) code.getChildAt(1)).setText(digits);
        idle();
    }
}
