/*
 * Deletes one of a BungUser's sender addresses on the server by address id and user id. Once the
 * reply reports success, it removes that same object from the user's local sender list.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSenderAddressCmd extends BungUserCmd {
	private SenderAddress address;

	public DeleteSenderAddressCmd(BungUser user, SenderAddress address) {
		super(user);
		this.address = address;
	}

	@Override
	protected String prepareData() throws NetworkException {
		JSONObject data = new JSONObject();
		try {
			data.put(NetworkSettings.REQUEST_TYPE,	NetworkSettings.DELETE_SENDER_ADDRESS_CMD);
			data.put("id", address.getId());
			data.put("userId", this.getUser().getId());
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_REQUEST_DATA, e.getMessage());
		}
		return data.toString();
	}

	@Override
	protected boolean parseData(String responseData) throws NetworkException {
		try {
			JSONObject data = new JSONObject(responseData);
			long resultCode = data.getLong(NetworkSettings.RESULT_CODE);
			if (resultCode != NetworkSettings.RESULT_SUCCESS) {
				// On failure the local list is left untouched.
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, "Data error!");
			}

			// List.remove(Object) drops the first element equal to address. If none matches, the
			// list stays unchanged and true is still returned.
			getUser().getSenderAddressList().remove(address);

			return true;
		} catch (JSONException e) {
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, e.getMessage());
		}
	}
}
