/*
 * Shared request building and parsing for package-list commands. Subclasses supply the request
 * type, a user id and a type through the three abstract methods. prepareData sends these as the
 * request type, "id" and "type". parseData turns each "packageList" entry into a PackageItem
 * through loadPackageData and appends it to the caller's list.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PackageListCmd extends NetworkCommand{
	/**
	 * The caller owns this list. Results are appended to it and it is never cleared here.
	 */
	private List<PackageItem> packageList;
	
	public PackageListCmd(List<PackageItem> packageList){
		this.packageList = packageList;
	}
	
	protected List<PackageItem> getPackageList(){
		return packageList;
	}
	
	/**
	 * These are called from prepareData, which runs only inside execute. So subclass fields set
	 * after super() in their constructors are in place by then.
	 */
	protected abstract String getCmdType();
	protected abstract long getUserId();
	protected abstract int getType();
	
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, getCmdType());
			reqJSONObject.put("id", getUserId());
			reqJSONObject.put("type", getType());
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
			// A non-success code throws before any package is added.
			if(resultCode != NetworkSettings.RESULT_SUCCESS){
				throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
						"Error data!");
			}
			
			JSONArray itemArray = resJSONObject.getJSONArray("packageList");
			for(int i= 0; i< itemArray.length(); i++){
				JSONObject itemJSONObject = itemArray.getJSONObject(i);
				PackageItem packageItem = new PackageItem();
				// A new PackageItem is made for each entry, so no two list elements share an
				// object.
				loadPackageData(itemJSONObject, packageItem);
				
				// A malformed entry partway through the array leaves the earlier packages in the
				// list when the exception is rethrown.
				getPackageList().add(packageItem);
			}
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA,
					e.getMessage());
		}
		
		return true;
	}
}
