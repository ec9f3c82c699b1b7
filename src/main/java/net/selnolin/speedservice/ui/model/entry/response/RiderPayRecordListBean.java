/*
 * Holds one pay-record row in flat form: a group-level all_amount and date, the record's own id,
 * create_time, amount, money_type and month, and the same three layout values used by
 * RiderPartnerListBean. The amounts and times are strings, so nothing here does arithmetic or date
 * handling; the class only stores values and prints them.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class RiderPayRecordListBean {
    /**
     * all_amount and amount are text, so they have to be parsed before they can be compared or
     * summed; a non-numeric string fails at that parse, not here.
     */
    private String all_amount;
    private String date;
    private int rider_money_id;
    private String create_time;
    private String amount;
    private String money_type;
    private String month;

    /**
     * Layout values that default to 0, false and 0; the bean never derives them from the record
     * fields.
     */
    private int childIndex;
    private boolean isGroupLast;
    private int bottomMargin;

    public String getAll_amount() {
        return all_amount;
    }

    public void setAll_amount(String all_amount) {
        this.all_amount = all_amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRider_money_id() {
        return rider_money_id;
    }

    public void setRider_money_id(int rider_money_id) {
        this.rider_money_id = rider_money_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Same accessor shape as RiderPartnerListBean: bean tools see a boolean property named
     * groupLast.
     */
    public boolean isGroupLast() {
        return isGroupLast;
    }

    public void setGroupLast(boolean groupLast) {
        isGroupLast = groupLast;
    }

    @Override
    public String toString() {
        return "RiderPayRecordListBean{" +
                "all_amount='" + all_amount + '\'' +
                ", date='" + date + '\'' +
                ", rider_money_id=" + rider_money_id +
                ", create_time='" + create_time + '\'' +
                ", amount='" + amount + '\'' +
                ", money_type='" + money_type + '\'' +
                ", month='" + month + '\'' +
                ", childIndex=" + childIndex +
                ", isGroupLast=" + isGroupLast +
                ", bottomMargin=" + bottomMargin +
                '}';
    }
}
