/*
 * Holds the login result (rider id, nickname, user token, site id and rider_public_topic) and
 * implements Android's Parcelable so it can be passed between components. writeToParcel and the
 * protected Parcel constructor must write and read the fields in the same order and types. CREATOR
 * is the entry point Android uses to rebuild instances, and the protected constructor is the only
 * constructor the class declares.
 */
package net.selnolin.speedservice.ui.model.entry.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserLoginBean implements Parcelable {


    /**
     * Gson maps the JSON key rider_id onto this field; without the annotation Gson would look for
     * a key named rid_id.
     */
    @SerializedName("rider_id")
    private int rid_id;
    private String rid_nickname;
    private String user_token;
    private int site_id;


    private String rider_public_topic;

    /**
     * Reads int, String, String, int, String, matching writeToParcel; adding a field to one method
     * but not the other shifts every later read, so site_id would be read from bytes meant for
     * another field.
     */
    protected UserLoginBean(Parcel in) {
        rid_id = in.readInt();
        rid_nickname = in.readString();
        user_token = in.readString();
        site_id = in.readInt();
        rider_public_topic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rid_id);
        dest.writeString(rid_nickname);
        dest.writeString(user_token);
        dest.writeInt(site_id);
        dest.writeString(rider_public_topic);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UserLoginBean> CREATOR = new Creator<UserLoginBean>() {
        @Override
        public UserLoginBean createFromParcel(Parcel in) {
            return new UserLoginBean(in);
        }

        @Override
        public UserLoginBean[] newArray(int size) {
            return new UserLoginBean[size];
        }
    };

    public int getRid_id() {
        return rid_id;
    }

    public void setRid_id(int rid_id) {
        this.rid_id = rid_id;
    }

    public String getRid_nickname() {
        return rid_nickname;
    }

    public void setRid_nickname(String rid_nickname) {
        this.rid_nickname = rid_nickname;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    @Override
    public String toString() {
        return "UserLoginBean{" +
                "rid_id=" + rid_id +
                ", rid_nickname='" + rid_nickname + '\'' +
                ", user_token='" + user_token + '\'' +
                ", site_id=" + site_id +
                '}';
    }

    public String getRider_public_topic() {
        return rider_public_topic;
    }

    public void setRider_public_topic(String rider_public_topic) {
        this.rider_public_topic = rider_public_topic;
    }
}
