/*
 * Shows a scrolling list of users taken from the shared AppData singleton, one row per user with a
 * logo, company details and the user's name. onCreateView inflates the page, finds its ListView
 * and attaches kuaidiyuanAdapter. The adapter's getView builds or reuses each row through
 * ViewHolder and fills it from userList at that position. Tapping a row's kuaidiyuan_fajian text
 * stores that user's express company in AppData and then opens MainActivity1_jikuaidi_jikuaidi.
 */
package com.obravio.fragment.kuaidifuwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.GunUser;
import com.obravio.express.MainActivity1_jikuaidi_jikuaidi;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

public class main_fragment1_kuaidiyuan extends Fragment {
    private View view;
    private ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The page layout and list id come from com.baidu.navisdk.R. The row resources in the
        // adapter come from com.obravio.express.R.
        view = inflater.inflate(R.layout.nsdk_layout_network_dialog, null);
        listview = (ListView) view.findViewById(R.id.bnav_rg_bottom_btns);
        listview.setDivider(null);
        listview.setAdapter(new kuaidiyuanAdapter());
        return view;
    }

    /**
     * The list is fetched once, when the fragment instance is created and before onCreateView
     * runs, and every adapter call indexes into this same reference.
     */
    private List<GunUser> userList = AppData.getInstance().getUserList();

    class kuaidiyuanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows userList, so an empty list shows no rows.
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the user, so code that needs the user must
            // index userList itself.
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
            // Row views are inflated and looked up only when the ListView has no recycled view to
            // offer; the holder is kept in the view's tag so later binds skip the findViewById
            // calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_kuaidifuwu_kuaidiyuan,
                        null);
                holder.kuaidiyuan_logo = (ImageButton) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_logo);
                holder.kuaidiyuan_kuaidigonsi = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_kuaidigonsi);
                holder.kuaidiyuan_name = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_name);
                holder.kuaidiyuan_phone = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_phone);
                holder.kuaidiyuan_size = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_size);
                holder.kuaidiyuan_fajian = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidiyuan_fajian);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The listener is replaced on every bind, so a recycled row opens the company of the
            // position it now shows, not the one it was first built for.
            holder.kuaidiyuan_fajian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// The chosen user's company goes into the AppData singleton before the
					// activity starts; the intent itself carries no extras.
					AppData.getInstance().setExpressCompany(userList.get(position)
							.getExpressCompany());

					Intent intent = new Intent(getActivity(),
							MainActivity1_jikuaidi_jikuaidi.class);
					startActivity(intent);
                }
            });

            // A courier without a company shows no logo and no company texts, also in a recycled
            // row.
            if (userList.get(position).getExpressCompany() != null) {
                // AppData maps the company id to a drawable resource that becomes the logo
                // background.
                holder.kuaidiyuan_logo.setBackgroundResource(AppData
                        .getInstance().getBackgroundResource(
                                userList.get(position).getExpressCompany()
                                        .getId()));
                holder.kuaidiyuan_kuaidigonsi.setText(userList.get(position).getExpressCompany().getName());
                holder.kuaidiyuan_phone.setText(userList.get(position).getExpressCompany().getTelephone());
                holder.kuaidiyuan_size.setText(userList.get(position).getExpressCompany().getDescription());
            } else {
                // A resource id of 0 removes any background left over from the row's earlier use.
                holder.kuaidiyuan_logo.setBackgroundResource(0);
                holder.kuaidiyuan_kuaidigonsi.setText("");
                holder.kuaidiyuan_phone.setText("");
                holder.kuaidiyuan_size.setText("");
            }
            // The name is set in both branches, so every row shows its user's name whether or not
            // a company is present.
            holder.kuaidiyuan_name.setText(userList.get(position).getName());
            return convertView;
        }
    }

    /**
     * Caches the six row views looked up once per inflated row.
     */
    class ViewHolder {
        public TextView kuaidiyuan_size;
        public TextView kuaidiyuan_phone;
        public TextView kuaidiyuan_name;
        public TextView kuaidiyuan_kuaidigonsi;
        public TextView kuaidiyuan_fajian;
        public ImageButton kuaidiyuan_logo;
    }
}
