/*
 * Holds a binding flag, 0 for no and 1 for yes per the comment, and a nickname.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class RiderBindWxBean {
    /**
     * is_bind : 0 是否绑定微信：0否、1是
     * nickname： 微信昵称
     */

    private int is_bind;
    private String nickname;

    public RiderBindWxBean() {
    }

    /**
     * Lets a caller build a bean directly, for example new RiderBindWxBean(0, null) for the
     * unbound case; the no-argument form leaves is_bind at 0 and nickname null.
     */
    public RiderBindWxBean(int is_bind, String nickname) {
        this.is_bind = is_bind;
        this.nickname = nickname;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "RiderBindWxBean{" +
                "is_bind=" + is_bind +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
