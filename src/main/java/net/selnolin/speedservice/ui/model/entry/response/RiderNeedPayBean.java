/*
 * Two read-only amounts held as strings, so comparing or adding them needs parsing first.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * needpay 应缴金额，money 余额
 */
public class RiderNeedPayBean {

    private String needpay;
    private String money;

    public String getNeedpay() {
        return needpay;
    }

    public String getMoney() {
        return money;
    }
}
