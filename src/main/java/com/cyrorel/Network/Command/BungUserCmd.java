/*
 * Base for network commands that act on one BungUser. It keeps the user object that subclasses
 * read when they build requests and update from replies. getAddressList copies the sender and
 * receiver address arrays of a reply into that user's lists.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Model.Basic.SenderAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BungUserCmd extends NetworkCommand {
	private BungUser user;

	public BungUserCmd(BungUser user) {
		super();
		this.user = user;
	}

	public BungUser getUser() {
		return user;
	}

	/**
	 * Appends to the user's existing lists without clearing them first. Only sender entries carry
	 * a customerNo. A missing array or key throws JSONException part way through, and addresses
	 * added before that point stay in the lists.
	 */
	protected void getAddressList(JSONObject data) throws JSONException {
		JSONArray senderArray = data.getJSONArray("senderAddressList");
		for (int i = 0; i < senderArray.length(); i++) {
			JSONObject obj = senderArray.getJSONObject(i);
			SenderAddress address = new SenderAddress();
			address.setId(obj.getLong("id"));
			address.setCustomerNo(obj.getString("customerNo"));
			this.loadAddressData(obj, address.getAddressInfo());
			getUser().getSenderAddressList().add(address);
		}

		JSONArray receiverArray = data.getJSONArray("receiverAddressList");
		for (int i = 0; i < receiverArray.length(); i++) {
			JSONObject obj = receiverArray.getJSONObject(i);
			ReceiverAddress address = new ReceiverAddress();
			address.setId(obj.getLong("id"));
			this.loadAddressData(obj, address.getAddressInfo());
			getUser().getReceiverAddressList().add(address);
		}
	}
}
