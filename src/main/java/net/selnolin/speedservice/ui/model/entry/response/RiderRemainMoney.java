/*
 * Holds a single read-only balance, kept as a String.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 骑手余额
 */
public class RiderRemainMoney {

    private String money;

    public String getMoney() {
        return money;
    }
}
