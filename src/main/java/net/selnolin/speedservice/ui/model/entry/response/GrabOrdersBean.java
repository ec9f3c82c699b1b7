/*
 * Holds one order as listed for grabbing: ids, status, sender and destination addresses with map
 * addresses and coordinates, voice note fields, times, payment state and two distance strings.
 * Identity is the order_id alone, because equals and hashCode both use it. Lists, sets and maps
 * therefore treat two beans with the same order_id as one order even when every other field
 * differs. The full constructor and the setters are two ways to fill the same fields, and neither
 * checks values.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * <p>抢单</>
 */
public class GrabOrdersBean {

        /**
         * Boxed Long, so it can be null, unlike order_id; it plays no part in equality.
         */
        private Long id;//自动增长id

        private int order_id;
        private int order_status;//订单状态

        private String f_address;//发货方地址
        private String f_map_addr;//高德地址
        private String s_address;//目的地
        private String s_map_addr;//目的地高德

        /**
         * create_time and receive_time are ints while meet_time is a String, so the three times
         * need different handling.
         */
        private int create_time;
        private String meet_time;

        /**
         * Coordinates are kept as text, so any distance or map math must parse them first, and a
         * null or malformed value fails there, not here.
         */
        private String f_lng;//发货方经度
        private String f_lat;//发货方纬度
        private String s_lng;//目的地经度
        private String s_lat;//目的地纬度

        private String note_voice;
        private String voice_addr;
        private int receive_time;
        private String f_name;
        private int order_type;

        /**
         * Only 0 and 1 are documented; nothing here rejects other values.
         */
        private int payment_status;//付款状态：0未支付 1已支付
        private int member_id;

        /**
         * Distances are strings, so sorting them numerically needs parsing first; for example, as
         * text "10" sorts before "9".
         */
        private String sfDistance;//出发距离
        private String wsDistance;


    /**
     * Arguments bind by position, and several neighbours share a type (f_lng, f_lat, s_lng and
     * s_lat are all String), so swapped arguments still compile.
     */
    public GrabOrdersBean(Long id, int order_id, int order_status,
            String f_address, String f_map_addr, String s_address,
            String s_map_addr, int create_time, String meet_time, String f_lng,
            String f_lat, String s_lng, String s_lat, String note_voice,
            String voice_addr, int receive_time, String f_name, int order_type,
            int payment_status, int member_id, String sfDistance,
            String wsDistance) {
        this.id = id;
        this.order_id = order_id;
        this.order_status = order_status;
        this.f_address = f_address;
        this.f_map_addr = f_map_addr;
        this.s_address = s_address;
        this.s_map_addr = s_map_addr;
        this.create_time = create_time;
        this.meet_time = meet_time;
        this.f_lng = f_lng;
        this.f_lat = f_lat;
        this.s_lng = s_lng;
        this.s_lat = s_lat;
        this.note_voice = note_voice;
        this.voice_addr = voice_addr;
        this.receive_time = receive_time;
        this.f_name = f_name;
        this.order_type = order_type;
        this.payment_status = payment_status;
        this.member_id = member_id;
        this.sfDistance = sfDistance;
        this.wsDistance = wsDistance;
    }

    public GrabOrdersBean() {
    }


    /**
     * Returning order_id keeps hashCode consistent with equals, so equal beans share a hash. For
     * example, two beans with order_id 42 but statuses 1 and 3 land in one HashSet slot, and the
     * second add is rejected.
     */
    @Override
    public int hashCode() {
        return order_id;
    }

    // 以订单id判断是否为同一订单
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; a subclass instance with
        // the same order_id still counts as equal.
        if (obj instanceof GrabOrdersBean) {
            GrabOrdersBean myData = (GrabOrdersBean) obj;
            return this.order_id == myData.order_id;
        }
        return false;
    }

    public int getOrder_id() {
        return order_id;
    }

    /**
     * Changing order_id on a bean already held in a HashSet or used as a HashMap key alters its
     * hash, so later lookups for it miss.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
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

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public String getF_lng() {
        return f_lng;
    }

    public void setF_lng(String f_lng) {
        this.f_lng = f_lng;
    }

    public String getF_lat() {
        return f_lat;
    }

    public void setF_lat(String f_lat) {
        this.f_lat = f_lat;
    }

    public String getS_lng() {
        return s_lng;
    }

    public void setS_lng(String s_lng) {
        this.s_lng = s_lng;
    }

    public String getS_lat() {
        return s_lat;
    }

    public void setS_lat(String s_lat) {
        this.s_lat = s_lat;
    }

    public String getNote_voice() {
        return note_voice;
    }

    public void setNote_voice(String note_voice) {
        this.note_voice = note_voice;
    }

    public String getVoice_addr() {
        return voice_addr;
    }

    public void setVoice_addr(String voice_addr) {
        this.voice_addr = voice_addr;
    }

    public int getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(int receive_time) {
        this.receive_time = receive_time;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getSfDistance() {
        return sfDistance;
    }

    public void setSfDistance(String sfDistance) {
        this.sfDistance = sfDistance;
    }

    public String getWsDistance() {
        return wsDistance;
    }

    public void setWsDistance(String wsDistance) {
        this.wsDistance = wsDistance;
    }

    /**
     * Reports id and the payment and member fields, but not sfDistance or wsDistance.
     */
    @Override
    public String toString() {
        return "GrabOrdersBean{" +
                "id=" + id +
                ", order_id=" + order_id +
                ", order_status=" + order_status +
                ", f_address='" + f_address + '\'' +
                ", f_map_addr='" + f_map_addr + '\'' +
                ", s_address='" + s_address + '\'' +
                ", s_map_addr='" + s_map_addr + '\'' +
                ", create_time=" + create_time +
                ", meet_time='" + meet_time + '\'' +
                ", f_lng='" + f_lng + '\'' +
                ", f_lat='" + f_lat + '\'' +
                ", s_lng='" + s_lng + '\'' +
                ", s_lat='" + s_lat + '\'' +
                ", note_voice='" + note_voice + '\'' +
                ", voice_addr='" + voice_addr + '\'' +
                ", receive_time=" + receive_time +
                ", f_name='" + f_name + '\'' +
                ", order_type=" + order_type +
                ", payment_status=" + payment_status +
                ", member_id=" + member_id +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPayment_status() {
        return this.payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public int getMember_id() {
        return this.member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }
}
