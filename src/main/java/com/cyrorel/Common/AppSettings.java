/*
 * Static connection settings: the servlet URL plus the MQTT broker host and port.
 */
package com.cyrorel.Common;

public class AppSettings {
	public static String SERVER_URL = "http://203.0.113.10:9988/KDServer/GunServlet";
	public final static String MQTT_BROKER = "203.0.113.10";
	public final static int MQTT_PORT = 61618;
}
