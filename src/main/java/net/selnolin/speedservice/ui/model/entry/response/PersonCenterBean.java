/*
 * Holds a rider's profile and performance summary: nickname, phone, avatar, id, balance, partner
 * flag and rank, three rating values, and order count, amount and distance totals for the month
 * and the day. Money, counts and distances are kept as strings, while ratings, ids, flags and rank
 * are ints. The object only stores values, and toString prints all sixteen fields.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * <p>骑手端个人信息</>
 */

public class PersonCenterBean {

    private String rid_nickname;//昵称
    private String mobile;
    private String rid_head;//头像
    private int rider_id;//id
    /**
     * The balance is text, so arithmetic or comparison needs parsing first; string comparison also
     * misorders values, for example "9.00" sorts after "10.00".
     */
    private String money;//余额
    /**
     * An int flag whose values are not defined here; a fresh instance holds 0.
     */
    private int is_partners;//是否是合伙人
    /**
     * Ratings are ints, so a rate such as 97.5 cannot be held and must arrive already rounded; the
     * three are stored independently, and nothing makes them sum to any total.
     */
    private int good_score;//好评率
    private int mid_score;//中评率
    private int bad_score;//差评率
    /**
     * Monthly and daily totals are strings stored as given; for example, month_order_num may be
     * "80" while today_order_num is "3", with no check that the day fits within the month.
     */
    private String month_order_num;//本月总订单量
    private String month_rider_amount;//本月总金额
    private String month_distance;//本月总里程
    private String today_rider_amount;//本日总金额
    private String today_order_num;//本日总单数
    private String today_distance;//本日总里程
    /**
     * Its getter and setter sit after toString, but toString already includes it as the last
     * field.
     */
    private int partner_rank;//合伙人名次

    public String getRid_nickname() {
        return rid_nickname;
    }

    public void setRid_nickname(String rid_nickname) {
        this.rid_nickname = rid_nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRid_head() {
        return rid_head;
    }

    public void setRid_head(String rid_head) {
        this.rid_head = rid_head;
    }

    public int getRider_id() {
        return rider_id;
    }

    public void setRider_id(int rider_id) {
        this.rider_id = rider_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_partners() {
        return is_partners;
    }

    public void setIs_partners(int is_partners) {
        this.is_partners = is_partners;
    }

    public int getGood_score() {
        return good_score;
    }

    public void setGood_score(int good_score) {
        this.good_score = good_score;
    }

    public int getMid_score() {
        return mid_score;
    }

    public void setMid_score(int mid_score) {
        this.mid_score = mid_score;
    }

    public int getBad_score() {
        return bad_score;
    }

    public void setBad_score(int bad_score) {
        this.bad_score = bad_score;
    }

    public String getMonth_order_num() {
        return month_order_num;
    }

    public void setMonth_order_num(String month_order_num) {
        this.month_order_num = month_order_num;
    }

    public String getMonth_rider_amount() {
        return month_rider_amount;
    }

    public void setMonth_rider_amount(String month_rider_amount) {
        this.month_rider_amount = month_rider_amount;
    }

    public String getMonth_distance() {
        return month_distance;
    }

    public void setMonth_distance(String month_distance) {
        this.month_distance = month_distance;
    }

    public String getToday_rider_amount() {
        return today_rider_amount;
    }

    public void setToday_rider_amount(String today_rider_amount) {
        this.today_rider_amount = today_rider_amount;
    }

    public String getToday_order_num() {
        return today_order_num;
    }

    public void setToday_order_num(String today_order_num) {
        this.today_order_num = today_order_num;
    }

    public String getToday_distance() {
        return today_distance;
    }

    public void setToday_distance(String today_distance) {
        this.today_distance = today_distance;
    }

    @Override
    public String toString() {
        return "PersonCenterBean{" +
                "rid_nickname='" + rid_nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", rid_head='" + rid_head + '\'' +
                ", rider_id=" + rider_id +
                ", money='" + money + '\'' +
                ", is_partners=" + is_partners +
                ", good_score=" + good_score +
                ", mid_score=" + mid_score +
                ", bad_score=" + bad_score +
                ", month_order_num='" + month_order_num + '\'' +
                ", month_rider_amount='" + month_rider_amount + '\'' +
                ", month_distance='" + month_distance + '\'' +
                ", today_rider_amount='" + today_rider_amount + '\'' +
                ", today_order_num='" + today_order_num + '\'' +
                ", today_distance='" + today_distance + '\'' +
                ", partner_rank=" + partner_rank +
                '}';
    }

    public int getPartner_rank() {
        return partner_rank;
    }

    public void setPartner_rank(int partner_rank) {
        this.partner_rank = partner_rank;
    }
}
