/*
 * Flattens RiderPartnerBean into one row type: each object carries the outer bean's summary
 * counters and date together with the fields of one RiderPartnerBean.DataBean row, plus three
 * layout values, childIndex, isGroupLast and bottomMargin. Nothing here copies between the two
 * shapes or computes the layout values; they hold whatever the setters last received. Every row
 * repeats the summary counters, so rows built from the same summary match only if the filler sets
 * them all alike.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class RiderPartnerListBean {
    private int add_member_num;
    private int add_order_num;
    private int add_partner;
    private int all_member;
    private int all_partner;
    private String date;
    /**
     * member_num and order_num stay Strings as in the DataBean rows, while add_member_num and
     * add_order_num above are ints.
     */
    private String member_num;
    private String mobile;
    private String order_num;
    private int partner_id;
    private String partner_name;
    private int partner_rank;
    private String staff_head;
    /**
     * childIndex, isGroupLast and bottomMargin default to 0, false and 0; only their getters,
     * setters and toString touch them in this class.
     */
    private int childIndex;
    private boolean isGroupLast;
    private int bottomMargin;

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

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    /**
     * The accessor pair follows bean naming for a boolean property called groupLast, so bean-style
     * tools see groupLast, while toString prints the field name isGroupLast.
     */
    public boolean isGroupLast() {
        return isGroupLast;
    }

    /**
     * The parameter is named groupLast, so the plain assignment below reaches the field without a
     * this prefix.
     */
    public void setGroupLast(boolean groupLast) {
        isGroupLast = groupLast;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order; null strings show as 'null'.
        return "RiderPartnerListBean{" +
                "add_member_num=" + add_member_num +
                ", add_order_num=" + add_order_num +
                ", add_partner=" + add_partner +
                ", all_member=" + all_member +
                ", all_partner=" + all_partner +
                ", date='" + date + '\'' +
                ", member_num='" + member_num + '\'' +
                ", mobile='" + mobile + '\'' +
                ", order_num='" + order_num + '\'' +
                ", partner_id=" + partner_id +
                ", partner_name='" + partner_name + '\'' +
                ", partner_rank=" + partner_rank +
                ", staff_head='" + staff_head + '\'' +
                ", childIndex=" + childIndex +
                ", isGroupLast=" + isGroupLast +
                ", bottomMargin=" + bottomMargin +
                '}';
    }
}
