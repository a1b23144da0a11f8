/*
 * Lets the user pick a shipping region from the lists held by the AppData singleton, in one of two
 * modes chosen by radio buttons: a three-level province, city, area drill-down, or a two-level
 * region, country drill-down. Each level is shown in the one GridView by setting a fresh adapter.
 * The adapters read the activity's shared list fields, so a tap must reassign the next level's
 * list before it calls setAdapter. Every tap also updates the three header TextViews and the
 * pending Provincename, Cityname, Areasname and Value fields. A tap at the last level calls
 * submit, which publishes those fields to AppData and closes the screen, and getdiqu and
 * getCountry turn a stored Value back into a joined name string.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obravio.entity.AppAddress;
import com.obravio.entity.Areas;
import com.obravio.entity.City;
import com.obravio.entity.Country;
import com.obravio.entity.Delta;
import com.obravio.entity.Province;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1_choiceaddress extends Activity {
	private GridView dizhi_gridview;
	private RadioButton dizhi_guonei,dizhi_guowai;
	private TextView dizi_s,dizi_ss,dizi_q;
	/**
	 * These are the lists behind each adapter level. Adapters read these fields on every getCount
	 * and getView call, so reassigning a field changes what a newly set adapter shows.
	 */
	private List<Province> provinceList = new ArrayList<Province>();
	private List<City> citieList = new ArrayList<City>();
	private List<Areas> areasList = new ArrayList<Areas>();
	private List<Delta> deltaList = new ArrayList<Delta>();
	private List<Country> countrieList = new ArrayList<Country>();
	//记录国内国外
	private boolean flag = true;
	/**
	 * This one holder is reused for the picked address: submit overwrites its fields and hands the
	 * same instance to AppData each time.
	 */
	private AppAddress appdataAddress = new AppAddress();
	/**
	 * This is the pending selection, updated on every tap and copied out only by submit. Areasname
	 * stays empty in international mode, and Value holds the code of the leaf entry: the area in
	 * domestic mode, the country in international mode.
	 */
	private String Areasname="",Provincename="",Cityname="";
	private long Value = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choiceaddress);
		dizhi_gridview = (GridView) findViewById(R.id.dizhi_gridview);
		dizhi_guonei=(RadioButton)findViewById(R.id.dizhi_guonei);
		dizhi_guowai=(RadioButton)findViewById(R.id.dizhi_guowai);
		dizi_s  =   (TextView)findViewById(R.id.dizi_s);
		dizi_ss =   (TextView)findViewById(R.id.dizi_ss);
		dizi_q  =   (TextView)findViewById(R.id.dizi_q);
		
		// Seeds the lists with the first province, its first city and that city's areas, plus the
		// first region's countries. get(0) throws IndexOutOfBoundsException if any of these lists
		// is empty, so AppData must already hold non-empty data.
		provinceList = AppData.getInstance().getProvinceList();
		citieList    = provinceList.get(0).getCityList();
		areasList    = citieList.get(0).getAreaList();
		
		deltaList	 = AppData.getInstance().getDeltasList();
		countrieList = AppData.getInstance().getDeltasList().get(0).getCountries();
		// Opens the first level in domestic mode, since flag starts true, and fills the headers
		// with the first entries as defaults.
		setAdapter(1);
	}
	/**
	 * Handles clicks on the three header TextViews. Headers 2 and 3 only switch the grid to the
	 * list already stored. Header 1 goes through setAdapter(1), which also resets the pending
	 * selection to the first entries.
	 */
	public void open(View view){
		switch (view.getId()) {
		case R.id.dizi_s://打开省
			setAdapter(1);
			break;
		case R.id.dizi_ss://打开市
			setAdapter(2);
			break;
		case R.id.dizi_q://打开区
			setAdapter(3);
			break;
		}
	}
	// 适配器*********    1.省        2.市           3.区
	public void setAdapter(int b){
		// b selects the level. Level 1 shows provinces or regions and resets lists, headers and
		// pending names to the first entry, so a fresh pick starts from valid defaults. Level 2
		// shows cities or countries. Level 3 shows areas and leaves the grid unchanged in
		// international mode, which has no third level.
		switch (b) {
		case 1:
			if(flag){
				dizhi_gridview.setAdapter(new ShengAdapter());
				citieList    = provinceList.get(0).getCityList();
				areasList    = citieList.get(0).getAreaList();
				Provincename = provinceList.get(0).getName().toString();
				Cityname     = provinceList.get(0).getCityList().get(0).getName().toString();
				Areasname    = provinceList.get(0).getCityList().get(0).getAreaList().get(0).getName().toString();
				Value        = provinceList.get(0).getCityList().get(0).getAreaList().get(0).getValue();
				dizi_s.setText(Provincename);
				dizi_ss.setText(Cityname);
				dizi_q.setText(Areasname);
				
			}else{
				dizhi_gridview.setAdapter(new WorldAdapter());
				countrieList = deltaList.get(0).getCountries();
				Provincename = deltaList.get(0).getName().toString();
				Cityname     = countrieList.get(0).getName().toString();
				// International picks have no third level, so the area name is blanked.
				Areasname    = "";
				Value        = countrieList.get(0).getValue();
				dizi_s.setText(deltaList.get(0).getName().toString());
				dizi_ss.setText(deltaList.get(0).getCountries().get(0).getName().toString());
				dizi_q.setText("");
			}
			
			break;
		case 2:
			if(flag){
				dizhi_gridview.setAdapter(new ShiAdapter());
			}else{
				dizhi_gridview.setAdapter(new CountryAdapter());
			}
			break;
		case 3:
			if(flag){
				dizhi_gridview.setAdapter(new QuAdapter());
			}
			break;
		}
		
	}
	//*****************************国内地址**********************************//
	public void guoneiaddress(View view){
		// flag is flipped before setAdapter(1) so the restart uses the domestic lists. The
		// highlighted radio background is swapped by hand.
		flag = true;
		dizhi_guonei.setBackgroundResource(R.drawable.radiobutton_blue);
		dizhi_guowai.setBackgroundResource(R.drawable.radiobutton_white);
		setAdapter(1);
	}
	public void  guowaiaddress(View view){
		// Mirrors guoneiaddress for international mode; setAdapter(1) replaces any pending
		// domestic pick with the first region and its first country.
		flag = false;
		dizhi_guowai.setBackgroundResource(R.drawable.radiobutton_blue);
		dizhi_guonei.setBackgroundResource(R.drawable.radiobutton_white);
		setAdapter(1);
	}
	//转换地址
	public String getdiqu(long l){
		
		String ssq = "";
		if(l==0){
			return ssq;
		}
		String shengname = "";
		String shiname = "";
		String quname = "";
		// The code is split into decimal digit groups. For example, l = 110105 gives shengid =
		// 110105/10000 = 11, shiid = 1101 - 1100 = 1 and quid = 110105 - 110100 = 5.
		long shengid = l/10000;
		long shiid = l/100-shengid*100;
		long quid = l-(l/100)*100;
		// This local flag shadows the mode field. It becomes true only when province, city and
		// area all match, and each loop breaks on it, so names are filled only on a full match. A
		// partial match, like code 0, returns an empty string, and the three names are joined with
		// no separator.
		boolean flag = false;
		List<Province> provinces = AppData.getInstance().getProvinceList();
		for(int i = 0 ; i < provinces.size(); i ++){
			if(shengid == provinces.get(i).getKey()){//寻找省
				for(int j = 0 ; j < provinces.get(i).getCityList().size() ; j ++ ){//寻找市
					if(provinces.get(i).getCityList().get(j).getKey() == shiid ){
						for(int j2 = 0 ; j2 < provinces.get(i).getCityList().get(j).getAreaList().size() ; j2 ++ ){//寻找区
							if (provinces.get(i).getCityList().get(j).getAreaList().get(j2).getKey() == quid) {
								quname = provinces.get(i).getCityList().get(j).getAreaList().get(j2).getName();
								flag = true;
								break;
							}
						}
						if(flag){
							shiname = provinces.get(i).getCityList().get(j).getName();
							break;
						}
					}
				}
			}
			if(flag){
				shengname=provinces.get(i).getName();
				break;
			}
		}
		ssq = shengname+shiname+quname;
		
		return ssq;
	}
	//******************************国际************************************
	//转换地址
	public String getCountry(long l){
		
		
		String countryname = "";
		String deltaname = "";
		// A country's Value carries its region's Value in the digits above the last two. For l =
		// 305, deltaid = 3, and a country whose Value equals 305 is searched for only inside the
		// region whose Value is 3.
		long deltaid = l/100;
		// Names are set only when the country is found. Otherwise both stay empty and the result
		// is an empty string, as it also is for l = 0.
		boolean flag = false;
		if(l!=0){
			List<Delta> deltas = AppData.getInstance().getDeltasList();
			for(int i = 0 ; i < deltas.size(); i ++){
				if(deltaid == deltas.get(i).getValue()){
					for(int j = 0 ; j < deltas.get(i).getCountries().size(); j ++){
						if (deltas.get(i).getCountries().get(j).getValue()==l) {
							countryname=deltas.get(i).getCountries().get(j).getName();
							flag=true;
						}
						if (flag) {
							break;
						}
					}
				}
				if(flag){
					deltaname = deltas.get(i).getName();
					break;
				}
			}
		}
		Log.i("main", deltaname+countryname);
		return deltaname+countryname;
	}
		
//*****************************提交地址**********************************//
	public void submit(){
		// Called only from last-level taps: areas in domestic mode, countries in international
		// mode. The pending fields are stored in AppData before onBackPressed closes the screen.
		appdataAddress.setAreasname(Areasname);
		appdataAddress.setCityname(Cityname);
		appdataAddress.setProvincename(Provincename);
		appdataAddress.setValue(Value);
		AppData.getInstance().setAppdataAddress(appdataAddress);
		super.onBackPressed();
	}
//*****************************返回**********************************//
	public void back(View view){
		super.onBackPressed();
	}
//*****************************省适配器**********************************//
	class ShengAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return provinceList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a new row is inflated only when convertView is null, and its
			// TextView is cached in a ViewHolder tag for reuse.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_main_item, null);
				holder.textview = (TextView) convertView.findViewById(R.id.textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview.setText(provinceList.get(position).getName().toString());
			// The listener is attached again on every bind, because a recycled row would otherwise
			// keep the listener for its old position.
			holder.textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// citieList and areasList are reassigned before setAdapter, so the new adapter
					// reads this province's lists. The headers and pending fields default to its
					// first city and first area, so a selection exists even if the user stops
					// here.
					citieList = provinceList.get(position).getCityList();
					areasList = provinceList.get(position).getCityList().get(0).getAreaList();
					dizi_s.setText(provinceList.get(position).getName().toString());
					dizi_ss.setText(provinceList.get(position).getCityList().get(0).getName().toString());
					dizi_q.setText(provinceList.get(position).getCityList().get(0).getAreaList().get(0).getName().toString());
					// A province whose name equals one of the City_bj, City_sh, City_cq or City_tj
					// strings skips the city grid and goes straight to the areas of its first
					// city.
					if(getString(R.string.City_bj).equals(provinceList.get(position).getName().toString())||
							getString(R.string.City_sh).equals(provinceList.get(position).getName().toString())||
							getString(R.string.City_cq).equals(provinceList.get(position).getName().toString())||
							getString(R.string.City_tj).equals(provinceList.get(position).getName().toString())){
						setAdapter(3);
					}else{
						setAdapter(2);
					}
					Provincename = provinceList.get(position).getName().toString();
					Cityname     = provinceList.get(position).getCityList().get(0).getName().toString();
					Areasname    = provinceList.get(position).getCityList().get(0).getAreaList().get(0).getName().toString();
					Value        = provinceList.get(position).getCityList().get(0).getAreaList().get(0).getValue();
				}
			});
			return convertView;
		}

	}
	
//*****************************市适配器**********************************//
	class ShiAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return citieList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_main_item, null);
				holder.textview = (TextView) convertView
						.findViewById(R.id.textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview.setText(citieList.get(position).getName().toString());
			holder.textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// areasList is reassigned before setAdapter(3) so the area grid lists this
					// city's areas. The pending area defaults to the first one.
					areasList = citieList.get(position).getAreaList();
					dizi_ss.setText(citieList.get(position).getName().toString());
					dizi_q.setText(citieList.get(position).getAreaList().get(0).getName().toString());
					setAdapter(3);
					Cityname     = citieList.get(position).getName().toString();
					Areasname    = citieList.get(position).getAreaList().get(0).getName().toString();
					Value		 = citieList.get(position).getAreaList().get(0).getValue();
				}
			});
			return convertView;
		}

	}
//*****************************国家适配器**********************************//
	class CountryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return countrieList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_main_item, null);
				holder.textview = (TextView) convertView
						.findViewById(R.id.textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview.setText(countrieList.get(position).getName().toString());
			holder.textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Country is the last international level, so the tap puts the country name in
					// the pending city slot and submits at once. Provincename still holds the
					// region picked earlier.
					dizi_ss.setText(countrieList.get(position).getName().toString());
					Cityname = countrieList.get(position).getName().toString();
					Areasname="";
					Value        = countrieList.get(position).getValue();
					submit();
				}
			});
			return convertView;
		}

	}
//*****************************区域适配器**********************************//
	class WorldAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return deltaList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_main_item, null);
				holder.textview = (TextView) convertView
						.findViewById(R.id.textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview.setText(deltaList.get(position).getName().toString());
			holder.textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// countrieList must be set before setAdapter(2), because the CountryAdapter
					// counts its rows from that field. The pending fields default to the region's
					// first country.
					countrieList = deltaList.get(position).getCountries();
					setAdapter(2);
					dizi_s.setText(deltaList.get(position).getName().toString());
					dizi_ss.setText(countrieList.get(0).getName().toString());
					dizi_q.setText("");
					Provincename = deltaList.get(position).getName().toString();
					Cityname     = countrieList.get(0).getName().toString();
					Areasname    = "";
					Value        = countrieList.get(0).getValue();
				}
			});
			return convertView;
		}

	}
//*****************************区适配器**********************************//
	class QuAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return areasList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.activity_main_item, null);
				holder.textview = (TextView) convertView
						.findViewById(R.id.textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview.setText(areasList.get(position).getName().toString());
			holder.textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Area is the last domestic level. Provincename and Cityname keep the values
					// set by earlier taps or defaults, and submit publishes them together with
					// this area.
					dizi_q.setText(areasList.get(position).getName().toString());
					Areasname = areasList.get(position).getName().toString();
					Value = areasList.get(position).getValue();
					submit();
				}
			});
			return convertView;
		}

	}
	/**
	 * Holds a row's TextView so recycled rows skip findViewById. All five adapters share it, since
	 * they inflate the same row layout.
	 */
	class ViewHolder {
		public TextView textview;

	}
}
