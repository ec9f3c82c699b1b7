/*
 * Receives loaded orders with their count, notice of an order state change, and a tab title by
 * position.
 */
package net.selnolin.speedservice.listener.order;

import java.util.List;

import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

public interface IOrderResult {
    void orderResult(int orderCount, List<GrabOrdersBean> ordersBeanList);

    void orderStateChange();

    void tabTitleResult(int tabPosition, String tabTitle);
}
