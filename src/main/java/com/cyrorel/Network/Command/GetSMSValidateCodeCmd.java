/*
 * Asks the server to send a validation code to the given mobile number. Only the reply's result
 * code decides the outcome.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSMSValidateCodeCmd extends NetworkCommand {
	private String mobile;
	
	public GetSMSValidateCodeCmd(String mobile){
		this.mobile = mobile;
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GET_SMS_VALIDATION_CODE_CMD);
			// The number is sent exactly as given; no format check happens here.
			reqJSONObject.put("mobile", mobile);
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
			// Nothing besides the result code is read from the reply.
			if(resultCode != NetworkSettings.RESULT_SUCCESS)
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Data error!");
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		
		// This line is reached only on success. Failures come back as a NetworkException, never as
		// false.
		return true;
	}
}
