/*
 * Lists the packages for a given account and type. It sends "meAccount" and "type" in place of the
 * parent's numeric "id". Response parsing into the caller's list comes from PackageListCmd.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetToMePackageListCmd extends PackageListCmd{
	private String meAccount;
	private int type;
	
	public GetToMePackageListCmd(String meAccount, int type, List<PackageItem> packageList){
		super(packageList);
		
		this.meAccount = meAccount;
		this.type = type;
	}
	
	@Override
	protected String getCmdType(){
		return NetworkSettings.GET_TO_ME_PACKAGE_LIST_CMD;
	}
	
	@Override
	protected long getUserId(){
		// Fixed at 0, because this command names its user by meAccount rather than by an id.
		return 0;
	}
	
	@Override
	protected int getType(){
		return type;
	}
	
	/**
	 * Replaces the parent's request so that it carries "meAccount" where PackageListCmd would put
	 * "id".
	 */
	@Override
	protected String prepareData() throws NetworkException{
		JSONObject reqJSONObject = new JSONObject();
		try{
			reqJSONObject.put(NetworkSettings.REQUEST_TYPE, getCmdType());
			reqJSONObject.put("meAccount", meAccount);
			reqJSONObject.put("type", getType());
		}catch(JSONException e){
			throw new NetworkException(NetworkException.ERROR_REQUEST_DATA,
					e.getMessage());
		}
		
		return reqJSONObject.toString();
	}
}
