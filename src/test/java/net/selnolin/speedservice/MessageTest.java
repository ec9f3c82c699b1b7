/*
 * Checks the rider's message list: unread rows carry a marker, opening one shows its body and
 * marks it read on the server and in the list, and an empty server list shows the empty-state
 * text. rows() builds each row's title from its data binding, prefixing "*" when the row's unread
 * indicator is visible.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selnolin.speedservice.adapter.CommonViewHolder;
import net.selnolin.speedservice.databinding.RecyclerItemRiderMsgBinding;

import org.junit.Test;

public class MessageTest extends PersonalTestCase {

    /** The titles of the list's rows, "*" marking an unread one. */
    private static List<String> rows(Activity list) {
        RecyclerView rv = first(list.getWindow().getDecorView(), RecyclerView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerItemRiderMsgBinding row = (RecyclerItemRiderMsgBinding) ((CommonViewHolder) rv.getChildViewHolder(rv.getChildAt(i))).getViewDataBinding();
            // Only the first text in the row is used as the title, so the row's layout must draw
            // the title before any other text.
            out.add((row.idIvRiderMsgReadType.getVisibility() == View.VISIBLE ? "*" : "") + texts(row.getRoot()).get(0));
        }
        return out;
    }

    @Test
    public void openingAMessageMarksItRead() {
        Activity main = loggedIn();
        click(main, "消息");
        Activity list = next();
        waitUntil(() -> rows(list).size() == 3);
        assertEquals(Arrays.asList("*春节配送补贴", "*提现到账通知", "系统升级通知"), rows(list));
        tap(list, "提现到账通知");
        Activity message = next();
        waitUntil(() -> texts(message).contains("您申请的50.00元提现已到账，请注意查收。"));
        assertTrue(texts(message).contains("提现到账通知"));
        // The server's message at index 2 is the one opened, and the rider id 1 is now in its
        // readers.
        assertTrue(server.messages.get(2).read_by.contains(1));
        // Idling lets the list apply the read change before the rows are read again.
        idle();
        assertEquals(Arrays.asList("*春节配送补贴", "提现到账通知", "系统升级通知"), rows(list));

        // With the server's messages cleared, reopening the list must reach the empty-state text.
        server.messages.clear();
        click(main, "消息");
        Activity empty = next();
        waitUntil(() -> texts(empty).contains("暂无数据"));
    }
}
