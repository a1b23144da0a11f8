/*
 * Shows the packages in the shared AppData list and lets the user cancel one or open its details.
 * onCreate and onRestart choose between the empty hint and the list by the list's size, and
 * ListViewAdapter draws one row per entry of packageItems. Each row's cancel label opens a confirm
 * dialog whose positive button calls Quxiaoyuyue. That method sends a CancelPackageCmd on a worker
 * thread and, through handler, updates the list and shows a toast on the main thread. The arrow
 * stores the row's item in AppData and then opens MainActivity1_dindanxinxi.
 */
package com.obravio.express;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.CancelPackageCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

public class MainActivity1_jikuaidi extends Activity {

	private ListView jikuaidi_listview;
	/**
	 * Fetched once, when the activity object is created; every row, count and cancel below reads
	 * this field rather than calling the getter again.
	 */
	private List<PackageItem> packageItems = AppData.getInstance()
			.getPackageItems();
	private ListViewAdapter adapter;

	private TextView jikuaidi_tisi;

	/**
	 * Created during field initialisation on the main thread, so it is tied to the main looper,
	 * and Runnables posted from the worker thread run where views may be touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_jikuaidi);
		jikuaidi_listview = (ListView) findViewById(R.id.jikuaidi_listview);
		jikuaidi_tisi = (TextView) findViewById(R.id.jikuaidi_tisi);
		adapter = new ListViewAdapter();
		// With no items the hint is shown and the adapter is not attached at all; onRestart
		// attaches it once items exist.
		if (packageItems.size() < 1) {
			jikuaidi_tisi.setVisibility(View.VISIBLE);
		} else {
			jikuaidi_listview.setAdapter(adapter);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs when the user returns from another activity, where the list may have changed; for
		// example, with 0 items at creation and 1 now, the hint is hidden and the adapter is
		// attached for the first time.
		if (packageItems.size() > 0) {
			jikuaidi_tisi.setVisibility(View.GONE);
			jikuaidi_listview.setAdapter(adapter);
		} else {
			jikuaidi_tisi.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 取消预约
	 */
	public void Quxiaoyuyue(final PackageItem packageItem) {
		// The cancel request runs off the main thread, and the list is changed on the main thread
		// only after execute() returns without a NetworkException.
		new Thread(new Runnable() {
			@Override
			public void run() {
				CancelPackageCmd cancelPackageCmd = new CancelPackageCmd(
						packageItem);
				try {
					// Blocks this worker thread until the request finishes, which is why the call
					// must not run on the main thread.
					cancelPackageCmd.execute();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Row count comes from packageItems, so the removal must happen
							// here, right before this refresh.
							AppData.getInstance().getPackageItems().remove(packageItem);
							packageItems.remove(packageItem);
							// After the last item is cancelled the hint reappears, and the adapter
							// then reports zero rows.
							if (packageItems.size() < 1) {
								jikuaidi_tisi.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							Toast.makeText(getApplicationContext(),
									getString(R.string.delete_c),
									Toast.LENGTH_SHORT).show();
						}
					});
				} catch (NetworkException e) {
					// Both branches below post the same delete_s toast to the main thread, so the
					// error code only decides which branch runs.
					int errorCode = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();
					if (errorCode == NetworkException.ERROR_REQUEST_DATA
							|| errorCode == NetworkException.ERROR_RESPONSE_DATA
							|| errorCode == NetworkException.ERROR_CONNECTION) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),
										getString(R.string.delete_s),
										Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),
										getString(R.string.delete_s),
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}).start();
	}

	/**
	 * 进入即快递
	 * 
	 * @param view
	 */
	public void jikuaidi(View view) {
		Intent intent = new Intent(this, MainActivity1_jikuaidi_jikuaidi.class);
		startActivity(intent);
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		// Behaves like the system back key, which finishes this screen by default.
		super.onBackPressed();
	}

	/**
	 * Row count and contents are read straight from packageItems, so every change to that list
	 * must be followed by notifyDataSetChanged.
	 */
	class ListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return packageItems.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the view references held in its tag, so inflation and
			// findViewById run only for new rows.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.activity_jikuaidi_listview_item, null);

				holder.kuaidijilu_logo = (ImageView) convertView
						.findViewById(R.id.kuaidijilu_logo);

				holder.kuaidijilu_danhao = (TextView) convertView
						.findViewById(R.id.kuaidijilu_danhao);
				holder.kuaidijilu_quxiao = (TextView) convertView
						.findViewById(R.id.kuaidijilu_quxiao);
				holder.kuaidijilu_youjiantou = (ImageView) convertView
						.findViewById(R.id.kuaidijilu_youjiantou);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 取消预约
			holder.kuaidijilu_quxiao.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The item is looked up when the dialog opens, so a row that an earlier
					// cancel moves meanwhile still cancels the package it showed.
					final PackageItem packageItem = packageItems.get(position);
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							MainActivity1_jikuaidi.this);
					dialog.setTitle(getString(R.string.Quxiaoyuyue));
					dialog.setMessage(getString(R.string.ISQuxiaoyuyue));
					dialog.setPositiveButton(getString(R.string.Quedin),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									Quxiaoyuyue(packageItem);
								}
							});
					// A null listener means this button only dismisses the dialog.
					dialog.setNegativeButton(getString(R.string.Quxiao), null);
					dialog.show();
				}
			});

			// 进入详细信息
			holder.kuaidijilu_youjiantou
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Listeners are set again on every bind, so a recycled row always uses
							// its current position; the detail screen reads the chosen item back
							// from AppData.
							AppData.getInstance().setPackageItem(
									packageItems.get(position));
							Intent intent = new Intent(
									getApplicationContext(),
									MainActivity1_dindanxinxi.class);
							startActivity(intent);
						}
					});

			// The logo is looked up by the expected company's id and is set only when a company is
			// present.
			if (packageItems.get(position).getExpectingExpressCompany() != null) {
				holder.kuaidijilu_logo.setBackgroundResource(AppData
						.getInstance().getBackgroundResource(
								packageItems.get(position)
										.getExpectingExpressCompany().getId()));
			}

			holder.kuaidijilu_danhao
					.setText(packageItems.get(position).getTicketNo());

			return convertView;
		}
	}

	/**
	 * Holds a row's child views so getView can rebind them without searching the layout again.
	 */
	class ViewHolder {
		// 快递公司标志
		public ImageView kuaidijilu_logo;
		// 快递订单号
		public TextView kuaidijilu_danhao;
		// 取消预约
		public TextView kuaidijilu_quxiao;
		// 订单详细信息
		public ImageView kuaidijilu_youjiantou;

	}

}
