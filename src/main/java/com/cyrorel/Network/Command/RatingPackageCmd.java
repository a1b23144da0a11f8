/*
 * Sends the id, rating and rating remark of a PackageItem and, on a success reply, sets that
 * item's state to 0 in place. Any other result code, or a malformed reply, becomes a
 * NetworkException with ERROR_RESPONSE_DATA.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingPackageCmd extends PackageCmd {

    public RatingPackageCmd(PackageItem packageItem) {
        super(packageItem);
    }

    @Override
    protected String prepareData() throws NetworkException {
        JSONObject request = new JSONObject();
        try {
            request.put(NetworkSettings.REQUEST_TYPE, NetworkSettings.RATING_PACKAGE_CMD);
            request.put("id", getPackageItem().getId());
            // Unlike the package post, neither rating field is null-checked; both go out exactly
            // as the item holds them.
            request.put("rating", getPackageItem().getRating());
            request.put("ratingRemark", getPackageItem().getRatingRemark());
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
                // The state changes only after the result code matched success, so a failed call
                // leaves the item untouched.
                getPackageItem().setState(0);
                return true;
            } else
                throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, "Data error!");
        } catch (JSONException e) {
            throw new NetworkException(NetworkException.ERROR_RESPONSE_DATA, e.getMessage());
        }
    }

}
