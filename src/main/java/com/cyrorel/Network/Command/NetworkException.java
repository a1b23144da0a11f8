/*
 * Carries one of three numeric failure codes along with a message. Callers and tests branch on
 * getErrorCode, and NetworkService reports every transport failure as ERROR_CONNECTION.
 */
package com.cyrorel.Network.Command;

/**
 * Failure of a network command: building the request, reading the reply, or reaching the server.
 */
public class NetworkException extends Exception {
	public static final int ERROR_REQUEST_DATA = 1;
	public static final int ERROR_RESPONSE_DATA = 2;
	public static final int ERROR_CONNECTION = 3;

	private int errorCode;

	public NetworkException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
