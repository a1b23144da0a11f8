/*
 * Saves one ReceiverAddress for a BungUser. The request carries the user id, the address id and
 * the address fields. On success, an address with id 0 takes the id from the reply and is appended
 * to the user's receiver address list. An address that already has an id gets only a true result.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveReceiverAddressCmd extends BungUserCmd {
    private ReceiverAddress address;

    public SaveReceiverAddressCmd(BungUser theUser, ReceiverAddress theReceiverAddress) {
        super(theUser);
        address = theReceiverAddress;
    }

    @Override
    protected String prepareData() throws NetworkException {
        JSONObject request = new JSONObject();
        try {
            request.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.SAVE_RECEIVER_ADDRESS_CMD);
            request.put("userId", getUser().getId());
            request.put("id", address.getId());
            // The address keys go straight into the top-level request, not into a nested object as
            // in the package post.
            putAddressData(request, address.getAddressInfo());
        } catch (JSONException e) {
            throw new NetworkException(NetworkException.ERROR_REQUEST_DATA, e.getMessage());
        }
        return request.toString();
    }

    @Override
    protected boolean parseData(String theData) throws NetworkException {
        try {
            JSONObject responseObject = new JSONObject(theData);
            if (responseObject.getLong(NetworkSettings.RESULT_CODE) == NetworkSettings.RESULT_SUCCESS) {
                // An id of 0 marks an address not stored yet; adding only in this branch keeps a
                // re-saved address from being appended twice.
                if (address.getId() == 0) {
                    address.setId(responseObject.getLong("id"));
                    getUser().getReceiverAddressList().add(address);
                }
                return true;
            } else
                throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, "Data error!");
        } catch (JSONException e) {
            throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, e.getMessage());
        }
    }


}
