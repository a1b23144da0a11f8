/*
 * Lists the user's sender addresses held in AppData and lets the user add, edit, delete or pick
 * one. AppData's current sender address is the hand-off point: the long-press dialog stores the
 * chosen entry there before opening the edit screen or calling delete. delete then reads it back
 * to build the request and to remove the entry. A plain tap picks an address only while AppData's
 * getaddress flag is 1. It stores the address, closes the host activity and clears the flag.
 * onStart re-reads the list and reattaches the adapter, so edits made on other screens show when
 * this fragment returns.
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
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.Command.DeleteSenderAddressCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.express.MainActivity1_addjijianrendizhi;
import com.obravio.express.MainActivity1_choiceaddress;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

public class main_fragment1_jijianrendizhi extends Fragment {
    private View view;
    private ListView listview;
    private BaseAdapter baseAdapter;
    private Button main1_adddizi;
    /**
     * Read when the fragment is constructed and replaced in onStart. The adapter and click
     * handlers always read this field, so they follow the latest reassignment.
     */
    private List<SenderAddress> senderAddressList = AppData.getInstance()
            .getBungUser().getSenderAddressList();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so no layout params from the container are applied to the
        // returned view.
        view = inflater.inflate(R.layout.nsdk_layout_dialog, null);
        listview = (ListView) view.findViewById(R.id.titleTV);
        listview.setDivider(null);
        main1_adddizi = (Button) view.findViewById(R.id.bnav_rg_hud_dialog_main);
        main1_adddizi.setVisibility(View.VISIBLE);
        main1_adddizi.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity1_addjijianrendizhi.class);
                startActivity(intent);
            }
        });
        // Long press opens a two-button dialog. The positive button edits the pressed address and
        // the negative button deletes it. In both, the address is stored in AppData first, because
        // the next screen and delete read it from there.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           final int position, long arg3) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getString(R.string.nsdk_string_network_connect_failture));
                dialog.setMessage(getString(R.string.nsdk_string_rg_pick_point));
                dialog.setPositiveButton(
                        getString(R.string.nsdk_string_rg_pick_via_point),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // position is final and captured from the long press. The address
                                // is looked up in the current list only when the button is
                                // clicked.
                                AppData.getInstance().setSenderAddress(senderAddressList.get(position));
                                Intent intent=new Intent(getActivity(), MainActivity1_addjijianrendizhi.class);
                                // The plain add button sends no extra, so the receiving screen can
                                // use type 1 to tell an edit of the stored address from a new
                                // entry.
                                intent.putExtra("type",1);
                                startActivity(intent);

                            }
                        });
                dialog.setNegativeButton(getString(R.string.nsdk_string_rg_pick_end_point), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Must precede delete(), which builds the request from AppData's current
                        // sender address, not from position.
                        AppData.getInstance().setSenderAddress(senderAddressList.get(position));
                        delete();
                    }
                });
                dialog.show();
                // Consumed, so the same press does not also pick the address as a tap would.
                return true;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps have an effect only when the getaddress flag is 1. With any other value the
                // list works for viewing, editing and deleting only.
                if (AppData.getInstance().getGetaddress() == 1) {
                    AppData.getInstance().setSenderAddress(
                            senderAddressList.get(position));
                    // The flag is reset after the pick, so a later visit to this list will not
                    // pick on tap unless the flag is set to 1 again.
                    getActivity().finish();
                    AppData.getInstance().setGetaddress(0);
                }
            }
        });
        // Only created here. It is attached in onStart so that it is attached again on every
        // start.
        baseAdapter = new ListViewAdapter();
        return view;
    }

    public void onStart() {
        super.onStart();

        // Re-reads the list after returning from the add or edit screen. Setting the adapter again
        // rebuilds every row from the refreshed field.
        senderAddressList = AppData.getInstance().getBungUser()
                .getSenderAddressList();
        listview.setAdapter(baseAdapter);
    }

    /**
     * Bound to the main thread's looper because the fragment is constructed there. Runnables
     * posted from delete's worker thread can therefore update the adapter and show toasts.
     * Messages sent to it are ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Runs the delete request off the main thread. The address is removed locally only after
     * execute returns, so a failed request leaves the list as it was. The toasts use the activity
     * taken at the start, so they still show once this fragment has left it.
     */
    public void delete() {
        final Activity activity = getActivity();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Built from AppData's current sender address, which the delete button in the
                // dialog set just before calling delete.
                DeleteSenderAddressCmd deleteSenderAddressCmd = new DeleteSenderAddressCmd(
                        AppData.getInstance().getBungUser(), AppData
                        .getInstance().getSenderAddress());

                try {
                    deleteSenderAddressCmd.execute();
                    // Runs only when execute returns without throwing. It removes the element
                    // equal to AppData's current sender address from the user's list that the
                    // adapter reads.
                    AppData.getInstance().getBungUser()
                            .getSenderAddressList()
                            .remove(AppData.getInstance().getSenderAddress());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // Tells the list to redraw after the removal, so the deleted row
                            // disappears.
                            baseAdapter.notifyDataSetChanged();
                            Toast.makeText(
                                    activity,
                                    activity.getString(R.string.nsdk_string_rg_kilometer),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                } catch (final NetworkException e) {
                    final int errorCode = e.getErrorCode();
                    handler.sendEmptyMessage(0);

                    e.printStackTrace();
                    // Each branch posts the same failure string. Only the branch taken depends on
                    // the error code.
                    if (errorCode != NetworkException.ERROR_REQUEST_DATA
                            && errorCode != NetworkException.ERROR_RESPONSE_DATA
                            && errorCode != NetworkException.ERROR_CONNECTION) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {

                                Toast.makeText(
                                        activity,
                                        activity.getString(R.string.nsdk_string_rg_meter),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(
                                        activity,
                                        activity.getString(R.string.nsdk_string_rg_meter),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }

            }
        }).start();
    }

    /**
     * Turns a positive address code into display text by calling getdiqu on a newly constructed
     * MainActivity1_choiceaddress.
     */
    public String jiexiguoneicode(long s) {
        MainActivity1_choiceaddress mainActivity1_choiceaddress = new MainActivity1_choiceaddress();
        return mainActivity1_choiceaddress.getdiqu(s);
    }

    /**
     * Same as jiexiguoneicode for negative codes, using getCountry instead.
     */
    public String jiexiguojicode(long s) {
        MainActivity1_choiceaddress mainActivity1_choiceaddress = new MainActivity1_choiceaddress();
        return mainActivity1_choiceaddress.getCountry(s);
    }

    /**
     * Row count and contents come from the senderAddressList field, so the rows follow the
     * reassignment made in onStart.
     */
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return senderAddressList.size();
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
            // A new row is inflated and its six TextViews are cached in a ViewHolder tag only when
            // no recycled view is offered. Recycled rows reuse the tag, so every field must be set
            // below to overwrite the previous row's text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.nsdk_layout_rg_exitdialog_text, null);
                holder.jijianren_name = (TextView) convertView
                        .findViewById(R.id.nav_hud_gps_status);
                holder.jijianren_phone = (TextView) convertView
                        .findViewById(R.id.navi_hud_gps_hint);
                holder.jijianren_address = (TextView) convertView
                        .findViewById(R.id.navi_hud_loading);
                holder.jijianren_detailed_address = (TextView) convertView
                        .findViewById(R.id.bnav_rg_main_layout);
                holder.jijianren_usernum = (TextView) convertView
                        .findViewById(R.id.bnav_rg_tv_item_status);
                holder.jijianren_youbian_j = (TextView) convertView
                        .findViewById(R.id.bnav_rg_item_id);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Name, telephone, code, description and zip code come from the entry's address info.
            holder.jijianren_name.setText(senderAddressList.get(position)
                    .getAddressInfo().getName());
            holder.jijianren_phone.setText(senderAddressList.get(position)
                    .getAddressInfo().getTelephone());

            // positive codes are domestic regions, negative codes are countries
            if (senderAddressList.get(position).getAddressInfo().getCode() > 0) {
                holder.jijianren_address.setText(jiexiguoneicode(senderAddressList
                        .get(position).getAddressInfo().getCode()));
            } else if (senderAddressList.get(position).getAddressInfo()
                    .getCode() < 0) {
                holder.jijianren_address.setText(jiexiguojicode(senderAddressList
                        .get(position).getAddressInfo().getCode()));
            } else {
                // A code of 0 has no region, so a recycled row shows none either.
                holder.jijianren_address.setText("");
            }

            holder.jijianren_detailed_address.setText(senderAddressList
                    .get(position).getAddressInfo().getDescription());
            holder.jijianren_youbian_j.setText(senderAddressList.get(position)
                    .getAddressInfo().getZipCode());
            // The customer number is read from the SenderAddress itself, not from its address
            // info.
            holder.jijianren_usernum.setText(senderAddressList.get(position)
                    .getCustomerNo());
            return convertView;
        }

    }

    /**
     * Holds the six TextViews of one row, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        public TextView jijianren_detailed_address;
        public TextView jijianren_name;
        public TextView jijianren_phone;
        public TextView jijianren_address;
        public TextView jijianren_youbian_j;


        public TextView jijianren_usernum;

    }
}
