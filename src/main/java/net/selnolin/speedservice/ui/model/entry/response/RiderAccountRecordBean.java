/*
 * One month group of account records: three read-only summary strings plus a list of per-record
 * DataBean entries, none of which has a setter.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

/**
 * 账户往来记录，按月分组：date 月份，income/expense 月收支，data 当月明细
 */
public class RiderAccountRecordBean {

    private String date;
    private String income;
    private String expense;
    /**
     * No default is assigned, so data stays null until populated.
     */
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * log_type 0 订单收入、1 提现
     */
    public static class DataBean {
        private String order_id;
        /**
         * log_type is an int here but a String in RiderAccountRecordListBean, so copying a record
         * into a row needs a conversion.
         */
        private int log_type;
        private String cash;
        private String order_amount;
        /**
         * create_time is also an int, while the amounts beside it are strings.
         */
        private int create_time;
        private String month;
        private String rider_id;

        public String getOrder_id() {
            return order_id;
        }

        public int getLog_type() {
            return log_type;
        }

        public String getCash() {
            return cash;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getMonth() {
            return month;
        }

        public String getRider_id() {
            return rider_id;
        }
    }
}
