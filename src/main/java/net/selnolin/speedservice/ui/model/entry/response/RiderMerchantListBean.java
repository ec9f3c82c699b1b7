/*
 * Flat row that merges a merchant month group's summary (date, mem_num, consume, recharge) with
 * one entry's fields, all held as strings, plus three layout fields. Every value starts as null, 0
 * or false and is set only through the setters. In place of the entry's numeric type it holds
 * typeDesc, which the row's builder supplies.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 我的商户展开后的一行(带分组信息)
 */
public class RiderMerchantListBean {
    private String date;
    private String mem_num;
    private String consume;
    private String recharge;
    private String name;
    private String member_id;
    private String order_id;
    private String amount;
    /**
     * A String here, while RiderMerchantBean.DataBean holds mer_time as an int.
     */
    private String mer_time;
    /**
     * Takes the place of the numeric type; this class never derives it and only stores what is
     * set.
     */
    private String typeDesc;

    /**
     * childIndex, isGroupLast and bottomMargin are layout values not taken from the entry. They
     * default to 0, false and 0.
     */
    private int childIndex;
    private boolean isGroupLast;
    private int bottomMargin;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMem_num() {
        return mem_num;
    }

    public void setMem_num(String mem_num) {
        this.mem_num = mem_num;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMer_time() {
        return mer_time;
    }

    public void setMer_time(String mer_time) {
        this.mer_time = mer_time;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setGroupLast(boolean groupLast) {
        isGroupLast = groupLast;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
