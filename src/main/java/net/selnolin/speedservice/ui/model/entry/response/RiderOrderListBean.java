/*
 * Carries, in one flat object, both the group-level fields found on RiderOrderBean (date,
 * order_num and a group distance under the name distanceCount) and the per-order fields of
 * RiderOrderBean.DataBean, plus two layout ints, childIndex and topMargin. No method here derives
 * one field from another; each value is whatever the last setter call stored. Keeping the group
 * fields the same across rows that share a date is therefore up to whoever fills them.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class RiderOrderListBean {

    private String date;
    /**
     * Kept apart from distance below so a group total and a single order's distance can both live
     * in one object; in RiderOrderBean both values are named distance.
     */
    private String distanceCount;
    private String order_num;
    /**
     * A String here, unlike the int create_time in RiderOrderBean.DataBean.
     */
    private String create_time;
    private String distance;
    private String f_address;
    private String f_map_addr;
    private String month;
    private int order_id;
    private String s_address;
    private String s_map_addr;
    /**
     * childIndex and topMargin are plain ints that read 0 until set; nothing in this class reads
     * them apart from toString.
     */
    private int childIndex;
    private int topMargin;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistanceCount() {
        return distanceCount;
    }

    public void setDistanceCount(String distanceCount) {
        this.distanceCount = distanceCount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getF_address() {
        return f_address;
    }

    public void setF_address(String f_address) {
        this.f_address = f_address;
    }

    public String getF_map_addr() {
        return f_map_addr;
    }

    public void setF_map_addr(String f_map_addr) {
        this.f_map_addr = f_map_addr;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_map_addr() {
        return s_map_addr;
    }

    public void setS_map_addr(String s_map_addr) {
        this.s_map_addr = s_map_addr;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public String toString() {
        // Every field is printed, with String values single-quoted, so a null string shows as
        // 'null'.
        return "RiderOrderListBean{" +
                "date='" + date + '\'' +
                ", distanceCount='" + distanceCount + '\'' +
                ", order_num='" + order_num + '\'' +
                ", create_time='" + create_time + '\'' +
                ", distance='" + distance + '\'' +
                ", f_address='" + f_address + '\'' +
                ", f_map_addr='" + f_map_addr + '\'' +
                ", month='" + month + '\'' +
                ", order_id=" + order_id +
                ", s_address='" + s_address + '\'' +
                ", s_map_addr='" + s_map_addr + '\'' +
                ", childIndex=" + childIndex +
                ", topMargin=" + topMargin +
                '}';
    }
}
