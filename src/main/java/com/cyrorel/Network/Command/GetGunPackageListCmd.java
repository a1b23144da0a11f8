/*
 * Plugs the gun-user package-list request type, the user's id and a type value into
 * PackageListCmd. That parent builds the request and parses the reply into the caller's list.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import java.util.List;

public class GetGunPackageListCmd extends PackageListCmd{
	private GunUser user;
	private int type;
	
	public GetGunPackageListCmd(GunUser user, int type, List<PackageItem> packageList){
		// This form passes -1 for both startIndex and endIndex.
		this(user, type, -1, -1, packageList);
	}
	
	public GetGunPackageListCmd(GunUser user, int type, int startIndex, int endIndex, List<PackageItem> packageList){
		super(packageList);
		
		this.user = user;
		this.type = type;
	}	
	
	private GunUser getUser(){
		return user;
	}
	
	@Override
	protected String getCmdType(){
		return NetworkSettings.GET_GUN_PACKAGE_LIST_CMD;
	}
	
	@Override
	protected long getUserId(){
		// The id is read when execute prepares the request, so the user must be non-null and
		// already carry its id by then.
		return getUser().getId();
	}
	
	@Override
	protected int getType(){
		return type;
	}
}
