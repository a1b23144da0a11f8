/*
 * Courier command that confirms a package send or reports a problem with it. CourierPackageCmd
 * builds the request and applies the state on success, and this class chooses the request type and
 * that state.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

public class ConfirmSendPackageCmd extends CourierPackageCmd {
	public ConfirmSendPackageCmd(PackageItem packageItem, GunUser gunUser) {
		this(packageItem, gunUser, NetworkSettings.ACTION_YES, 0, ""); // Confirm without any trouble.
	}
	
	public ConfirmSendPackageCmd(PackageItem packageItem, GunUser gunUser, int processCode, String description) {
		this(packageItem, gunUser, NetworkSettings.ACTION_NO, processCode, description); // Report a problem with the given code.
	}

	public ConfirmSendPackageCmd(PackageItem packageItem, GunUser gunUser, int action, int processCode, String description) {
		super(packageItem, gunUser, action, processCode, description);
	}

	@Override
	protected String getRequestType() {
		return NetworkSettings.CONFIRM_SEND_PACKAGE_CMD;
	}
	
	@Override
	protected int getChangedState() {
		// ACTION_YES gives state 5. Any other value, such as ACTION_NO from the four-argument
		// constructor, gives 4.
		return (this.getAction() == NetworkSettings.ACTION_YES) ? 5 : 4;
	}
}
