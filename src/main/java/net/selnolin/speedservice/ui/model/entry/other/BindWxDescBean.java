/*
 * Plain holder of four strings, title, desc, ok and cancle, each with a getter and setter and no
 * logic or defaults; any unset field stays null.
 */
package net.selnolin.speedservice.ui.model.entry.other;

/**
 * 绑定/解绑微信弹窗的文字
 */
public class BindWxDescBean {

    private String title;
    private String desc;
    private String ok;
    private String cancle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getCancle() {
        return cancle;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }
}
