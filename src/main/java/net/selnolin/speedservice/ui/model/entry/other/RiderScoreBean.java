/*
 * Holds three styled text values, an order count, an amount and a distance, ready to show with
 * their units as in the sample below.
 */
package net.selnolin.speedservice.ui.model.entry.other;

import android.text.SpannableString;

public class RiderScoreBean {


    /**
     * order_num : 80单
     * rider_amount : ¥2300
     * distance : 257km
     */

    private SpannableString order_num;//订单数
    private SpannableString rider_amount;//金额
    private SpannableString distance;//骑手距离

    public SpannableString getOrder_num() {
        return order_num;
    }

    public void setOrder_num(SpannableString order_num) {
        this.order_num = order_num;
    }

    public SpannableString getRider_amount() {
        return rider_amount;
    }

    public void setRider_amount(SpannableString rider_amount) {
        this.rider_amount = rider_amount;
    }

    public SpannableString getDistance() {
        return distance;
    }

    public void setDistance(SpannableString distance) {
        this.distance = distance;
    }

    /**
     * Concatenating a SpannableString uses its toString, so this output carries only the plain
     * text and drops any styling spans.
     */
    @Override
    public String toString() {
        return "RiderScoreBean{" +
                "order_num='" + order_num + '\'' +
                ", rider_amount='" + rider_amount + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
