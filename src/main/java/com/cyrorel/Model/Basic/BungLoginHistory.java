/*
 * Plain data holder for one login record: a numeric id, the BungUser who logged in, the login
 * Timestamp and a SIM identifier string.
 */
package com.cyrorel.Model.Basic;

import java.sql.Timestamp;

public class BungLoginHistory {
    private long id;
    /**
     * Holds the BungUser object itself, not a numeric id.
     */
    private BungUser loginID;
    private Timestamp loginTime;
    private String simID;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public BungUser getLoginID() {
		return loginID;
	}
	public void setLoginID(BungUser loginID) {
		this.loginID = loginID;
	}
	public Timestamp getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}
	public String getSimID() {
		return simID;
	}
	public void setSimID(String simID) {
		this.simID = simID;
	}
}
