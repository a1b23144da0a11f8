/*
 * Courier command for sending a package; it supplies only its request type and the state that goes
 * with the chosen action. Everything else is passed through the constructors to CourierPackageCmd.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

public class SendPackageCmd extends CourierPackageCmd {

    /**
     * The two-argument form means ACTION_YES with code 0 and an empty description; the
     * four-argument form always uses ACTION_NO with the caller's code and text.
     */
    public SendPackageCmd(PackageItem packageItem, GunUser courier) {
        this(packageItem, courier, NetworkSettings.ACTION_YES, 0, "");
    }

    public SendPackageCmd(PackageItem packageItem, GunUser courier, int processCode, String description) {
        this(packageItem, courier, NetworkSettings.ACTION_NO, processCode, description);
    }

    public SendPackageCmd(PackageItem packageItem, GunUser courier, int theAction, int processCode, String description) {
        super(packageItem, courier, theAction, processCode, description);
    }

    @Override
    protected String getRequestType() {
        return NetworkSettings.SEND_PACKAGE_CMD;
    }

    @Override
    protected int getChangedState() {
        // ACTION_YES maps to 6, and any other action to 4.
        return (getAction() == NetworkSettings.ACTION_YES) ? 6 : 4;
    }

}
