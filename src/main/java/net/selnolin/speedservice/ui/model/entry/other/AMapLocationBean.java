/*
 * Carries one location result as a Parcelable so it can cross Android component boundaries: city,
 * province, country and city code names, the lgt and lat doubles, and two time strings.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must change together.
 * Plain getters and setters fill the object after the no-argument constructor.
 */
package net.selnolin.speedservice.ui.model.entry.other;

import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocationBean implements Parcelable {

    private String cityName;
    private double lgt;
    private double lat;
    private String proviceName;
    private String cityCode;

    private String countryName;
    private String locationTime;//高德获取地址时的时间
    private String locationReqTime;//发起定位的时间

    public AMapLocationBean() {
    }

    /**
     * A Parcel is read by position, not by name, so this sequence must match writeToParcel
     * exactly; for example, swapping lgt and lat here would silently exchange the two doubles.
     */
    protected AMapLocationBean(Parcel in) {
        cityName = in.readString();
        lgt = in.readDouble();
        lat = in.readDouble();
        proviceName = in.readString();
        cityCode = in.readString();
        countryName = in.readString();
        locationTime = in.readString();
        locationReqTime = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<AMapLocationBean> CREATOR = new Creator<AMapLocationBean>() {
        @Override
        public AMapLocationBean createFromParcel(Parcel in) {
            return new AMapLocationBean(in);
        }

        @Override
        public AMapLocationBean[] newArray(int size) {
            return new AMapLocationBean[size];
        }
    };

    /**
     * Null strings are written as null and read back as null by readString, so unset fields
     * survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeDouble(lgt);
        dest.writeDouble(lat);
        dest.writeString(proviceName);
        dest.writeString(cityCode);
        dest.writeString(countryName);
        dest.writeString(locationTime);
        dest.writeString(locationReqTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLgt() {
        return lgt;
    }

    public void setLgt(double lgt) {
        this.lgt = lgt;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocationReqTime() {
        return locationReqTime;
    }

    public void setLocationReqTime(String locationReqTime) {
        this.locationReqTime = locationReqTime;
    }

    @Override
    public String toString() {
        return "AMapLocationBean{" +
                "cityName='" + cityName + '\'' +
                ", lgt=" + lgt +
                ", lat=" + lat +
                ", proviceName='" + proviceName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", locationTime='" + locationTime + '\'' +
                ", locationReqTime='" + locationReqTime + '\'' +
                '}';
    }
}
