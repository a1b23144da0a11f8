/*
 * Gives a CourierPackageCmd its request type and a state number that depends on the action.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

public class GetPackageCmd extends CourierPackageCmd{
	public GetPackageCmd(PackageItem packageItem, GunUser gunUser){
		// Defaults to ACTION_YES with receipt code 0 and an empty remark, so getChangedState later
		// returns 3.
		this(packageItem, gunUser, NetworkSettings.ACTION_YES, 0, "");
	}
	
	public GetPackageCmd(PackageItem packageItem, GunUser gunUser, int receiptCode, String remark){
		// This form always uses ACTION_NO, so getChangedState returns 1.
		this(packageItem, gunUser, NetworkSettings.ACTION_NO, receiptCode, remark);
	}
	
	public GetPackageCmd(PackageItem packageItem, GunUser gunUser, 
			int action, int receiptCode, String remark){
		super(packageItem, gunUser, action, receiptCode, remark);
	}
	
	@Override
	protected String getRequestType(){
		return NetworkSettings.GET_PACKAGE_CMD;
	}
	
	@Override
	protected int getChangedState(){
		int result;
		// Only ACTION_YES gives 3. Every other action value, including any passed through the
		// five-argument constructor, gives 1.
		if(getAction() == NetworkSettings.ACTION_YES)
			result = 3;
		else
			result = 1;
		
		return result;
	}
}
