/*
 * Site record with a read-only id and name plus a mutable checked flag. The flag starts false and
 * changes only through setChecked.
 */
package net.selnolin.speedservice.ui.model.entry.response;

/**
 * 已开通的站点，checked 只在本地记录选中状态
 */
public class OpenedSiteBean {

    private String site_id;
    private String site_name;
    private boolean checked;

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
