/*
 * Holds one group of rider orders: group-level date, distance and order_num strings plus a list of
 * per-order DataBean entries in data. Instances are plain mutable holders: every field starts as
 * null, or 0 for the ints in DataBean, and changes only through the setters, with no checks or
 * conversion. toString on the outer bean prints data through List.toString, which calls
 * DataBean.toString for each element, so one call renders the whole group.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import java.util.List;

public class RiderOrderBean {
    private String date;
    private String distance;
    private String order_num;
    /**
     * setData stores the list reference it is given, so later changes the caller makes through
     * that reference show up here; a null list stays null and prints as data=null.
     */
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RiderOrderBean{" +
                "date='" + date + '\'' +
                ", distance='" + distance + '\'' +
                ", order_num='" + order_num + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * create_time is an int here, while RiderOrderListBean keeps create_time as a String, so
         * copying a value between the two needs an explicit conversion such as String.valueOf.
         */
        private int create_time;
        private String distance;
        private String f_address;
        private String f_map_addr;
        private String month;
        private int order_id;
        private String s_address;
        private String s_map_addr;

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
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

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not, so an unset address prints as
            // f_address='null' and an unset order_id as order_id=0.
            return "DataBean{" +
                    "create_time=" + create_time +
                    ", distance='" + distance + '\'' +
                    ", f_address='" + f_address + '\'' +
                    ", f_map_addr='" + f_map_addr + '\'' +
                    ", month='" + month + '\'' +
                    ", order_id=" + order_id +
                    ", s_address='" + s_address + '\'' +
                    ", s_map_addr='" + s_map_addr + '\'' +
                    '}';
        }
    }
}
