/*
 * Computes the great-circle distance between two points given in degrees of latitude and
 * longitude.
 */
package net.selnolin.mobile.lib_common.location;

/**
 * 经纬度计算
 */
public class LocationHelper {

    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * 两点间的球面距离（haversine），单位 km
     */
    public static double getDistanseKM(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // atan2 turns the haversine term a into the central angle. Example: from (0, 0) to (0, 1)
        // the result is 6371 × π / 180, about 111.19 km.
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
