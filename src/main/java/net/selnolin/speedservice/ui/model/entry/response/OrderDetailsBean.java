/*
 * Holds the full detail of one order: sender and receiver names, phones, addresses, map addresses
 * and coordinates, plus amount, status, type, payment state, notes with image and voice
 * references, times and a list of goods types. It only stores values; nothing here validates or
 * converts them. Unlike GrabOrdersBean it overrides neither equals nor hashCode, so two instances
 * are equal only when they are the same object.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

/**
 *  【获取订单详情】
 */
public class OrderDetailsBean {


    /**
     * Both times are plain ints with no unit recorded here, so they need conversion before
     * display.
     */
    private int create_time;//订单创建时间
    private int estimated_time;//预计时间
    private String f_address;//客户地址
    /**
     * Coordinates are strings; parse them before any map math, where a null or non-numeric value
     * will fail.
     */
    private String f_lat;//发货纬度
    private String f_lng;//发货经度
    private String f_map_addr;//发货高德地址
    private String f_mobile;//发件人电话
    private String f_name;//发件人名字
    private String note;//订单说明
    private String note_img;//骑手端看的 收货方图片地址
    private String note_voice;
    /**
     * The amount stays text, for example "12.50", so converting it to a number is left to the
     * reader.
     */
    private String order_amount;//订单金额
    private int order_id;//订单id
    private int order_status;//订单状态
    private int order_type;//订单类型
    /**
     * Only 0 and 1 are documented; any other value is stored unchanged.
     */
    private int payment_status;//付款状态：0未支付 1已支付
    private int member_id;//发件人id
    private String s_address;//收件人地址
    private String s_lat;//收件人纬度
    private String s_lng;//收件人经度
    private String s_map_addr;//收件人高德地址
    private String s_mobile;//收件人电话
    private String s_name;//收件人名字
    private String voice_addr;//语音地址
    /**
     * Null until set. The getter hands out this same list, so changes made through it alter the
     * bean, and toString prints it with List.toString, for example [a, b].
     */
    private List<String> goods_type;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getEstimated_time() {
        return estimated_time;
    }

    public void setEstimated_time(int estimated_time) {
        this.estimated_time = estimated_time;
    }

    public String getF_address() {
        return f_address;
    }

    public void setF_address(String f_address) {
        this.f_address = f_address;
    }

    public String getF_lat() {
        return f_lat;
    }

    public void setF_lat(String f_lat) {
        this.f_lat = f_lat;
    }

    public String getF_lng() {
        return f_lng;
    }

    public void setF_lng(String f_lng) {
        this.f_lng = f_lng;
    }

    public String getF_map_addr() {
        return f_map_addr;
    }

    public void setF_map_addr(String f_map_addr) {
        this.f_map_addr = f_map_addr;
    }

    public String getF_mobile() {
        return f_mobile;
    }

    public void setF_mobile(String f_mobile) {
        this.f_mobile = f_mobile;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote_img() {
        return note_img;
    }

    public void setNote_img(String note_img) {
        this.note_img = note_img;
    }

    public String getNote_voice() {
        return note_voice;
    }

    public void setNote_voice(String note_voice) {
        this.note_voice = note_voice;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_lat() {
        return s_lat;
    }

    public void setS_lat(String s_lat) {
        this.s_lat = s_lat;
    }

    public String getS_lng() {
        return s_lng;
    }

    public void setS_lng(String s_lng) {
        this.s_lng = s_lng;
    }

    public String getS_map_addr() {
        return s_map_addr;
    }

    public void setS_map_addr(String s_map_addr) {
        this.s_map_addr = s_map_addr;
    }

    public String getS_mobile() {
        return s_mobile;
    }

    public void setS_mobile(String s_mobile) {
        this.s_mobile = s_mobile;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getVoice_addr() {
        return voice_addr;
    }

    public void setVoice_addr(String voice_addr) {
        this.voice_addr = voice_addr;
    }

    public List<String> getGoods_type() {
        return goods_type;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes by the caller show
     * up here.
     */
    public void setGoods_type(List<String> goods_type) {
        this.goods_type = goods_type;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    /**
     * Prints all 25 fields in declaration order; strings are quoted, while numbers and the list
     * are not.
     */
    @Override
    public String toString() {
        return "OrderDetailsBean{" +
                "create_time=" + create_time +
                ", estimated_time=" + estimated_time +
                ", f_address='" + f_address + '\'' +
                ", f_lat='" + f_lat + '\'' +
                ", f_lng='" + f_lng + '\'' +
                ", f_map_addr='" + f_map_addr + '\'' +
                ", f_mobile='" + f_mobile + '\'' +
                ", f_name='" + f_name + '\'' +
                ", note='" + note + '\'' +
                ", note_img='" + note_img + '\'' +
                ", note_voice='" + note_voice + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", order_id=" + order_id +
                ", order_status=" + order_status +
                ", order_type=" + order_type +
                ", payment_status=" + payment_status +
                ", member_id=" + member_id +
                ", s_address='" + s_address + '\'' +
                ", s_lat='" + s_lat + '\'' +
                ", s_lng='" + s_lng + '\'' +
                ", s_map_addr='" + s_map_addr + '\'' +
                ", s_mobile='" + s_mobile + '\'' +
                ", s_name='" + s_name + '\'' +
                ", voice_addr='" + voice_addr + '\'' +
                ", goods_type=" + goods_type +
                '}';
    }
}
