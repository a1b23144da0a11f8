/*
 * Opens a new HTTP connection for each call, sends one request and returns the whole reply body as
 * a string.
 */
package com.cyrorel.Network;

import com.cyrorel.Network.Command.NetworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a command's JSON text to the server and returns the reply's text.
 */
public class NetworkService {
	private String url;

	public NetworkService(String url) {
		this.url = url;
	}

	public String sendData(String data) throws NetworkException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Waits at most 10000 ms to connect and 30000 ms between reads. A timeout arrives as
			// an IOException and so becomes ERROR_CONNECTION.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();
			// Any status other than 200 is reported before the body is read. This NetworkException
			// is not an IOException, so it passes the catch below unchanged.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new NetworkException(NetworkException.ERROR_CONNECTION,
						"HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Copies the body in 4096-byte chunks until read returns -1. All bytes are then
			// decoded at once, so a multi-byte UTF-8 character split across two chunks stays
			// whole.
			while ((count = in.read(buffer)) != -1) {
				reply.write(buffer, 0, count);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (IOException e) {
			throw new NetworkException(NetworkException.ERROR_CONNECTION, e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
