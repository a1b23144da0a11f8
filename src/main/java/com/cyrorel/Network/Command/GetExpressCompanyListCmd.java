/*
 * Fetches the list of express companies from the server and appends them to a list that the caller
 * supplies. prepareData builds a request that holds only the request type. execute in
 * NetworkCommand sends it, then parseData checks the result code. It turns each entry of
 * "expressCompanyList" into an ExpressCompany with an id, a name and a telephone.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Network.NetworkSettings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetExpressCompanyListCmd extends NetworkCommand {
	/**
	 * The caller owns this list. parseData adds to it without clearing it, so entries from an
	 * earlier execute stay ahead of the new ones.
	 */
	private List<ExpressCompany> companyList;
	
	public GetExpressCompanyListCmd(List<ExpressCompany> companyList){
		this.companyList = companyList;
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GET_EXPRESS_COMPANY_LIST_CMD);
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
			// Any code other than RESULT_SUCCESS throws before the list is touched, so a failed
			// reply leaves the caller's list as it was.
			if(resultCode != NetworkSettings.RESULT_SUCCESS){
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Error data!");
			}
			
			JSONArray itemArray = resJSONObject.getJSONArray("expressCompanyList");
			for(int i= 0; i< itemArray.length(); i++){
				JSONObject itemJSONObject = itemArray.getJSONObject(i);
				ExpressCompany expressCompany = new ExpressCompany();
				expressCompany.setId(itemJSONObject.getLong("id"));
				expressCompany.setName(itemJSONObject.getString("name"));
				expressCompany.setTelephone(itemJSONObject.getString("telephone"));
				
				// Entries are added one at a time. If entry 3 of 5 lacks "telephone", entries 1
				// and 2 are already in the list when the JSONException is rethrown as a
				// NetworkException.
				companyList.add(expressCompany);
			}
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		return true;
	}	
}
