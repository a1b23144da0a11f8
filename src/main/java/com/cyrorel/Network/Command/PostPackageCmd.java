/*
 * Turns one PackageItem into a JSON request and, after a success reply, writes the reply's id back
 * onto that same item. prepareData builds the request text and parseData reads the reply. Both
 * work on the item held by the PackageCmd base, so a successful parse changes the object that was
 * passed to the constructor.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class PostPackageCmd extends PackageCmd {
    public PostPackageCmd(PackageItem packageItem) {
        super(packageItem);
    }

    @Override
    protected String prepareData() throws NetworkException {
        JSONObject request = new JSONObject();
        try {
            request.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.POST_PACKAGE_CMD);
            request.put("id", getPackageItem().getId());
            // The number fields, sender, both addresses, courier and expected company are
            // optional: when null, their keys are left out rather than sent as null. Only the id
            // of the sender, courier or company is sent.
            if (getPackageItem().getTicketNo() != null)
                request.put("ticketNo", getPackageItem().getTicketNo());
            if (getPackageItem().getCustomerNo() != null)
                request.put("customerNo", getPackageItem().getCustomerNo());
            request.put("signeeType", getPackageItem().getSigneeType());

            if (getPackageItem().getSender() != null)
                request.put("senderId", getPackageItem().getSender().getId());
            // Each address gets its own nested object, filled by putAddressData, so the sender and
            // receiver keys cannot overwrite each other.
            if (getPackageItem().getSenderAddress() != null) {
                JSONObject addressObject = new JSONObject();
                putAddressData(addressObject, getPackageItem().getSenderAddress());
                request.put("senderAddress", addressObject);
            }
            if (getPackageItem().getReceiverAddress() != null) {
                JSONObject addressObject = new JSONObject();
                putAddressData(addressObject, getPackageItem().getReceiverAddress());
                request.put("receiverAddress", addressObject);
            }
            // These values are put without checks; if one of them is a null object, such as a null
            // remark, org.json's put drops the key instead of failing.
            request.put("weight", getPackageItem().getWeight());
            request.put("length", getPackageItem().getLength());
            request.put("width", getPackageItem().getWidth());
            request.put("height", getPackageItem().getHeight());
            request.put("payType", getPackageItem().getPayType());
            request.put("price", getPackageItem().getPrice());
            request.put("count", getPackageItem().getCount());
            request.put("sort", getPackageItem().getSort());
            request.put("reservedPrice", getPackageItem().getReservedPrice());
            request.put("remark", getPackageItem().getRemark());
            request.put("expectingTime", getPackageItem().getExpectingTime());
            if (getPackageItem().getGettingCourier() != null)
                request.put("gettingCourierId", getPackageItem().getGettingCourier().getId());
            if (getPackageItem().getExpectingExpressCompany() != null)
                request.put("expectingExpressCompanyID", getPackageItem().getExpectingExpressCompany().getId());
        } catch (JSONException e) {
            // Any JSON failure aborts the whole request as ERROR_REQUEST_DATA, so no partial text
            // is returned.
            throw new NetworkException(NetworkException.ERROR_REQUEST_DATA, e.getMessage());
        }
        return request.toString();
    }

    @Override
    protected boolean parseData(String theData) throws NetworkException {
        try {
            JSONObject responseObject = new JSONObject(theData);
            // A non-success code throws its own NetworkException, which passes the JSONException
            // catch unchanged. Unparsable text, or a missing result code or id, ends as
            // ERROR_RESPONSE_DATA with the item's id unchanged.
            if (responseObject.getLong(NetworkSettings.RESULT_CODE) == NetworkSettings.RESULT_SUCCESS) {
                getPackageItem().setId(responseObject.getLong("id"));
                return true;
            } else
                throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, "Data error!");
        } catch (JSONException e) {
            throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, e.getMessage());
        }

    }
}
