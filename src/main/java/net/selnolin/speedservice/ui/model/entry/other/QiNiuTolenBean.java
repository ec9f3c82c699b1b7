/*
 * Holds one image-upload token string, with a getter, a setter and a toString for logging; the
 * field stays null until it is set.
 */
package net.selnolin.speedservice.ui.model.entry.other;

/**
 *  上传图片用的token
 */
public class QiNiuTolenBean {


    public String getImgtoken() {
        return imgtoken;
    }

    public void setImgtoken(String imgtoken) {
        this.imgtoken = imgtoken;
    }

    private String imgtoken;

    @Override
    public String toString() {
        return "QiNiuTolenBean{" +
                "imgtoken='" + imgtoken + '\'' +
                '}';
    }
}
