/*
 * Shows the package item held in AppData and lets the user rate it. onCreate fills a company logo,
 * the ticket number, the company name and any earlier rating and remark. pinjia checks that the
 * remark is not empty, writes the star count and remark into the package item, then calls
 * pinjiacmd. pinjiacmd sends the item with RatingPackageCmd on a worker thread and posts its
 * result toasts to the UI thread through handler.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.NetworkException;
import com.cyrorel.Network.Command.RatingPackageCmd;
import com.obravio.sendexpress.util.AppData;

public class MainActivity1_dindanpinjia extends Activity {
	/**
	 * Read once, when the activity object is built, so AppData must already hold the item. pinjia
	 * writes rating and remark through this reference before the command runs, so the values are
	 * set whether or not the send succeeds.
	 */
	private PackageItem packageItem = AppData.getInstance().getPackageItem();
	private RatingBar ratingBar1;
	private EditText textview_pinjia;
	private ImageButton dindan_image;
	private TextView dindan_no;
	private TextView dindan_gonsi;
	@SuppressWarnings("unused")
	private TextView dindan_name;
	/**
	 * Created in a field initializer, so it is bound to the main thread's looper; Runnables the
	 * worker thread posts here run on the UI thread, where Toast may be shown.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_weiqianshou_pinjia);
		ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
		textview_pinjia = (EditText) findViewById(R.id.textview_pinjia);
		dindan_image = (ImageButton) findViewById(R.id.dindan_image);
		dindan_no = (TextView) findViewById(R.id.dindan_no);
		dindan_gonsi = (TextView) findViewById(R.id.dindan_gonsi);
		dindan_name = (TextView) findViewById(R.id.dindan_name);
		
		// The logo is picked by company id, from 1 to 8; for example id 5 gives the shentonkuaidi
		// drawable. Any other id, or no company, leaves the layout's background as it is.
		if (packageItem.getExpectingExpressCompany() != null) {
			long id=packageItem.getExpectingExpressCompany().getId();
		 
				if (id == 1) {
					dindan_image.setBackgroundResource(R.drawable.baishihuiton);
				} else if (id == 2) {
					dindan_image.setBackgroundResource(R.drawable.ems);
				} else if (id == 3) {
					dindan_image.setBackgroundResource(R.drawable.jialidatong);
				} else if (id == 4) {
					dindan_image.setBackgroundResource(R.drawable.quanfengkuaidi);
				} else if (id == 5) {
					dindan_image.setBackgroundResource(R.drawable.shentonkuaidi);
				} else if (id == 6) {
					dindan_image.setBackgroundResource(R.drawable.shunfengkuaidi);
				} else if (id == 7) {
					dindan_image.setBackgroundResource(R.drawable.tiantiankuaidi);
				} else if (id == 8) {
					dindan_image.setBackgroundResource(R.drawable.yuantongkuaidi);
				}
		 
		}
		
		
		// The ticket number is set every time, but the company name only when a company is
		// present, matching the null check above.
		dindan_no.setText(packageItem.getTicketNo());
		if (packageItem.getExpectingExpressCompany() != null) {
			dindan_gonsi.setText(packageItem.getExpectingExpressCompany().getName());
		}
		// Earlier rating and remark are shown, so reopening a rated item lets the user edit rather
		// than start over.
		ratingBar1.setRating(packageItem.getRating());
		textview_pinjia.setText(packageItem.getRatingRemark());
	}

	public void pinjia(View view) {
		// An empty remark only shows the pingjia toast and nothing is sent; a remark of only
		// spaces has length above zero and passes.
		if (textview_pinjia.getText().toString().length() <= 0) {
			Toast.makeText(getApplicationContext(), R.string.pingjia,
					Toast.LENGTH_SHORT).show();
		} else {
			// The cast drops fractional stars, so a 3.5 rating is stored as 3.
			packageItem.setRating((int) ratingBar1.getRating());
			packageItem.setRatingRemark(textview_pinjia.getText().toString());
			pinjiacmd();
		}

	}

	public void pinjiacmd() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// execute runs on this worker thread and blocks it until the request ends or
				// throws NetworkException.
				RatingPackageCmd ratingPackageCmd = new RatingPackageCmd(
						packageItem);
				try {
					ratingPackageCmd.execute();
					handler.post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), getString(R.string.pingjia_c),
									Toast.LENGTH_SHORT).show();
						}
					});
					// Reached only when execute returns without throwing; the success toast is
					// posted first, then the screen closes.
					finish();
				} catch (NetworkException e) {
					int code = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();

					// Every NetworkException ends in the same pingjia_s toast, whichever code it
					// carries, and the activity stays open so the user can send again.
					if (code == NetworkException.ERROR_REQUEST_DATA
							|| code == NetworkException.ERROR_RESPONSE_DATA
							|| code == NetworkException.ERROR_CONNECTION) {
						handler.post(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),
										getString(R.string.pingjia_s),
										Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						handler.post(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(getApplicationContext(), getString(R.string.pingjia_s),
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				}

			}
		}).start();
	}

	/**
	 * Behaves like the system back button, closing this screen without sending anything.
	 */
	public void back(View view) {
		super.onBackPressed();

	}
}
