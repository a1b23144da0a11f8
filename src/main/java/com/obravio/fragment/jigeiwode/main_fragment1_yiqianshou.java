/*
 * Lists the signed packages AppData returns from getToMeYiPackageItems; each row has two buttons
 * that first store the row's item as AppData's current package item. The rating button then starts
 * MainActivity1_dindanpinjia directly. The detail button calls chakuaidi, which fetches the
 * delivery text on a new thread, records it in AppData as a CpackageItem and starts
 * MainActivity1_wuliuxinxi. Results reach the user as toasts posted through the fragment's
 * Handler, so they run on its thread rather than on the worker.
 */
package com.obravio.fragment.jigeiwode;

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
import com.obravio.express.MainActivity1_dindanpinjia;
import com.obravio.express.MainActivity1_wuliuxinxi;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class main_fragment1_yiqianshou extends Fragment {
    private View view;
    private ListView jigeiwo_listview;
    private TextView jikuaidiitem_yuandanhao;
    private Button jikuaidiitem_pinjia;
    private List<PackageItem> packageItems= new ArrayList<PackageItem>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.nsdk_layout_network_dialog,null);
		jigeiwo_listview = ((ListView)view.findViewById(R.id.bnav_rg_bottom_btns));
		// Replaces the empty initial list on each view creation, so a recreated view shows
		// whatever AppData holds at that moment.
		packageItems=AppData.getInstance().getToMeYiPackageItems();
		jikuaidiitem_yuandanhao = (TextView)view.findViewById(R.id.tts_downloading_size_tv);
		jikuaidiitem_pinjia = (Button)view.findViewById(com.obravio.express.R.id.jikuaidiitem_pinjia);

		jigeiwo_listview.setAdapter(new YiqianshouAdapter());
		return view;
	}
	class YiqianshouAdapter extends BaseAdapter{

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
			// On first inflation the ticket text and both buttons are cached in a ViewHolder tag;
			// recycled rows take them back from the tag.
			if (convertView==null){
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_jikuaidiitem, null);
				holder.dindan=(TextView) convertView.findViewById(R.id.tts_downloading_size_tv);
				holder.xianxi=(Button) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_xianxi);
				holder.pinjia=(Button) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_pinjia);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.dindan.setText(packageItems.get(position).getTicketNo());
			// Both listeners are set again on every bind so a recycled row's buttons act on this
			// position's item, captured through the final position parameter.
			holder.pinjia.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    // AppData is the only hand-over here: the intent below carries no extras.
                    AppData.getInstance().setPackageItem(packageItems.get(position));
                    Intent intent =new Intent(getActivity(), MainActivity1_dindanpinjia.class);
                    startActivity(intent);
				}
			});
			holder.xianxi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AppData.getInstance().setPackageItem(packageItems.get(position));

                    chakuaidi(packageItems.get(position));
				}
			});
			return convertView;
		}
	
	}
	class ViewHolder{
		public TextView dindan;
		public Button xianxi;
		public Button pinjia;
	}	
	
	/**
	 * Bound to the Looper of the thread constructing the fragment; chakuaidi only posts runnables
	 * to it, so handleMessage does nothing.
	 */
	Handler handler= new Handler(){
		public void handleMessage(Message msg) {
			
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
                    CpackageItem cpackageItem = new CpackageItem();

                    cpackageItem.setLogisticsInformation(stringBuffer.toString());

                    cpackageItem.setPackageItem(packageItem);
                    Log.i("main", "物流信息------"+stringBuffer.toString());
                    // Appended on every successful fetch, so repeated taps add duplicate entries;
                    // the newest one becomes current.
                    AppData.getInstance().getCpackageItemList().add(cpackageItem);
                    AppData.getInstance().setCpackageItem(cpackageItem);
                    // Unlike the intent from the unsigned list, this one has no "type" extra.
                    Intent intent =new Intent(activity, MainActivity1_wuliuxinxi.class);
                    activity.startActivity(intent);
                    handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_speed_tip), Toast.LENGTH_SHORT).show();
						}
					});
				} catch (NetworkException e) {
					// errorcode only chooses between two branches that post the same toast, so
					// every NetworkException shows the user one message.
					int errorcode= e.getErrorCode();
					e.printStackTrace();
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
