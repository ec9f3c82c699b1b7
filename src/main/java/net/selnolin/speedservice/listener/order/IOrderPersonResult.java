/*
 * Receives an order count and the matching list of results.
 */
package net.selnolin.speedservice.listener.order;

import java.util.List;

public interface IOrderPersonResult<T> {
    void orderPersonResult(int orderCount, List<T> personData);
}
