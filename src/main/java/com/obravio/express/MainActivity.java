/*
 * Sets up the app's main screen: a three-page ViewPager whose pages mirror three radio buttons.
 * The third page opens only when AppData holds a user whose account is longer than one character.
 * At creation the activity also parses two bundled raw JSON files into province and delta trees
 * stored in AppData. It then starts a background load of express companies into AppData's shared
 * list. The back button needs two presses within 2000 ms to finish the activity.
 */
package com.obravio.express;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.cyrorel.Network.Command.GetExpressCompanyListCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.entity.Areas;
import com.obravio.entity.City;
import com.obravio.entity.Country;
import com.obravio.entity.Delta;
import com.obravio.entity.Province;
import com.obravio.fragment.main.main_fragment1;
import com.obravio.fragment.main.main_fragment2;
import com.obravio.fragment.main.main_fragment3;
import com.obravio.sendexpress.util.AppData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {

	private ViewPager main_viewpage;

	/**
	 * Filled once by indata and read by MyAdapter; list order is page order, so indexes 0, 1 and 2
	 * match the three radio buttons.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
	private RadioButton zhu_yewu,zhu_tonzhi,zhu_wode;
	
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * only show the toast.
	 */
	private long exittime = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// indata must run before the adapter is set, because MyAdapter takes its count and pages
		// from the fragments list.
		indata();
		getexpressCompanies();
		
		// Both raw files are read and parsed on the main thread before the views are wired. A
		// parse failure only leaves a list short or empty; it does not stop the activity.
		AppData.getInstance().setProvinceList(Pasejson(getRawAddress().toString()));
		AppData.getInstance().setDeltasList(CountryPasejson(getCountryRawAddress().toString()));
			main_viewpage = (ViewPager) findViewById(R.id.main_viewpage);
			main_viewpage.setAdapter(new MyAdapter(getSupportFragmentManager()));
			
			zhu_yewu=(RadioButton) findViewById(R.id.zhu_yewu);
			zhu_tonzhi=(RadioButton) findViewById(R.id.zhu_tonzhi);
			zhu_wode=(RadioButton) findViewById(R.id.zhu_wode);
			
			// Swipes and calls to setCurrentItem both arrive here, which keeps the radio buttons
			// in step with the pager.
			main_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int id) {
					switch (id) {
					case 0:
						zhu_yewu.setChecked(true);
						break;
					case 1:
						zhu_tonzhi.setChecked(true);
						break;
					case 2:
						//判断是否登陆
						if(AppData.getInstance().getBungUser()!=null&&AppData.getInstance().getBungUser().getAccount().length()>1){
							zhu_wode.setChecked(true);
						}else{
							
							Intent intent=new Intent(getApplicationContext(),MainActivity1_denglu.class);
							startActivity(intent);
							
							main_viewpage.setCurrentItem(1);
						}
						
						break;

					default:
						break;
					}
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});

	}

	private void indata() {

		main_fragment1 xinxi = new main_fragment1();
		main_fragment2 tonggao = new main_fragment2();
		main_fragment3 wode = new main_fragment3();

		fragments.add(xinxi);
		fragments.add(tonggao);
		fragments.add(wode);

	}

	// Tab点击事件
	public void dianji(View v) {
		// 点击Tab 让ViewPager随之改变当前页
		switch (v.getId()) {
		case R.id.zhu_yewu:
			main_viewpage.setCurrentItem(0);
			break;

		case R.id.zhu_tonzhi:
			main_viewpage.setCurrentItem(1);
			break;

		// Same check as for swiping to page 2. Here zhu_tonzhi is also checked directly, so the
		// radio group does not stay on zhu_wode while page 1 shows.
		case R.id.zhu_wode:

			//判断是否登陆
			if(AppData.getInstance().getBungUser()!=null&&AppData.getInstance().getBungUser().getAccount().length()>1){
				main_viewpage.setCurrentItem(2);
			}else{
				
				Intent intent=new Intent(getApplicationContext(),MainActivity1_denglu.class);
				startActivity(intent);
				
				zhu_tonzhi.setChecked(true);
				main_viewpage.setCurrentItem(1);

			}
			
			break;
		}

	}

	// 适配器
	class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			// Returns the stored instance for a position instead of building a new fragment on
			// each call.
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}
	
	
	//获取城市的json文件
		public StringBuffer getRawAddress() {
			InputStream in = getResources().openRawResource(R.raw.province);
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(reader);
			String str = "";
			StringBuffer sb= new StringBuffer();
			try {
				// Lines are joined without separators, which is enough for JSON text. An
				// IOException mid-read keeps whatever was read so far.
				while ((str = br.readLine()) != null) {
					sb.append(str);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Closing sits outside the read try, so the streams are closed even after a read
			// error; close failures are only printed.
			try {
				br.close();
				reader.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			
			
			return sb;
		}

	public List<Province> Pasejson(String string) {
		List< Province >ListProvince=new ArrayList< Province >();
		try {
			JSONArray jsonArray = new JSONArray(string);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Province province =new Province();
				province. setValue(jsonObject.getLong("value"));
				province.setName(jsonObject.getString("name"));
				// The province key is value / 10000 with integer division, so 110000 gives 11.
				province.setKey( province.getValue()/10000);
				
				String shi=jsonObject.getString("cityList");
				JSONArray jsonArray2 = new JSONArray(shi);
				List<City > ListCitie=new ArrayList<City>();
				for (int j = 0; j < jsonArray2.length(); j++) {
					JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
					City  city =new City();
					city. setValue(jsonObject2.getLong("value"));
					city.setName(jsonObject2.getString("name"));
					// The city key drops the province digits: value 110100 gives 1101 - 11 * 100 =
					// 1.
					city.setKey( city.getValue()/100-province.getValue()/10000*100);
					// The city is listed before its areas are parsed; it is the same object, so
					// setAreaList below still reaches the listed city.
					ListCitie.add(city);
					
					String qu=jsonObject2.getString("areaList");
					JSONArray jsonArray3 = new JSONArray(qu);
					List<Areas>ListArea=new ArrayList<Areas>();
					for (int k = 0; k < jsonArray3.length(); k++) {
						JSONObject jsonObject3 = jsonArray3.getJSONObject(k);
						Areas areas=new Areas();
						areas. setValue(jsonObject3.getLong("value"));
						areas.setName(jsonObject3.getString("name"));
						// The area key is the last two digits, value modulo 100, so 110105 gives
						// 5.
						areas.setKey( areas.getValue()-areas.getValue()/100 * 100);
						ListArea.add(areas);
					}
					city.setAreaList(ListArea);
					
				}
				province.setCityList(ListCitie);
				ListProvince.add(province);
				
			}
			
		}  catch (Exception e) {
			// Any error stops parsing. Provinces finished before it are returned; the province
			// being parsed is dropped, since it is added only after all its cities.
			e.printStackTrace();
		}
		return ListProvince;
	}
	
	
	//获取国内外地址的json文件
	public StringBuffer getCountryRawAddress() {
		InputStream in = getResources().openRawResource(R.raw.country);
		InputStreamReader reader = new InputStreamReader(in);
		BufferedReader br = new BufferedReader(reader);
		String str = "";
		StringBuffer sb = new StringBuffer();
		try {
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
			reader.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb;
	}

	//解析国内外地址的josn
	public List<Delta> CountryPasejson(String string) {
		List< Delta >ListDelta=new ArrayList< Delta >();
		try {
			JSONArray jsonArray = new JSONArray(string);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Delta delta=new Delta();
				delta. setValue(jsonObject.getLong("value"));
				delta.setName(jsonObject.getString("name"));
				// The delta key is value / 100, so 1203 gives 12. The country key below is value
				// modulo 100, so 1203 gives 3.
				delta.setKey( (delta.getValue()/100));
				
				
				String shi=jsonObject.getString("countryList");
				JSONArray jsonArray2 = new JSONArray(shi);
				List<Country > Listcountry=new ArrayList<Country>();
				for (int j = 0; j < jsonArray2.length(); j++) {
					JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
					Country  country =new Country();
					country. setValue(jsonObject2.getLong("value"));
					country.setName(jsonObject2.getString("name"));
					country.setKey((country.getValue())-(country.getValue()/100 * 100));
					Listcountry.add(country);
					
				}
				delta.setCountries(Listcountry);
				ListDelta.add(delta);
				
			}
			
		}  catch (Exception e) {
			// As with provinces, a failure returns only the deltas finished before it.
			e.printStackTrace();
		}
		return ListDelta;
	}
	
	public void getexpressCompanies(){
		// The shared list is emptied on the UI thread before the worker starts, and the same list
		// object is handed to the command.
		AppData.getInstance().getExpressCompanies().clear();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				GetExpressCompanyListCmd expressCompanyListCmd=new GetExpressCompanyListCmd(AppData.getInstance().getExpressCompanies());
				try {
					expressCompanyListCmd.execute();
					// This code runs on the worker thread, so each toast is posted back with
					// runOnUiThread.
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(MainActivity.this.getApplication(), MainActivity.this.getString(R.string.getExpressCompanies), 
									Toast.LENGTH_SHORT).show();
						}
					});
				} catch (NetworkException e) {
					e.printStackTrace();
					int errorCode = e.getErrorCode();
					// Request, response and connection errors share one message; any other error
					// code shows the other string.
					if (errorCode == NetworkException.ERROR_REQUEST_DATA
							|| errorCode == NetworkException.ERROR_RESPONSE_DATA
							|| errorCode == NetworkException.ERROR_CONNECTION) {
						
						MainActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MainActivity.this.getApplication(),
										MainActivity.this.getString(R.string.Error_lianjie),
										Toast.LENGTH_SHORT).show();
							}
						});
						
					}
					else	{
						MainActivity.this.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Toast.makeText(MainActivity.this.getApplication(),
										MainActivity.this.getString(R.string.Caozuo_s),
										Toast.LENGTH_SHORT).show();
								
							}
						});
					}
					
				}
			}
		}).start();
	}
	@Override
	public void onBackPressed() {
		ExitApp();
	}
	
	public void ExitApp() {
		// A first press, or a press more than 2000 ms after the last toast, only shows the toast
		// and restarts the window. A press within 2000 ms finishes the activity.
		if (System.currentTimeMillis() - exittime > 2000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exittime = System.currentTimeMillis();

		} else {
			finish();

		}
	}
	
}
