/*
 * Logs a BungUser in by sending the account and password. On a success reply it fills the same
 * user object with the server's id, profile fields and sender and receiver address lists.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class BungUserLoginCmd extends BungUserCmd {
	
	public BungUserLoginCmd(BungUser user) {
		super(user);
	}

	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE,
					NetworkSettings.BUNG_USER_LOGIN_CMD);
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
			// A non-success code throws before any field is touched, so a failed login leaves the
			// user unchanged.
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				throw new NetworkException(
						NetworkException.ERROR_RESPONSE_DATA, "Login error!");
			}

			// Fields are written one by one. If a later key is missing, getString throws, and the
			// user keeps the values already written.
			getUser().setId(data.getLong("id"));
			getUser().setName(data.getString("name"));
			getUser().setCompany(data.getString("company"));
			getUser().setTelephone(data.getString("telephone"));
			getUser().setAddress(data.getString("address"));

			this.getAddressList(data);
			
			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
	}
}
