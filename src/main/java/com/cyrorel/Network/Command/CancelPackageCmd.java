/*
 * Asks the server to cancel a package by its id. Only after a successful reply does it set that
 * PackageItem's local state to 0.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelPackageCmd extends PackageCmd {

	public CancelPackageCmd(PackageItem packageItem) {
		super(packageItem);
	}

	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.CANCEL_PACKAGE_CMD);
			data.put("id", getPackageItem().getId());
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_REQUEST_DATA,
					e.getMessage());
		}
		return data.toString();
	}

	@Override
	protected boolean parseData(String responseData) throws NetworkException {
		try {
			JSONObject data = new JSONObject(responseData);
			long resultCode = data.getLong(NetworkSettings.RESULT_CODE);
			// A failure code, or a missing resultCode, throws NetworkException with
			// ERROR_RESPONSE_DATA and leaves the package state as it was.
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				throw new NetworkException(
						NetworkException.ERROR_RESPONSE_DATA, "Data error!");
			}

			// The new state is written locally and is not read from the reply.
			getPackageItem().setState(0);

			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
	}
}
