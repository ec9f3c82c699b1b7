/*
 * Read-only update info with string fields and an int status. Values of status other than 0 or 1
 * are not interpreted here.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 版本更新信息，status 0 可选更新、1 强制更新
 */
public class UpdateVersionBean {

    private String version;
    private int status;
    private String title;
    private String detail;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
