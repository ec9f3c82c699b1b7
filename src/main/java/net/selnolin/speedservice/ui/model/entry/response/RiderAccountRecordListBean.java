/*
 * Flat row that merges a month group's summary (date, income, expense) with one record's fields,
 * all held as strings, plus three layout fields. Every field starts at its default (null, 0 or
 * false) and is filled only through setters, so whoever builds the rows must copy both the group
 * values and the record values into each one.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 账户往来记录展开后的一行(带分组信息)
 */
public class RiderAccountRecordListBean {
    private String date;
    private String income;
    private String expense;
    private String order_id;
    /**
     * A String here, whereas RiderAccountRecordBean.DataBean holds log_type as an int; for
     * example, a record with log_type 1 must be stored as "1".
     */
    private String log_type;
    private String cash;
    private String order_amount;
    /**
     * Likewise a String here, while the grouped record holds create_time as an int.
     */
    private String create_time;
    private String month;
    private String rider_id;

    /**
     * childIndex, isGroupLast and bottomMargin do not come from the record itself. They default to
     * 0, false and 0 until their setters are called.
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

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRider_id(String rider_id) {
        this.rider_id = rider_id;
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
