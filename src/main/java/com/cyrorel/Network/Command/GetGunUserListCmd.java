/*
 * Fetches all gun users from the server and appends them to a list that the caller supplies. The
 * request holds only the request type. parseData checks the result code, then builds a GunUser
 * from each entry of "gunUserList" with its id, name and account. It attaches the express company
 * that AppData returns for the entry's "expressID", so the company data AppData holds at parse
 * time decides each user's company.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Network.NetworkSettings;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGunUserListCmd extends NetworkCommand {
	/**
	 * The caller keeps this reference and reads the results from it after execute. It is appended
	 * to and never cleared here.
	 */
	private List<GunUser> userList;
	
	public GetGunUserListCmd(List<GunUser> userList){
		this.userList = userList;
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GET_GUN_USER_LIST_CMD);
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
			// On any code other than RESULT_SUCCESS the method throws before touching userList.
			if(resultCode != NetworkSettings.RESULT_SUCCESS){
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Error data!");
			}
			
			JSONArray itemArray = resJSONObject.getJSONArray("gunUserList");
			for(int i= 0; i< itemArray.length(); i++){
				JSONObject itemJSONObject = itemArray.getJSONObject(i);
				GunUser gunUser = new GunUser();
				gunUser.setId(itemJSONObject.getLong("id"));
				gunUser.setName(itemJSONObject.getString("name"));
				gunUser.setAccount(itemJSONObject.getString("account"));
				
				// The company is looked up by this int id in the AppData singleton, and the result
				// is stored on the user without any check.
				int expressCompanyId = itemJSONObject.getInt("expressID");
				ExpressCompany expressCompany = AppData.getInstance().getExpressCompanyById(expressCompanyId);
				gunUser.setExpressCompany(expressCompany);
				
				// Users are added one by one. A JSONException on a later entry leaves the earlier
				// users in the list.
				userList.add(gunUser);
			}
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		
		return true;
	}
}
