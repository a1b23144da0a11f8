/*
 * Registers a new BungUser by sending a validation code together with the account and password. On
 * success it copies the server-assigned id and the reply's address lists into the same user
 * object.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateBungUserCmd extends BungUserCmd {
	/**
	 * Supplied by the caller and sent as it is; it is never stored on the user.
	 */
	private String validationCode;

	public CreateBungUserCmd(BungUser user, String validationCode) {
		super(user);
		this.validationCode = validationCode;
	}

	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE,
					NetworkSettings.CREATE_BUNG_USER_CMD);
			data.put("validationCode", validationCode);
			data.put("account", this.getUser().getAccount());
			data.put("password", this.getUser().getPassword());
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
			// A non-success code throws before the id is set, so the user keeps its previous id
			// and address lists.
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				throw new NetworkException(
						NetworkException.ERROR_RESPONSE_DATA, "Login error!");
			}

			getUser().setId(data.getLong("id"));

			// Appends the reply's sender and receiver addresses to whatever the user's lists
			// already hold.
			this.getAddressList(data);

			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
	}
}
