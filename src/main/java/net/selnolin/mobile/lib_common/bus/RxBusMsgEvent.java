/*
 * A mutable event object pairing a payload of any type with a text message, a tag and an integer
 * code; fields are filled through a constructor or setters and read back by getters, and toString
 * prints all four.
 */
package net.selnolin.mobile.lib_common.bus;

public class RxBusMsgEvent<T> {
    private T data;
    private String msg;
    private String tag;

    private int sendCode;

    /**
     * Leaves every field at its default: null references and a sendCode of 0.
     */
    public RxBusMsgEvent() {
    }

    /**
     * Leaves msg null; the four-argument constructor or setMsg fills it.
     */
    public RxBusMsgEvent(T data, String tag, int sendCode) {
        this.data = data;

        this.tag = tag;
        this.sendCode = sendCode;
    }

    public RxBusMsgEvent(T data, String msg, String tag, int sendCode) {
        this.data = data;

        this.msg = msg;
        this.tag = tag;
        this.sendCode = sendCode;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setSendCode(int sendCode) {
        this.sendCode = sendCode;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }


    public int getSendCode() {
        return sendCode;
    }

    @Override
    public String toString() {
        return "RxBusMsgEvent{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", tag='" + tag + '\'' +
                ", sendCode=" + sendCode +
                '}';
    }
}
