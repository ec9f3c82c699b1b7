/*
 * One month group of payment records: date and all_amount summarise the month and data lists its
 * entries. Every field is read-only.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

/**
 * 应交记录，按月分组：all_amount 当月合计，data 当月明细
 */
public class RiderPayRecordBean {

    private String date;
    private String all_amount;
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public String getAll_amount() {
        return all_amount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * money_type 1 余额、2 微信、3 支付宝
     */
    public static class DataBean {
        private int rider_money_id;
        /**
         * create_time and rider_money_id are ints, while amount is a String.
         */
        private int create_time;
        private String amount;
        /**
         * An int code whose known values are listed on DataBean; this class does not interpret
         * other values.
         */
        private int money_type;
        private String month;

        public int getRider_money_id() {
            return rider_money_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }

        public int getMoney_type() {
            return money_type;
        }

        public String getMonth() {
            return month;
        }
    }
}
