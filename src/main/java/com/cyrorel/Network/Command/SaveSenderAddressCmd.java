/*
 * Saves one SenderAddress for a BungUser, sending the user id, address id, customer number and
 * address fields flat in one object. On success, an address with id 0 receives the id from the
 * reply and is appended to the user's sender address list. An address that already has an id is
 * left as it is.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveSenderAddressCmd extends BungUserCmd {

    private SenderAddress address;

    public SaveSenderAddressCmd(BungUser theUser, SenderAddress theSenderAddress) {
        super(theUser);
        address = theSenderAddress;
    }

    @Override
    protected String prepareData() throws NetworkException {
        JSONObject request = new JSONObject();
        try {
            request.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.SAVE_SENDER_ADDRESS_CMD);
            request.put("userId", getUser().getId());
            request.put("id", address.getId());

            // customerNo is put without a null check; a null value makes org.json leave the key
            // out.
            request.put("customerNo", address.getCustomerNo());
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
                // If the reply lacks "id", getLong throws before setId, so the address is neither
                // renumbered nor added. Saving an already stored address changes neither its id
                // nor the list.
                if (address.getId() == 0) {
                    address.setId(responseObject.getLong("id"));
                    getUser().getSenderAddressList().add(address);
                }
                return true;
            } else
                throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, "Login error!");
        } catch (JSONException e) {
            throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, e.getMessage());
        }
    }

}
