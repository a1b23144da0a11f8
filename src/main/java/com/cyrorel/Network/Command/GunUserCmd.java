/*
 * Base class for commands that act on one GunUser. It holds the user so subclasses can read it
 * and, as login does, fill it in.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;

public abstract class GunUserCmd extends NetworkCommand {
	private GunUser user;

	public GunUserCmd(GunUser user) {
		this.user = user;
	}

	protected GunUser getUser() {
		return user;
	}
}
