/*
 * Order source whose orderType picks the kind of order; local loads, server loads and state
 * changes report back through an IOrderResult.
 */
package net.selnolin.speedservice.listener.order;

import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

/**
 * 获取公共订单
 */

public interface IGetCommonOrder {

    int orderType();//通过此值确定订单类型

    void getOrdersFromLocal(IOrderResult result);

    void getOrdersFromServer(IOrderResult result);

    void changeOrderState(GrabOrdersBean mItem, IOrderResult result);

    void handlerRVItem(BaseRVVM rv, Object obj);
}
