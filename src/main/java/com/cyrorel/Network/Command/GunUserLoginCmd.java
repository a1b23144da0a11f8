/*
 * Logs a gun user in. It sends the account, the password and the id of the user's express company.
 * On success it writes the id, name, business type and business area back into that same GunUser
 * object.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class GunUserLoginCmd extends GunUserCmd{
	public GunUserLoginCmd(GunUser user){
		super(user);
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GUN_USER_LOGIN_CMD);
			reqJSONObject.put("account", getUser().getAccount());
			reqJSONObject.put("password", getUser().getPassword());
			// The user's express company must be set before execute. A null company raises a
			// NullPointerException, which this catch does not wrap because it is not a
			// JSONException.
			reqJSONObject.put("expressCompanyId", getUser().getExpressCompany().getId());
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_REQUEST_DATA,
					e.getMessage());
		}
		
		return reqJSONObject.toString();
	}
	
	@Override
	protected boolean parseData(String data) throws NetworkException{
		try{
			JSONObject resJSONObject = new JSONObject(data);
			long resultCode = resJSONObject.getLong(NetworkSettings.RESULT_CODE);
			// A non-success code throws before any field of the user is changed.
			if(resultCode != NetworkSettings.RESULT_SUCCESS)
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Login error!");
			
			// Fields are set one by one. If "businessArea" is missing, id, name and businessType
			// are already updated when the exception is rethrown.
			getUser().setId(resJSONObject.getLong("id"));
			getUser().setName(resJSONObject.getString("name"));
			
			getUser().setBusinessType(resJSONObject.getString("businessType"));
			getUser().setBusinessArea(resJSONObject.getString("businessArea"));
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		
		return true;
	}
}
