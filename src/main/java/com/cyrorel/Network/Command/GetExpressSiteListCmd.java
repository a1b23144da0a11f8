/*
 * Requests the express sites inside a latitude/longitude box and appends them to a list that the
 * caller supplies. The four bounds go out alongside the request type. Each entry of
 * "expressSiteList" becomes an ExpressSite with its name, address, telephone and coordinates. Its
 * company is whatever the AppData singleton returns for the entry's "expressID", so the company
 * data AppData holds at parse time decides what each site links to.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.ExpressSite;
import com.cyrorel.Network.NetworkSettings;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetExpressSiteListCmd extends NetworkCommand {
	private double minLatitude;
	private double maxLatitude;
	private double minLongitude;
	private double maxLongitude;
	private List<ExpressSite> siteList;
	
	public GetExpressSiteListCmd(List<ExpressSite> siteList){
		// This form sends 0 for all four bounds.
		this(0, 0, 0, 0, siteList);
	}
	public GetExpressSiteListCmd(double minLatitude, double maxLatitude, 
			double minLongitude, double maxLongitude, List<ExpressSite> siteList){
		// The bounds are stored as given; nothing here checks that min is at most max.
		this.minLatitude = minLatitude;
		this.maxLatitude = maxLatitude;
		this.minLongitude = minLongitude;
		this.maxLongitude = maxLongitude;
		this.siteList = siteList;
	}
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.GET_EXPRESS_SITE_LIST_CMD);
			// The four bounds go into the request under these keys, next to the request type.
			reqJSONObject.put("minLatitude", minLatitude);
			reqJSONObject.put("maxLatitude", maxLatitude);
			reqJSONObject.put("minLongitude", minLongitude);
			reqJSONObject.put("maxLongitude", maxLongitude);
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
			// A non-success code throws before any site is built, so the caller's list is left as
			// it was.
			if(resultCode != NetworkSettings.RESULT_SUCCESS){
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Error data!");
			}
			
			JSONArray itemArray = resJSONObject.getJSONArray("expressSiteList");
			for(int i= 0; i< itemArray.length(); i++){
				JSONObject itemJSONObject = itemArray.getJSONObject(i);
				ExpressSite expressSite = new ExpressSite();
				expressSite.setId(itemJSONObject.getLong("id"));
				expressSite.setName(itemJSONObject.getString("name"));
				expressSite.setAddress(itemJSONObject.getString("address"));
				expressSite.setTelephone(itemJSONObject.getString("telephone"));
				expressSite.setLatitude(itemJSONObject.getDouble("latitude"));
				expressSite.setLongitude(itemJSONObject.getDouble("longitude"));
				
				// The company id is read with getInt, and the AppData lookup result is stored on
				// the site without any check.
				int expressCompanyId = itemJSONObject.getInt("expressID");
				ExpressCompany expressCompany = AppData.getInstance().getExpressCompanyById(expressCompanyId);
				expressSite.setExpressCompany(expressCompany);
				
				// Sites are appended, never cleared. A malformed entry partway through leaves the
				// earlier sites in the list when the exception is rethrown.
				siteList.add(expressSite);
			}
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}

		return true;
	}	
}
