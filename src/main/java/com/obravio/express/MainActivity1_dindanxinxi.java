/*
 * Shows every detail of the package item held in AppData on one read-only screen: sender fields,
 * receiver fields, then package data. A region code above zero is turned into text by
 * jiexiguoneicode and one below zero by jiexiguojicode; both use a MainActivity1_choiceaddress
 * lookup, and a zero code leaves the field as the layout has it. Pay type, sort and expecting time
 * are small integers mapped to string resources, each with a fallback to its first label. Nothing
 * here writes back to the item.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cyrorel.Model.Basic.PackageItem;
import com.obravio.sendexpress.util.AppData;

public class MainActivity1_dindanxinxi extends Activity {
	/**
	 * Read once when the activity object is built, so AppData must already hold the item to show.
	 */
	private PackageItem packageItem = AppData.getInstance().getPackageItem();
	/**
	 * Views for the sender side, plus the customer number.
	 */
	private TextView dindanxinxi_address, dindanxinxi_detailed_address,
			dindanxinxi_youbian_j, dindanxinxi_name, dindanxinxi_phone,
			dindanxinxi_usernum;

	/**
	 * Views for the receiver side and for the package's own details.
	 */
	private TextView dindanxinxi_address_s, dindanxinxi_detailed_address_s,
			dindanxinxi_youbian_s, dindanxinxi_name_s, dindanxinxi_phone_s,
			dindanxinxi_kuaidinum, dindanxinxi_kuaidifukuantype,
			dindanxinxi_kuaidi_weight, dindanxinxi_kuaidijianshu,
			dindanxinxi_kuaiditiji, dindanxinxi_kuaidibeizhu,
			dindanxinxi_kuaidibaojia, dindanxinxi_kuaiditype,
			dindanxinxi_kuaiditime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_dindanxinxi);
		// All views are bound before any text is set, since the filling below touches every one of
		// them.
		dindanxinxi_name = (TextView) findViewById(R.id.dindanxinxi_name);
		dindanxinxi_phone = (TextView) findViewById(R.id.dindanxinxi_phone);
		dindanxinxi_address = (TextView) findViewById(R.id.dindanxinxi_address);
		dindanxinxi_detailed_address = (TextView) findViewById(R.id.dindanxinxi_detailed_address);
		dindanxinxi_youbian_j = (TextView) findViewById(R.id.dindanxinxi_youbian_j);
		dindanxinxi_usernum = (TextView) findViewById(R.id.dindanxinxi_usernum);

		dindanxinxi_name_s = (TextView) findViewById(R.id.dindanxinxi_name_s);
		dindanxinxi_phone_s = (TextView) findViewById(R.id.dindanxinxi_phone_s);
		dindanxinxi_address_s = (TextView) findViewById(R.id.dindanxinxi_address_s);
		dindanxinxi_youbian_s = (TextView) findViewById(R.id.dindanxinxi_youbian_s);
		dindanxinxi_detailed_address_s = (TextView) findViewById(R.id.dindanxinxi_detailed_address_s);
		
		dindanxinxi_kuaidinum = (TextView) findViewById(R.id.dindanxinxi_kuaidinum);
		dindanxinxi_kuaidifukuantype = (TextView) findViewById(R.id.dindanxinxi_kuaidifukuantype);
		dindanxinxi_kuaidi_weight = (TextView) findViewById(R.id.dindanxinxi_kuaidi_weight);
		dindanxinxi_kuaidijianshu = (TextView) findViewById(R.id.dindanxinxi_kuaidijianshu);
		dindanxinxi_kuaiditiji = (TextView) findViewById(R.id.dindanxinxi_kuaiditiji);
		dindanxinxi_kuaidibeizhu = (TextView) findViewById(R.id.dindanxinxi_kuaidibeizhu);
		dindanxinxi_kuaidibaojia = (TextView) findViewById(R.id.dindanxinxi_kuaidibaojia);
		dindanxinxi_kuaiditype = (TextView) findViewById(R.id.dindanxinxi_kuaiditype);
		dindanxinxi_kuaiditime = (TextView) findViewById(R.id.dindanxinxi_kuaiditime);
		// Sender and receiver addresses are dereferenced with no null check, so the item must
		// carry both.
		dindanxinxi_name.setText(packageItem.getSenderAddress().getName());
		dindanxinxi_phone.setText(packageItem.getSenderAddress().getTelephone());
		// The sign of the code picks the lookup: for example -3 goes to jiexiguojicode and 3 to
		// jiexiguoneicode; 0 matches neither branch.
		if (packageItem.getSenderAddress().getCode() > 0) {
			dindanxinxi_address.setText(jiexiguoneicode(packageItem
					.getSenderAddress().getCode()));
		} else if (packageItem.getSenderAddress().getCode() < 0) {
			dindanxinxi_address.setText(jiexiguojicode(packageItem
					.getSenderAddress().getCode()));
		}

		// Logs the raw sender code under the tag "main", so it shows even when the address field
		// stays empty.
		Log.i("main", "getSenderAddress--------------"+packageItem.getSenderAddress().getCode());
		dindanxinxi_detailed_address.setText(packageItem.getSenderAddress()
				.getDescription());
		dindanxinxi_youbian_j.setText(packageItem.getSenderAddress()
				.getZipCode());
		// The customer number sits among the sender views, next to the sender's zip code.
		dindanxinxi_usernum.setText(packageItem.getCustomerNo());
		
		
		
		dindanxinxi_name_s.setText(packageItem.getReceiverAddress().getName());
		
		dindanxinxi_phone_s.setText(packageItem.getReceiverAddress()
				.getTelephone());
		// Same sign rule as for the sender: positive codes go to the region lookup, negative ones
		// to the country lookup.
		if (packageItem.getReceiverAddress().getCode() > 0) {
			dindanxinxi_address_s.setText(jiexiguoneicode(packageItem
					.getReceiverAddress().getCode()));
		} else if (packageItem.getReceiverAddress().getCode() < 0) {
			dindanxinxi_address_s.setText(jiexiguojicode(packageItem
					.getReceiverAddress().getCode()));
		}
		Log.i("main", "getReceiverAddress--------------"+packageItem.getReceiverAddress().getCode());
		dindanxinxi_youbian_s.setText(packageItem.getReceiverAddress()
				.getZipCode());
		dindanxinxi_detailed_address_s.setText(packageItem.getReceiverAddress()
				.getDescription());

		dindanxinxi_kuaidinum.setText(packageItem.getTicketNo().toString());
		// Pay type 0, 1 and 2 map to PayType_1, PayType_2 and PayType_3; any other value shows
		// PayType_1, the same as 0.
		if (packageItem.getPayType() == 0) {
			dindanxinxi_kuaidifukuantype.setText(getString(R.string.PayType_1));
		} else if (packageItem.getPayType() == 1) {
			dindanxinxi_kuaidifukuantype.setText(getString(R.string.PayType_2));
		} else if (packageItem.getPayType() == 2) {
			dindanxinxi_kuaidifukuantype.setText(getString(R.string.PayType_3));
		} else {
			dindanxinxi_kuaidifukuantype.setText(getString(R.string.PayType_1));
		}

		// Adding "" turns the numbers into text, so setText gets a string rather than an int read
		// as a resource id.
		dindanxinxi_kuaidi_weight.setText(packageItem.getWeight() + "");
		dindanxinxi_kuaidijianshu.setText(packageItem.getCount() + "");
		// Dimensions show as length*width*height, for example 30*20*10.
		dindanxinxi_kuaiditiji.setText(packageItem.getLength() + "*"
				+ packageItem.getWidth() + "*" + packageItem.getHeight());
		// String concatenation turns a null remark into the text "null" instead of throwing.
		dindanxinxi_kuaidibeizhu.setText(packageItem.getRemark() + "");
		dindanxinxi_kuaidibaojia.setText(packageItem.getReservedPrice() + "");

		// The type label is chosen from the sort, 0 or 1. Other values fall back to the label for 0.
		if (packageItem.getSort() == 0) {
			dindanxinxi_kuaiditype.setText(getString(R.string.Type_1));
		} else if (packageItem.getSort() == 1) {
			dindanxinxi_kuaiditype.setText(getString(R.string.Type_2));
		} else {
			dindanxinxi_kuaiditype.setText(getString(R.string.Type_1));
		}
		// Expecting time 0, 1 and 2 map to TimeType_1, TimeType_2 and TimeType_3; other values
		// fall back to TimeType_1.
		if (packageItem.getExpectingTime() == 0) {
			dindanxinxi_kuaiditime
					.setText(getString(R.string.TimeType_1));
		} else if (packageItem.getExpectingTime() == 1) {
			dindanxinxi_kuaiditime
					.setText(getString(R.string.TimeType_2));
		} else if (packageItem.getExpectingTime() == 2) {
			dindanxinxi_kuaiditime
					.setText(getString(R.string.TimeType_3));
		} else {
			dindanxinxi_kuaiditime.setText(getString(R.string.TimeType_1));
		}
	}

	/**
	 * A MainActivity1_choiceaddress is built with new, never started as an activity, only to call
	 * its getdiqu lookup on a positive code.
	 */
	public String jiexiguoneicode(long code) {
		MainActivity1_choiceaddress mainactivity1_choiceaddress = new MainActivity1_choiceaddress();
		return mainactivity1_choiceaddress.getdiqu(code);
	}

	/**
	 * Same use of MainActivity1_choiceaddress, calling getCountry for negative codes.
	 */
	public String jiexiguojicode(long code) {
		MainActivity1_choiceaddress mainactivity1_choiceaddress = new MainActivity1_choiceaddress();
		return mainactivity1_choiceaddress.getCountry(code);
	}

	

	/**
	 * Behaves like the system back button and closes the screen.
	 */
	public void back(View view) {
		super.onBackPressed();

	}
}
