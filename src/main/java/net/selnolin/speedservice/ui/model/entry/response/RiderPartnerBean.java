/*
 * Holds a partner summary: five int counters (add_member_num, add_order_num, add_partner,
 * all_member, all_partner), a date string, and a list of per-partner DataBean rows. It only stores
 * what the setters receive, with no validation; ints default to 0, and the strings and the list
 * default to null. Neither this class nor DataBean overrides toString, so printing either gives
 * Object's class-name-and-hash form rather than the field values.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

public class RiderPartnerBean {
    private int add_member_num;
    private int add_order_num;
    private int add_partner;
    private int all_member;
    private int all_partner;
    private String date;
    /**
     * setData keeps the caller's list reference rather than a copy, so changes made to that list
     * after the call are visible through getData.
     */
    private List<DataBean> data;

    public int getAdd_member_num() {
        return add_member_num;
    }

    public void setAdd_member_num(int add_member_num) {
        this.add_member_num = add_member_num;
    }

    public int getAdd_order_num() {
        return add_order_num;
    }

    public void setAdd_order_num(int add_order_num) {
        this.add_order_num = add_order_num;
    }

    public int getAdd_partner() {
        return add_partner;
    }

    public void setAdd_partner(int add_partner) {
        this.add_partner = add_partner;
    }

    public int getAll_member() {
        return all_member;
    }

    public void setAll_member(int all_member) {
        this.all_member = all_member;
    }

    public int getAll_partner() {
        return all_partner;
    }

    public void setAll_partner(int all_partner) {
        this.all_partner = all_partner;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String date;
        /**
         * member_num and order_num are Strings on each row, although the summary counters above
         * are ints, so adding row values into a counter needs parsing, and Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private String member_num;
        private String mobile;
        private String order_num;
        private int partner_id;
        private String partner_name;
        /**
         * partner_rank is a bare int; no range or meaning is enforced here.
         */
        private int partner_rank;
        private String staff_head;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(int partner_id) {
            this.partner_id = partner_id;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public int getPartner_rank() {
            return partner_rank;
        }

        public void setPartner_rank(int partner_rank) {
            this.partner_rank = partner_rank;
        }

        public String getStaff_head() {
            return staff_head;
        }

        public void setStaff_head(String staff_head) {
            this.staff_head = staff_head;
        }
    }
}
