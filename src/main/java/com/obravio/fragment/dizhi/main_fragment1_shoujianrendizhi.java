/*
 * Shows the current user's receiver addresses in a list and lets the user add, pick, pass on or
 * delete one. onStart loads the address list from AppData's user into a field that the adapter
 * reads on every call, so that field must be set before the list view asks for rows. A tap hands
 * the tapped address back through AppData only when AppData's getaddress mode is 2. A long press
 * opens a dialog whose buttons either hand the address to the address screen through AppData or
 * delete it. Deletion runs the network command on a worker thread and posts the list refresh back
 * through handler.
 */
package com.obravio.fragment.dizhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Network.Command.DeleteReceiverAddressCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.express.MainActivity1_addshoujiainrendizhi;
import com.obravio.express.MainActivity1_choiceaddress;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class main_fragment1_shoujianrendizhi extends Fragment {

    private  View  view;
    private ListView listview;
    private Button main1_adddizi;
    /**
     * Starts empty so getCount returns 0 if rows are requested before onStart; onStart swaps in
     * the user's own list object, and delete removes from that same object.
     */
    private List<ReceiverAddress> receiverAddressList = new ArrayList<ReceiverAddress>();
    /**
     * Created in onCreateView but attached to the list view only in onStart, after the list field
     * has been replaced.
     */
    private BaseAdapter baseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the fragment's container are not
        // applied to the root view.
        view=inflater.inflate(R.layout.nsdk_layout_dialog,null);
        listview=(ListView)view.findViewById(R.id.titleTV);
        listview.setDivider(null);//隐藏分割线
        main1_adddizi=(Button)view.findViewById(R.id.bnav_rg_hud_dialog_main);
        main1_adddizi.setVisibility(View.VISIBLE);
        // Opens the address screen with no "type" extra, which is how this launch differs from the
        // one in the long-press dialog.
        main1_adddizi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MainActivity1_addshoujiainrendizhi.class);
                startActivity(intent);
            }
        });
        // The dialog reads the list at the captured position when a button is pressed, not when
        // the dialog opens. Returning true consumes the long press, so the item click handler does
        // not run for the same press.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // The positive button passes the pressed row to the address screen; the negative
                // button deletes it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getString(R.string.nsdk_string_network_connect_failture));
                dialog.setMessage(getString(R.string.nsdk_string_rg_pick_point));
                dialog.setPositiveButton(getString(R.string.nsdk_string_rg_pick_via_point), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The address is stored in AppData before the screen starts, so it is
                        // already in place when that screen is created; type 1 sets this launch
                        // apart from the add button's, which sends no type.
                        AppData.getInstance().setReceiverAddress(receiverAddressList.get(position));
                        Intent intent=new Intent(getActivity(),MainActivity1_addshoujiainrendizhi.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                });
                dialog.setNegativeButton(getString(R.string.nsdk_string_rg_pick_end_point), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button deletes the address.
                        delete(receiverAddressList.get(position));
                    }
                });
                dialog.show();
                return true;
            }
        });

        /************************  点击事件 **********************/
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择地址模式下，选中后返回
                if(AppData.getInstance().getGetaddress()==2){
                    AppData.getInstance().setReceiverAddress(receiverAddressList.get(position));
                    // The address is stored before finish() so it is in AppData by the time the
                    // activity closes; the mode is then reset to 0, so later taps do nothing until
                    // the mode is set to 2 again.
                    getActivity().finish();
                    AppData.getInstance().setGetaddress(0);
                }
            }
        });



        baseAdapter = new ListViewAdapter();
        return view;
    }
    /**
     * The delete runs on a new thread because execute() talks to the network and blocks. The row
     * is removed locally only when execute() returns without throwing. The refresh and the toast
     * are posted through handler, so they run on the thread that built this fragment. The toasts
     * use the activity taken at the start, so they still show once this fragment has left it.
     */
    public void delete(final ReceiverAddress receiverAddress){
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The command carries the current user and the row's address object.
                DeleteReceiverAddressCmd receiverAddressCmd=new DeleteReceiverAddressCmd(AppData.getInstance().getBungUser(),receiverAddress);
                try {
                    receiverAddressCmd.execute();
                    //列表删除
                    receiverAddressList.remove(receiverAddress);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // notifyDataSetChanged makes the list view call getCount and getView
                            // again, which now read the shortened list.
                            baseAdapter.notifyDataSetChanged();
                            Toast.makeText(activity,activity.getString(R.string.nsdk_string_rg_kilometer),Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (NetworkException e) {
                    // Every NetworkException ends in the same toast string whichever error code it
                    // carries, and the list is left unchanged.
                    int errorCode=e.getErrorCode();
                    handler.sendEmptyMessage(0);
                    e.printStackTrace();
                    if (errorCode == NetworkException.ERROR_REQUEST_DATA || errorCode == NetworkException.ERROR_RESPONSE_DATA || errorCode == NetworkException.ERROR_CONNECTION) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity,activity.getString(R.string.nsdk_string_rg_meter),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity,activity.getString(R.string.nsdk_string_rg_meter),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every start, so the rows show whatever the user object holds each time
        // this fragment starts, for example after returning from the address screen.
        receiverAddressList=AppData.getInstance().getBungUser().getReceiverAddressList();
        // Setting the adapter again also makes the list view rebuild its rows from the newly
        // assigned list.
        listview.setAdapter(baseAdapter);
    }
    class ListViewAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // Reads the field on each call, so the swap done in onStart takes effect without a new
            // adapter.
            return receiverAddressList.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the address; the click handlers in
            // this fragment index receiverAddressList themselves.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // A row is inflated and its views looked up only when the list view offers no recycled
            // row; a recycled row brings its holder back through its tag.
            if(convertView==null){
                holder=new ViewHolder();
                //将layout对象实例化
                convertView=getActivity().getLayoutInflater().inflate(R.layout.nsdk_layout_rg_hud_dialog,null);
                holder.shoujianren_name=(TextView)convertView.findViewById(R.id.bnav_rg_iv_item_image);
                holder.shoujianren_phone=(TextView)convertView.findViewById(R.id.bnav_rg_tv_item_name);
                holder.shoujianren_address=(TextView)convertView.findViewById(R.id.route_desc_distance);
                holder.shoujianren_detailed_address=(TextView)convertView.findViewById(R.id.route_desc_distance_unit);
                holder.shoujianren_youbian_s=(TextView)convertView.findViewById(R.id.route_desc_time);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }

            //设置控件文本
            holder.shoujianren_name.setText(receiverAddressList.get(position).getAddressInfo().getName());
            holder.shoujianren_phone.setText(receiverAddressList.get(position).getAddressInfo().getTelephone());

            // The sign of the code selects the lookup: positive goes through getdiqu, negative
            // through getCountry. Zero has no region and shows none.
            if(receiverAddressList.get(position).getAddressInfo().getCode()>0) {
                // 地址解析出来的
                holder.shoujianren_address.setText(jiexiguoneicode(receiverAddressList.get(position).getAddressInfo().getCode()));
            }else if(receiverAddressList.get(position).getAddressInfo().getCode()<0){
                holder.shoujianren_address.setText(jiexiguojicode(receiverAddressList.get(position).getAddressInfo().getCode()));
            }else{
                holder.shoujianren_address.setText("");
            }
            holder.shoujianren_detailed_address.setText(receiverAddressList.get(position).getAddressInfo().getZipCode());
            holder.shoujianren_detailed_address.setText(receiverAddressList.get(position).getAddressInfo().getDescription());
            // The zip code goes to its own view.
            holder.shoujianren_youbian_s.setText(receiverAddressList.get(position).getAddressInfo().getZipCode());
            return convertView;
        }
    }
    class ViewHolder{
        public TextView shoujianren_name;
        public TextView  shoujianren_phone;
        public TextView shoujianren_address;
        public TextView shoujianren_detailed_address;
        public TextView  shoujianren_youbian_s;

    }

    /**
     * Created when the fragment object is built, so posted runnables run on that thread's looper;
     * handleMessage does nothing with messages.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Returns what getdiqu gives for a positive code, through a new MainActivity1_choiceaddress
     * instance made only for this call; for code 5 the row shows getdiqu(5).
     */
    public String jiexiguoneicode(long code){
        String codes="";
        MainActivity1_choiceaddress mainActivity1_choiceaddress = new MainActivity1_choiceaddress();
        codes = mainActivity1_choiceaddress.getdiqu(code);
        return  codes;
    }
    /**
     * Counterpart for negative codes: code -3 makes the row show getCountry(-3).
     */
    public String jiexiguojicode(long code){
        String codes="";
        MainActivity1_choiceaddress mainActivity1_choiceaddress = new MainActivity1_choiceaddress();
        codes = mainActivity1_choiceaddress.getCountry(code);
        return codes;
    }

}
