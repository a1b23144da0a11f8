/*
 * Lets the user pick an express company, enter or scan a waybill number and query its delivery
 * information, then shows the result on a detail screen. The company list, the waybill number and
 * the history list come from the AppData singleton. chakuaidi runs GetPackageDeliverInfoCmd on a
 * worker thread, stores the result in AppData and starts MainActivity1_wuliuxinxi. It then posts
 * the history update and a toast to the main-thread handler. The list view shows the history items
 * and opens the same detail screen for a tapped row.
 */
package com.obravio.express;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.GetPackageDeliverInfoCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.entity.CpackageItem;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1_chakuaidi extends Activity {
	private ListView chakuaidi_listview;
	private TextView chakuaidiexpressCompanyname;
	private EditText chakuaidi_yundannum;
	private List<ExpressCompany> expressCompanies = new ArrayList<ExpressCompany>();
	private String[] companyNames = new String[] {};
	/**
	 * Stays null until a company is chosen in the dialog; dianji refuses to query while it is
	 * null.
	 */
	private ExpressCompany expressCompany = null;
	private ListViewAdapter adapter;
	/**
	 * Backs the adapter; after a query, the item is added to the list AppData returns and the
	 * adapter is then notified.
	 */
	private List<CpackageItem> CpackageItemList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_chakuaidi);
		chakuaidi_listview = (ListView) findViewById(R.id.chakuaidi_listview);
		chakuaidiexpressCompanyname = (TextView) findViewById(R.id.chakuaidiexpressCompanyname);
		chakuaidi_yundannum = (EditText) findViewById(R.id.chakuaidi_yundannum);
		adapter = new ListViewAdapter();
		chakuaidi_listview.setAdapter(adapter);
		expressCompanies = AppData.getInstance().getExpressCompanies();
		CpackageItemList = AppData.getInstance().getCpackageItemList();
	}

	@Override
	protected void onStart() {
		// Runs each time the activity starts, so a number AppData holds when the user comes back
		// from another screen replaces the text in the field.
		chakuaidi_yundannum.setText(AppData.getInstance().getPackageItemTicketNo().toString());
		super.onStart();
	}

	/**
	 * Shows a dialog with the company names, or a toast when AppData gave no companies.
	 */
	public void getexpressCompanies(View view) {
		if (expressCompanies.size() > 0) {
			companyNames = new String[expressCompanies.size()];
			for (int i = 0; i < expressCompanies.size(); i++) {
				companyNames[i] = expressCompanies.get(i).getName().toString();
			}
			Dialog alertDialog = new AlertDialog.Builder(this).setItems(companyNames, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which indexes companyNames, which was filled in the same order as
					// expressCompanies.
					expressCompany = expressCompanies.get(which);
					chakuaidiexpressCompanyname.setText(expressCompany.getName());
				}
			}).setNegativeButton(R.string.Quxiao, null).create();
			alertDialog.show();
		} else {
			Toast.makeText(getApplicationContext(), R.string.getkuaidierror, Toast.LENGTH_SHORT).show();
		}
	}

	public void dianji(View view) {
		switch (view.getId()) {
		// Opens the scan screen with extra "type" set to 2.
		case R.id.main1_chakuaidi_camera:
			Intent intent = new Intent(MainActivity1_chakuaidi.this, MainActivity1_saomiao.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.imagebutton:
			// Both a non-empty waybill number and a chosen company are needed before querying;
			// otherwise only a toast is shown.
			if (chakuaidi_yundannum.getText().length() < 1||expressCompany==null) {
				Toast.makeText(getApplicationContext(), R.string.Login_tishi1, Toast.LENGTH_SHORT).show();
			} else {
				chakuaidi();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the network query off the main thread; the command writes the delivery text into
	 * stringBuffer during execute().
	 */
	public void chakuaidi() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuffer stringBuffer = new StringBuffer();
				GetPackageDeliverInfoCmd packageDeliverInfoCmd = new GetPackageDeliverInfoCmd(expressCompany.getId(), chakuaidi_yundannum.getText()
						.toString(), stringBuffer);
				try {
					packageDeliverInfoCmd.execute();
					// The result pairs the delivery text with a new PackageItem holding the number
					// and company that were queried.
					CpackageItem itemNew=new CpackageItem();
					itemNew.setLogisticsInformation(stringBuffer.toString());
					PackageItem item=new PackageItem();
					item.setTicketNo(chakuaidi_yundannum.getText().toString());
					item.setExpectingExpressCompany(expressCompany);
					itemNew.setPackageItem(item);
					Log.i("main", "物流信息------"+stringBuffer.toString());
					// The detail screen is started after this call.
					AppData.getInstance().setCpackageItem(itemNew);
					Intent intent = new Intent(getApplicationContext(), MainActivity1_wuliuxinxi.class);
					startActivity(intent);
					// List and adapter updates and toasts must run on the main thread, so they are
					// posted to the handler.
					handler.post(new Runnable() {
						@Override
						public void run() {
							AppData.getInstance().getCpackageItemList().add(itemNew);
							adapter.notifyDataSetChanged();
							Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_c), Toast.LENGTH_SHORT).show();
						}
					});
				} catch (NetworkException e1) {
					// Whatever the error code, the same failure toast is posted to the main thread
					// after the stack trace is printed.
					int code = e1.getErrorCode();
					e1.printStackTrace();
					if (code == NetworkException.ERROR_REQUEST_DATA || code == NetworkException.ERROR_RESPONSE_DATA
							|| code == NetworkException.ERROR_CONNECTION) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_s), Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_s), Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}).start();
	}

	public void back(View view) {
		// Behaves like the system back key.
		super.onBackPressed();
	}

	class ListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return CpackageItemList.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new view is inflated only when none is passed in, and its
			// ViewHolder is kept in the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_chakuaidi_listview_item, null);
				holder.chakuaidi_danhao = (TextView) convertView.findViewById(R.id.chakuaidi_danhao);
				holder.chakuaidi_youjiantou=(ImageView) convertView.findViewById(R.id.chakuaidi_youjiantou);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The listener is set again on every bind, so a recycled row opens the item at its
			// current position rather than an old one.
			holder.chakuaidi_youjiantou.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppData.getInstance().setCpackageItem(CpackageItemList.get(position));
					Intent intent = new Intent(getApplicationContext(), MainActivity1_wuliuxinxi.class);
					startActivity(intent);
				}
			});
			holder.chakuaidi_danhao.setText(CpackageItemList.get(position).getPackageItem().getTicketNo());
			return convertView;
		}
	}

	class ViewHolder {
		public TextView chakuaidi_danhao;
		public ImageView chakuaidi_youjiantou;
	}
	/**
	 * Created on the main thread with the activity, so runnables posted from the query thread run
	 * on the main thread; handleMessage does nothing because only post() is used.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		};
	};
}
