/*
 * Lists the packages that AppData's getBungWeiPackageItems returns, one row per package with its
 * ticket number and a button that looks up its delivery information. The list is read once when
 * the fragment object is built, and the adapter reads that field on every call. A button tap
 * stores the package in AppData and runs chakuaidi, which fetches the delivery text on a worker
 * thread, wraps it with the package in a CpackageItem kept in AppData, starts the logistics screen
 * and posts a toast through handler.
 */
package com.obravio.fragment.jichuqude;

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

import java.util.List;

public class main_fragment1_chuqudeweiqianshou extends Fragment {
    private ListView jigeiwo_listview;
    private View view;
    private Button jikuaidiitem_pinjia;
    private  TextView jikuaidiitem_yuandanhao;
    /**
     * Assigned at construction and never reassigned, so a list that AppData returns later is not
     * picked up here unless it is this same object.
     */
    private  List<PackageItem> packageItems=AppData.getInstance().getBungWeiPackageItems();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.nsdk_layout_network_dialog,null);
        jigeiwo_listview=(ListView)view.findViewById(R.id.bnav_rg_bottom_btns);
        jikuaidiitem_yuandanhao=(TextView)view.findViewById(R.id.tts_downloading_size_tv);
        jikuaidiitem_pinjia=(Button)view.findViewById(com.obravio.express.R.id.jikuaidiitem_pinjia);
        // A new adapter is attached each time the view is created, reading the field above.
        jigeiwo_listview.setAdapter(new MyAdapter());
        return  view;
    }
    class MyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return packageItems.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position, not the package; the row's listener reads packageItems itself.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // Rows are inflated only when no recycled row is offered; the holder travels in the
            // view's tag.
            if(convertView==null){
                holder=new ViewHolder();
                //将layout对象实例化
                convertView=getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_jikuaidiitem_no,null);
                holder.dindan=(TextView)convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_yuandanhao_no);
                holder.xianxi=(Button)convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_xianxi_no);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            //设置控件文本和点击事件
            holder.dindan.setText(packageItems.get(position).getTicketNo());
            // The listener is replaced on every call so a recycled row acts on the position it now
            // shows, which the final parameter captures.
            holder.xianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AppData holds the tapped package before the lookup starts, whether or not
                    // the lookup later succeeds.
                    AppData.getInstance().setPackageItem(packageItems.get(position));
                    chakuaidi(packageItems.get(position));
                }
            });
            return convertView;
        }
    }
    class ViewHolder{
        public  TextView dindan;
        public Button xianxi;
    }

    public  void chakuaidi(final PackageItem packageItem){
        // Taken while attached: the worker still has it once the user has left this screen.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer stringBuffer=new StringBuffer();
                // The buffer is passed into the command and read only after execute() returns, as
                // its output text.
                GetPackageDeliverInfoCmd getPackageDeliverInfoCmd=new GetPackageDeliverInfoCmd(packageItem.getExpectingExpressCompany().getId(),packageItem.getTicketNo().toString(),stringBuffer);
                try {
                    getPackageDeliverInfoCmd.execute();
                    CpackageItem cpackageItem=new CpackageItem();
                    cpackageItem.setLogisticsInformation(stringBuffer.toString());
                    cpackageItem.setPackageItem(packageItem);

                    Log.i("main","物流信息------"+stringBuffer.toString());
                    // Appended on each successful lookup, so tapping the same package twice adds
                    // two entries; setCpackageItem then marks the newest one as current.
                    AppData.getInstance().getCpackageItemList().add(cpackageItem);
                    AppData.getInstance().setCpackageItem(cpackageItem);
                    // Started from the worker thread through the activity captured before it
                    // began, and only after the CpackageItem is in AppData.
                    Intent intent=new Intent(activity, MainActivity1_wuliuxinxi.class);
                    activity.startActivity(intent);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,activity.getString(R.string.nsdk_string_rg_menu_speed_tip),Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (NetworkException e) {
                    // Any NetworkException ends in the same toast string whichever code it
                    // carries, and nothing is added to AppData.
                    int errorCode=e.getErrorCode();
                    e.printStackTrace();
                    if (errorCode == NetworkException.ERROR_REQUEST_DATA || errorCode == NetworkException.ERROR_RESPONSE_DATA || errorCode == NetworkException.ERROR_CONNECTION) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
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

    /**
     * Created with the fragment, so runnables posted from the worker run on the thread that built
     * it; messages are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };

}
