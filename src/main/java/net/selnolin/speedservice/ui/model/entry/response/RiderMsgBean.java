/*
 * Message record whose fields are all read-only except is_read, which setIs_read can change
 * locally, for example from 0 to a non-zero value.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 骑手消息，is_read 0 未读
 */
public class RiderMsgBean {

    private int info_id;
    private String information_name;
    private String content;
    /**
     * create_time is an int, unlike the string fields around it.
     */
    private int create_time;
    private String head_img;
    private int is_read;

    public int getInfo_id() {
        return info_id;
    }

    public String getInformation_name() {
        return information_name;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
