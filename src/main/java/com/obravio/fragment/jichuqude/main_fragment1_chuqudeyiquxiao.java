/*
 * Shows a list of package items read from the shared AppData singleton, one row per item with its
 * ticket number and a detail button. Tapping the button stores that item as AppData's current
 * package item and then starts MainActivity1_dindanxinxi. The intent carries no extras, so the
 * selection reaches that screen only through AppData.
 */
package com.obravio.fragment.jichuqude;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.PackageItem;
import com.obravio.express.MainActivity1_dindanxinxi;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

public class main_fragment1_chuqudeyiquxiao extends Fragment {
    private View view;
    private ListView jigeiwo_listview;
    private TextView jikuaidiitem_yuandanhao;
    private Button jikuaidiitem_pinjia;
    /**
     * Read once, when the fragment object is constructed rather than in onCreateView, so a
     * recreated view reuses the list returned by that first call.
     */
    private List<PackageItem> packageItems=AppData.getInstance().getBungQuxiaoPackageItems();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.nsdk_layout_network_dialog,null);
		jigeiwo_listview = ((ListView)view.findViewById(R.id.bnav_rg_bottom_btns));
		jikuaidiitem_yuandanhao = (TextView)view.findViewById(R.id.tts_downloading_size_tv);
		jikuaidiitem_pinjia = (Button)view.findViewById(com.obravio.express.R.id.jikuaidiitem_pinjia);

		jigeiwo_listview.setAdapter(new MyAdapter());
		return view;
	}
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// An empty list gives zero rows, so the list view shows nothing and getView is never
			// called.
			return packageItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the PackageItem; the click handler indexes
			// packageItems directly instead of using this.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row and caches its two child views in a ViewHolder tag only when no
			// recycled row is offered; a recycled row reuses the views cached in its tag.
			if (convertView==null){
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(com.obravio.express.R.layout.main1_jikuaidiitem_no, null);
				holder.dindan=(TextView) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_yuandanhao_no);
				holder.xianxi=(Button) convertView.findViewById(com.obravio.express.R.id.jikuaidiitem_xianxi_no);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.dindan.setText(packageItems.get(position).getTicketNo());
			// Set again on every bind, because a recycled row's button would otherwise still open
			// the item from its earlier position.
			holder.xianxi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    AppData.getInstance().setPackageItem(packageItems.get(position));

                    Intent intent=new Intent(getActivity(), MainActivity1_dindanxinxi.class);
					startActivity(intent);
				}
			});
			return convertView;
		}
	
	}
	class ViewHolder{
		public TextView dindan;
		public Button xianxi;
	}

}
