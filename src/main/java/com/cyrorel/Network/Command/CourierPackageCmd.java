/*
 * Shared request and reply handling for courier package actions. prepareData sends the package id,
 * the GunUser id, the action, the process code and the description under the subclass's request
 * type. parseData checks the result code and, only on success, writes the subclass's
 * getChangedState value into the PackageItem.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CourierPackageCmd extends PackageCmd {
	private GunUser gunUser;
	private int action;
	private int processCode;
	private String description;

	protected CourierPackageCmd(PackageItem packageItem, GunUser gunUser, int action, int processCode, String description) {
		super(packageItem);
		this.gunUser = gunUser;
		this.action = action;
		this.processCode = processCode;
		this.description = description;
	}

	protected int getAction() {
		return action;
	}

	protected abstract String getRequestType();
	
	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE, this.getRequestType());
			data.put("packageId", getPackageItem().getId());
			// gunUser must not be null here: a null throws NullPointerException, which the
			// JSONException handler does not catch.
			data.put("userId", gunUser.getId());
			data.put("action", this.action);
			data.put("processCode", this.processCode);
			data.put("description", this.description);
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_REQUEST_DATA,
					e.getMessage());
		}
		return data.toString();
	}
	
	/**
	 * Called only after a successful reply. It may depend on getAction, and its value is never
	 * applied when the server reports failure.
	 */
	protected abstract int getChangedState();

	@Override
	protected boolean parseData(String responseData) throws NetworkException {
		try {
			JSONObject data = new JSONObject(responseData);
			long resultCode = data.getLong(NetworkSettings.RESULT_CODE);
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				throw new NetworkException(
						NetworkException.ERROR_RESPONSE_DATA, "Process failure!");
			}

			// The package is changed only after the result-code check passes, so a failed request
			// leaves its state untouched.
			getPackageItem().setState(getChangedState());

			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
	}
}
