/*
 * Asks the server for the deliver info of one ticket number at one express company. The returned
 * text is written into a StringBuffer that the caller supplies and reads after execute returns.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPackageDeliverInfoCmd extends NetworkCommand{	
	private long expressCompanyId;
	private String ticketNo;
	/**
	 * Works as an out-parameter: the caller keeps this reference, and parseData rewrites its
	 * contents on success.
	 */
	private StringBuffer deliverInfo;
	
	public GetPackageDeliverInfoCmd(long expressCompanyId, String ticketNo, StringBuffer deliverInfo){
		this.expressCompanyId = expressCompanyId;
		this.ticketNo = ticketNo;
		this.deliverInfo = deliverInfo;
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GET_PACKAGE_DELIVER_INFO_CMD);
			// The company id and ticket number travel as two keys next to the request type.
			reqJSONObject.put("expressCompanyId", expressCompanyId);
			reqJSONObject.put("ticketNo", ticketNo);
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
			if(resultCode != NetworkSettings.RESULT_SUCCESS){
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Error data!");
			}
			// The text is read before the buffer is touched, so a missing "deliverInfo" key leaves
			// the old contents in place.
			String tempDeliverInfo = resJSONObject.getString("deliverInfo");
			// Clearing first makes the buffer hold only the latest reply. Without it, two runs
			// returning "A" and "B" would leave "AB".
			if(deliverInfo.length() > 0)
				deliverInfo.delete(0, deliverInfo.length());
			deliverInfo.append(tempDeliverInfo);
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		
		return true;
		
	}
}
