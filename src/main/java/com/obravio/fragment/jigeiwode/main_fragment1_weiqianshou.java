/*
 * Lists the packages AppData returns from getToMeWeiPackageItems and, when a row's button is
 * tapped, fetches that package's delivery information off the main thread. chakuaidi runs
 * GetPackageDeliverInfoCmd on a new thread and wraps the text left in a StringBuffer, together
 * with the package, in a CpackageItem. It appends that to AppData's list, makes it the current
 * one, then starts MainActivity1_wuliuxinxi with a "type" extra of 1. Toasts and the dialog
 * dismissal go back through the fragment's Handler so they run on its thread, not the worker.
 */
package com.obravio.fragment.jigeiwode;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.GetPackageDeliverInfoCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.entity.CpackageItem;
import com.obravio.express.MainActivity1_wuliuxinxi;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class main_fragment1_weiqianshou extends Fragment {
    private View view;
    private ListView jigeiwo_listview;
    private TextView jikuaidiitem_yuandanhao;
    private Button jikuaidiitem_pinjia;

    private List<PackageItem> packageItems=new ArrayList<PackageItem>();
    private ProgressDialog m_pDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.nsdk_layout_network_dialog,null);
		jigeiwo_listview = ((ListView)view.findViewById(R.id.bnav_rg_bottom_btns));
		// Replaces the empty initial list each time the view is created, so a recreated view shows
		// whatever AppData holds at that moment.
		packageItems=AppData.getInstance().getToMeWeiPackageItems();
		m_pDialog =new ProgressDialog(getActivity());
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(getString(R.string.nsdk_string_route_plan_mod_short));
        m_pDialog.setIndeterminate(false);
        // Not cancelable, so the back key cannot close it; the handler's message is what dismisses
        // it.
        m_pDialog.setCancelable(false);
		jikuaidiitem_yuandanhao = (TextView)view.findViewById(R.id.tts_downloading_size_tv);
		jikuaidiitem_pinjia = (Button)view.findViewById(com.obravio.express.R.id.jikuaidiitem_pinjia);

		jigeiwo_listview.setAdapter(new WeiqianshouAdapter());
		return view;
	}
	class WeiqianshouAdapter extends BaseAdapter{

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView==null){
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_jikuaidiitem_no, null);
				holder.dindan=(TextView) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_yuandanhao_no);
				holder.xianxi=(Button) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_xianxi_no);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// The listener below is rebound on each call so a recycled row never acts on the item
			// from its earlier position.
			holder.dindan.setText(packageItems.get(position).getTicketNo());
			holder.xianxi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    // Stored before the fetch starts, so AppData's current package item is this
                    // row's even if the request later fails.
                    AppData.getInstance().setPackageItem(packageItems.get(position));
                    Log.i("main", "11111111");
                    chakuaidi(packageItems.get(position));
				}
			});
			return convertView;
		}
	
	}
	class ViewHolder{
		public TextView dindan;
		public Button xianxi;
	}
	@SuppressLint("HandlerLeak")
	Handler handler= new Handler(){
		public void handleMessage(Message msg) {
			m_pDialog.dismiss();
		};
	}; 
    // Loads the delivery info in the background and opens the logistics screen
    public void chakuaidi(final PackageItem packageItem){
        // Taken while attached: the worker still has it once the user has left this screen.
        final Activity activity = getActivity();
    	new Thread(new Runnable() {
			
			@Override
			public void run() {
            	StringBuffer stringBuffer =new StringBuffer();
            	// Built before the try block, so an exception thrown here, like any exception
            	// other than NetworkException below, is not handled in this method.
            	GetPackageDeliverInfoCmd packageDeliverInfoCmd= new GetPackageDeliverInfoCmd(packageItem.getExpectingExpressCompany().getId(),packageItem.getTicketNo().toString(),stringBuffer);
            	try {
					// Blocks the worker until it returns; the buffer is read only afterwards, as
					// the logistics text.
					packageDeliverInfoCmd.execute();
	                Log.i("main", "22222222");

					CpackageItem cpackageItem = new CpackageItem();
	                cpackageItem.setLogisticsInformation(stringBuffer.toString());
	                cpackageItem.setPackageItem(packageItem);
                    Log.i("main", "物流信息------"+stringBuffer.toString());
                    // Appended on every successful fetch, so tapping the same row twice adds two
                    // entries; setCpackageItem then marks the newest one as current.
                    AppData.getInstance().getCpackageItemList().add(cpackageItem);
                    AppData.getInstance().setCpackageItem(cpackageItem);

                    Intent intent =new Intent(activity, MainActivity1_wuliuxinxi.class);
                    // The list of signed packages starts the same activity without this extra.
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    // Sent after startActivity: handleMessage dismisses the progress dialog on the
                    // handler's thread, and the success toast is posted right after.
                    handler.sendEmptyMessage(0);
                    handler.post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_speed_tip), Toast.LENGTH_SHORT).show();
						}
					});
				} catch (NetworkException e) {
					int errorcode= e.getErrorCode();
					e.printStackTrace();
					// errorcode only chooses between two branches that post the same toast, so
					// every NetworkException code shows the user one message.
					if (errorcode==NetworkException.ERROR_REQUEST_DATA //传送数据出错
							||errorcode==NetworkException.ERROR_RESPONSE_DATA// 返回数据出错
							||errorcode==NetworkException.ERROR_CONNECTION ){ //连接出错
						handler.post(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						handler.post(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
				
			}
		}).start();
    }
}
