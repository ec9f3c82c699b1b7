/*
 * Encodes a latitude/longitude pair as a 12-character geohash: 60 bits made by repeatedly halving
 * the coordinate ranges, longitude first, packed five bits per base32 character.
 */
package net.selnolin.speedservice.utils;

/**
 * GeoHash 编码：经纬度按二分交替编码为 base32 字符串，位数越多范围越小
 */
public class GeoHash {
    private static final char[] BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int PRECISION = 12; // 默认12位

    public static String encode(double latitude, double longitude) {
        double[] latRange = {-90, 90};
        double[] lngRange = {-180, 180};
        StringBuilder geoHash = new StringBuilder();
        boolean isLng = true; // 第一位是经度
        int bit = 0;
        int ch = 0;
        while (geoHash.length() < PRECISION) {
            double[] range = isLng ? lngRange : latRange;
            double value = isLng ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            // A value exactly on mid goes to the upper half, and out-of-range input just keeps
            // choosing one side; for (0, 0) the first bits are 1,1,0,0,0, so ch is 24 and the
            // first character is 's'.
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            isLng = !isLng;
            if (++bit == 5) {
                geoHash.append(BASE32[ch]);
                bit = 0;
                ch = 0;
            }
        }
        return geoHash.toString();
    }
}
