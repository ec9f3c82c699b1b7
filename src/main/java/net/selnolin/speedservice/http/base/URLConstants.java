/*
 * Server addresses: the MQTT broker, the base URL for HTTP API calls, and the image host prefix.
 */
package net.selnolin.speedservice.http.base;

/**
 * @功能描述: 访问的url 地址相关
 */

public class URLConstants {

    public static final String MQTT_URL = "tcp://mqtt.delivery.example:1883";


    public static String BASE_URL = "http://delivery.example/";

    public static final String USER_BASE_IMG_BIG = "https://media.delivery.example/";

}
