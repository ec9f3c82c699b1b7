/*
 * One month group of merchant activity: four read-only summary strings plus a list of DataBean
 * entries, none with setters.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

/**
 * 我的商户，按月分组：mem_num 商户数，consume 消费，recharge 充值，data 当月明细
 */
public class RiderMerchantBean {

    private String date;
    private String mem_num;
    private String consume;
    private String recharge;
    /**
     * No default is assigned, so data stays null until populated.
     */
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public String getMem_num() {
        return mem_num;
    }

    public String getConsume() {
        return consume;
    }

    public String getRecharge() {
        return recharge;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type 0 消费、1 充值
     */
    public static class DataBean {
        private String name;
        private String member_id;
        private String order_id;
        private String amount;
        /**
         * mer_time is an int here but a String in RiderMerchantListBean, so building a row needs a
         * conversion.
         */
        private int mer_time;
        /**
         * RiderMerchantListBean has no numeric type field; it carries a typeDesc string instead,
         * which has to be derived from this value when a row is built.
         */
        private int type;

        public String getName() {
            return name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getAmount() {
            return amount;
        }

        public int getMer_time() {
            return mer_time;
        }

        public int getType() {
            return type;
        }
    }
}
