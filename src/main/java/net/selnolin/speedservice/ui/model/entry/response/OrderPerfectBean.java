/*
 * Read-only result holder: distance is a double, while money is a String and must be parsed before
 * any arithmetic.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 完善订单时计算的配送距离(km)和运费
 */
public class OrderPerfectBean {

    private double distance;
    private String money;

    public double getDistance() {
        return distance;
    }

    public String getMoney() {
        return money;
    }
}
