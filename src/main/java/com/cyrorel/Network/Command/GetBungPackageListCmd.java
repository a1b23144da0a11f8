/*
 * Requests a BungUser's package list of a given type. The command name, user id and type come
 * through the overridden getters, and the caller's current package list is handed to
 * PackageListCmd.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import java.util.List;

public class GetBungPackageListCmd extends PackageListCmd {
	private BungUser user;
	private int type;

	public GetBungPackageListCmd(BungUser user, int type, List<PackageItem> currentPackageItemList) {
		// Convenience form that passes -1 for both from and step.
		this(user, type, -1, -1, currentPackageItemList);
	}

	public GetBungPackageListCmd(BungUser user, int type, int from, int step, List<PackageItem> currentPackageItemList) {
		super(currentPackageItemList);
		this.user = user;
		this.type = type;
	}

	private BungUser getUser() {
		return user;
	}
	
	@Override
	protected String getCmdType() {
		return NetworkSettings.GET_BUNG_PACKAGE_LIST_CMD;
	}

	@Override
	protected long getUserId() {
		// Reads the id at call time, so an id set on the user after construction is the one used.
		return getUser().getId();
	}

	@Override
	protected int getType() {
		return type;
	}
}
