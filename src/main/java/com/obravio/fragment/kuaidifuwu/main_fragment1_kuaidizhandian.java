/*
 * Shows a scrolling list of express sites from the shared AppData singleton, each row giving a
 * logo, address, name, phone and the distance from the position stored in AppData. onCreateView
 * inflates the page and attaches kuaidizhandianAdapter, whose getView builds or reuses rows
 * through ViewHolder and binds them from siteList. Tapping a row's kuaidizhandian_fajian text
 * stores that site's express company in AppData and opens MainActivity1_jikuaidi_jikuaidi.
 * distanceByLngLat computes the row distance as a great-circle length in metres on a sphere.
 */
package com.obravio.fragment.kuaidifuwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.ExpressSite;
import com.obravio.express.MainActivity1_jikuaidi_jikuaidi;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class main_fragment1_kuaidizhandian extends Fragment {
    private View view;
    private ListView jigeiwo_listview;
    private Button jikuaidiitem_pinjia;
    private TextView jikuaidiitem_yuandanhao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.nsdk_layout_network_dialog, null);
        jigeiwo_listview = (ListView) view.findViewById(R.id.bnav_rg_bottom_btns);
        jigeiwo_listview.setDivider(null);
        jigeiwo_listview.setAdapter(new kuaidizhandianAdapter());
        return view;
    }

    private ExpressCompany expressCompany;

    /**
     * Sites are fetched once, when the fragment is created, and getCount and getView both read
     * this same list.
     */
    private List<ExpressSite> siteList = AppData.getInstance().getSiteList();


    class kuaidizhandianAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return siteList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the site; callers must index siteList themselves.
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
            // Inflation and view lookups happen only for a new row; recycled rows get their holder
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_kuaidifuwu_kuaidizhandian,
                        null);
                holder.kuaidizhandian_logo = (ImageButton) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_logo);
                holder.kuaidizhandian_dizi = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_dizi);
                holder.kuaidizhandian_name = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_name);
                holder.kuaidizhandian_phone = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_phone);
                holder.kuaidizhandian_size = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_size);
                holder.kuaidizhandian_fajian = (TextView) convertView
                        .findViewById(com.obravio.express.R.id.kuaidizhandian_fajian);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinding the listener on each call keeps a recycled row tied to its current
            // position.
            holder.kuaidizhandian_fajian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// The site's company is put in AppData before the activity starts; the intent
					// carries no extras.
					AppData.getInstance().setExpressCompany(siteList.get(position)
							.getExpressCompany());

					Intent intent = new Intent(getActivity(),
							MainActivity1_jikuaidi_jikuaidi.class);
					startActivity(intent);
                }
            });

            if (siteList.get(position) != null) {
                // The logo drawable is chosen by AppData from the site's company id.
                holder.kuaidizhandian_logo.setBackgroundResource(AppData
                        .getInstance().getBackgroundResource(
                                siteList.get(position).getExpressCompany()
                                        .getId()));
            }
            holder.kuaidizhandian_dizi.setText(siteList.get(position).getAddress());
            holder.kuaidizhandian_name.setText(siteList.get(position).getName());
            holder.kuaidizhandian_phone.setText(siteList.get(position).getTelephone());
            // The arguments go longitude first, then latitude, site point before the stored
            // AppData point; the result is metres as text.
            holder.kuaidizhandian_size.setText(distanceByLngLat(siteList.get(position).getLongitude(), siteList.get(position).getLatitude(), AppData.getInstance().getLongitude(), AppData.getInstance().getLatitude()));
            return convertView;
        }
    }

    /**
     * 计算两个经纬度的距离
     */
    public String distanceByLngLat(double lng1, double lat1, double lng2,
                                   double lat2) {
        // Converts degrees to radians; a is the latitude difference and b the longitude
        // difference.
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 * Math.PI / 180.0) - (lng2 * Math.PI / 180.0);
        // Haversine central angle in radians, e.g. two points on one meridian 1° apart give a =
        // 0.0174533, b = 0, so s = 0.0174533 rad, and after scaling, 111319.4908 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Rounds to four decimals: 12.345678 becomes 123456.78, rounds to 123457, then 12.3457.
        s = Math.round(s * 10000) / 10000.0;
        // Plain double-to-text concatenation, so equal points yield "0.0" and distances of
        // 10,000,000 m or more print in E notation such as "1.2345678E7".
        return s + "";
    }


    /**
     * Holds the six row views found once per inflated row.
     */
    class ViewHolder {
        public TextView kuaidizhandian_size;
        public TextView kuaidizhandian_phone;
        public TextView kuaidizhandian_name;
        public TextView kuaidizhandian_dizi;
        public TextView kuaidizhandian_fajian;
        public ImageButton kuaidizhandian_logo;
    }


    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

}
