/*
 * Paged server source of grouped order data that reports back through IOrderPersonResult.
 */
package net.selnolin.speedservice.listener.order;

import android.databinding.ObservableField;

import java.util.Map;

import net.selnolin.speedservice.listener.adapter.IGroupSectionListener;

public interface IGetCommonOrderPerson<T> {
    /**
     * Interface fields are implicitly static and final, so this single ObservableField is shared
     * by every implementation.
     */
    ObservableField<String> selectDateStr = new ObservableField<>();

    IGroupSectionListener<T> getIGroupSectionListener();

    void getOrdersFromServer(int page, Map<String, Object> params, IOrderPersonResult result);

    String getNextDate(int scrollToPosition, int orderCount, String dateStr);
}
