/*
 * Courier command that reports whether a package was accepted. CourierPackageCmd builds the
 * request and applies the state, and this class supplies the request type and the state to set on
 * success.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

public class ConfirmGetPackageCmd extends CourierPackageCmd {
	public ConfirmGetPackageCmd(PackageItem packageItem, GunUser gunUser) {
		this(packageItem, gunUser, NetworkSettings.ACTION_YES, 0, ""); // Accept the package without any trouble.
	}
	
	public ConfirmGetPackageCmd(PackageItem packageItem, GunUser gunUser, int processCode, String description) {
		this(packageItem, gunUser, NetworkSettings.ACTION_NO, processCode, description); // Refuse to accept. 
	}

	/**
	 * Takes the action as given, so any value other than ACTION_YES lands in the non-accept state.
	 */
	public ConfirmGetPackageCmd(PackageItem packageItem, GunUser gunUser, int action, int processCode, String description) {
		super(packageItem, gunUser, action, processCode, description);
	}

	@Override
	protected String getRequestType() {
		return NetworkSettings.CONFIRM_GET_PACKAGE_CMD;
	}
	
	@Override
	protected int getChangedState() {
		// ACTION_YES gives state 2 and any other action gives 1. For example, the two-argument
		// constructor leads to 2.
		return (this.getAction() == NetworkSettings.ACTION_YES) ? 2 : 1;
	}
}
