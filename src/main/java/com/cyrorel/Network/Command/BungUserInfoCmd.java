/*
 * Sends a BungUser's id, name, company, telephone and address under BUNG_USER_INFO_CMD. The reply
 * is only checked for success, and nothing in it is copied back into the user.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class BungUserInfoCmd extends BungUserCmd {
	public BungUserInfoCmd(BungUser user) {
		super(user);
	}

	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE,
					NetworkSettings.BUNG_USER_INFO_CMD);
			data.put("id", this.getUser().getId());
			data.put("name", this.getUser().getName());
			data.put("company", this.getUser().getCompany());
			data.put("telephone", this.getUser().getTelephone());
			data.put("address", this.getUser().getAddress());
		} catch (JSONException e) {
			// A JSONException while building the body is rethrown as NetworkException with
			// ERROR_REQUEST_DATA.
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
			// Any code other than RESULT_SUCCESS, such as RESULT_FAILURE, throws
			// ERROR_RESPONSE_DATA. A missing resultCode fails inside getLong and ends with the
			// same error code.
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				throw new NetworkException(
						NetworkException.ERROR_RESPONSE_DATA, "Error data!");
			}

			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
	}

}
