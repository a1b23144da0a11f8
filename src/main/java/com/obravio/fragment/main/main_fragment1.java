/*
 * Builds the first main screen, wires its buttons to other screens, and for four of them first
 * loads data into the shared AppData singleton on a background thread. Buttons that need a
 * signed-in user check that AppData holds a user whose account is longer than one character, and
 * otherwise open the login screen. Each loader clears its AppData lists on the calling thread and
 * starts a worker that runs one or more network commands in order. The target screen opens only if
 * every command returns; a NetworkException stops the chain and posts a toast through the handler.
 * Getkuaidifuwu calls getAround first, because its worker reads the bounding-box fields that
 * getAround sets.
 */
package com.obravio.fragment.main;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.cyrorel.Network.Command.GetBungPackageListCmd;
import com.cyrorel.Network.Command.GetExpressSiteListCmd;
import com.cyrorel.Network.Command.GetGunUserListCmd;
import com.cyrorel.Network.Command.GetToMePackageListCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.express.MainActivity1_chakuaidi;
import com.obravio.express.MainActivity1_denglu;
import com.obravio.express.MainActivity1_gonju;
import com.obravio.express.MainActivity1_jigeiwode;
import com.obravio.express.MainActivity1_jikuaidi;
import com.obravio.express.MainActivity1_kuaidifuwu;
import com.obravio.express.MainActivity1_saomiao;
import com.obravio.express.MainActivity1_wojichuqude;
import com.obravio.sendexpress.util.AppData;

public class main_fragment1 extends Fragment{

	private LinearLayout mian1_fakuaidi;
	private LinearLayout mian1_chakuaidi;
	private LinearLayout mian1_jigeiwode;
	private LinearLayout mian1_wojichude;
	private LinearLayout mian1_kuaidifuwu;
	private LinearLayout mian1_gonju;
	private ImageButton main1_saomiao;
	private TextView main1_denglu;
	private LinearLayout main1_kuaidifuwu_map;
	private TextView kuaidifuwu_dianji;
	/**
	 * Bounding box written by getAround and read by the worker in Getkuaidifuwu; the fields keep
	 * the last computed values until the next call.
	 */
	private double MapminLat;
	private double MapmaxLng;
	private double MapminLng;
	private double MapmaxLat;
	
	/**
	 * Rounded pi used by getAround to convert latitude from degrees to radians before taking the
	 * cosine.
	 */
	private static final double PI = 3.14159265;
	
	/**
	 * Built on the thread that creates the fragment, so Runnables posted here from the worker
	 * threads run their toasts on that thread. The empty message sent on failure reaches
	 * handleMessage, which does nothing with it. The workers start screens and show toasts through
	 * the activity taken before they start, which stays usable once this fragment has left it.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
		};
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout_ attributes are not applied; the
		// fragment manager attaches the returned view to the container.
		View view1 = inflater.inflate(R.layout.nsdk_layout_rg_selectpt_view, null);
		
		//初始化1
		mian1_fakuaidi = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_layout_toilet);
		mian1_chakuaidi = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_toilet_btn);
		mian1_jigeiwode = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_toilet_tv);
		mian1_wojichude = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_line_iv2);
		//初始化2
		mian1_kuaidifuwu = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_layout_parking);
		mian1_gonju = (LinearLayout) view1.findViewById(R.id.nsdk_rg_space_search_parking_btn);
		//初始化3
		main1_saomiao = (ImageButton) view1.findViewById(R.id.nsdk_rg_space_search_gas_station_btn);
		main1_denglu = (TextView) view1.findViewById(R.id.nsdk_rg_space_search_layout_gas_station);
		
		//主界面的快递服务
		kuaidifuwu_dianji = (TextView) view1.findViewById(R.id.nsdk_rg_space_search_line_iv1);
		//点击登陆
		main1_denglu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Signed in means AppData holds a user and that user's account has more than one
				// character, so an account of length 0 or 1 counts as signed out; the same test
				// guards every button below that needs a user.
				if (AppData.getInstance().getBungUser() !=null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
					//已登陆时先确认再退出登陆
					AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
					dialog.setTitle(getString(R.string.nsdk_string_rg_menu_voice_mode_silence));
					dialog.setMessage(getString(R.string.nsdk_string_rg_menu_voice_mode_simple));
					dialog.setPositiveButton(getString(R.string.nsdk_string_rg_nav_gps_demo_over), new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Clearing the user before opening login means onStart shows the
							// signed-out label when this screen becomes visible again.
							AppData.getInstance().setBungUser(null);
							Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
							startActivity(intent);
						}
					});
					// A null listener lets the negative button just dismiss the dialog and keep
					// the user signed in.
					dialog.setNegativeButton(getString(R.string.nsdk_string_rg_menu_voice_mode_safe), null);
					dialog.show();
				}else {
					// Signed-out users go straight to the login screen with no dialog.
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击扫描
		main1_saomiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity1_saomiao.class);
				// The scan screen receives the extra "type" set to 3; this fragment sends no other
				// value for it.
				intent.putExtra("type", 3);
				startActivity(intent);
			}
		});
		//点击发快递
		mian1_fakuaidi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//首先先判断是否登陆
				if (AppData.getInstance().getBungUser() != null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
					//如果登陆成功就向网络发送请求
					getSendExpressRecord();
				}else {
					//如果没有登陆 就转到登陆界面登陆
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击查快递
		mian1_chakuaidi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity1_chakuaidi.class);
				startActivity(intent);
			}
		});
		//点击寄给我的
		mian1_jigeiwode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AppData.getInstance().getBungUser() != null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1){
					GetToMePackageListCmds();							
				}else {
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击我寄出的
		mian1_wojichude.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (AppData.getInstance().getBungUser() != null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
					
					getGetBungPackageListCmd();
					
				}else {
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击快递服务
		mian1_kuaidifuwu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (AppData.getInstance().getBungUser() != null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
					Getkuaidifuwu();
				}else {
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击快递服务那个字
		kuaidifuwu_dianji.setOnClickListener(new View.OnClickListener() {
			
			// The text label runs the same nearby-search loader as the service panel, behind the
			// same login test.
			@Override
			public void onClick(View v) {
				if (AppData.getInstance().getBungUser() != null
						&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
					Getkuaidifuwu();
				}else {
					Intent intent = new Intent(getActivity(), MainActivity1_denglu.class);
					startActivity(intent);
				}
			}
		});
		//点击工具
		mian1_gonju.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity1_gonju.class);
				startActivity(intent);
			}
		});
		return view1;
	}


	/**
	 * Runs each time the fragment becomes visible, so the label follows a login or logout made
	 * elsewhere, for example after the logout dialog clears the user and the login screen closes.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (AppData.getInstance().getBungUser() !=null
				&& AppData.getInstance().getBungUser().getAccount().length() > 1) {
			main1_denglu.setText(getString(R.string.nsdk_string_rg_menu_status_off));
		}else {
			main1_denglu.setText(getString(R.string.nsdk_string_rg_menu_status_on));
		}
	}
	/**
	 * 点击快递服务时查询附近的网点和用户
	 */
	public void Getkuaidifuwu() {
		// Both lists are emptied on the calling thread before the worker starts, so each load
		// begins from empty lists.
		AppData.getInstance().getSiteList().clear();
		AppData.getInstance().getUserList().clear();
		// Sets the box to 3000 around the AppData location before the worker reads MapminLat and
		// the other bounds.
		getAround(3000);
		final Activity activity = getActivity();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The site command gets the bounds in the order min lat, max lat, min lng, max
				// lng, plus the cleared site list; the user command gets only the cleared user
				// list.
				GetExpressSiteListCmd expressSiteListCmd = new GetExpressSiteListCmd(MapminLat, MapmaxLat,
						MapminLng, MapmaxLng, AppData.getInstance().getSiteList());
				GetGunUserListCmd getGunUserListCmd = new GetGunUserListCmd(AppData.getInstance().getUserList());
				try {
					// Commands run one after another on this thread; if the site request throws,
					// the user request never runs and the service screen is not opened.
					expressSiteListCmd.execute();
					getGunUserListCmd.execute();
					Intent intent = new Intent(activity, MainActivity1_kuaidifuwu.class);
					activity.startActivity(intent);
				} catch (NetworkException e) {
					int errorCode = e.getErrorCode();
					// The empty message is sent on every failure, before the toast is posted.
					handler.sendEmptyMessage(0);
					e.printStackTrace();
					// Both branches here post the same text, so every error code shows one toast;
					// only the other loaders give the listed codes their own message.
					switch (errorCode) {
					case (NetworkException.ERROR_REQUEST_DATA):
					case (NetworkException.ERROR_RESPONSE_DATA):
					case (NetworkException.ERROR_CONNECTION):
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
					default:
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
						
						break;
					}
				}
				
			}
		}).start();
	}
	/**
	 * 点击寄给我的时候直接进行查询网络
	 * 
	 */
	public void GetToMePackageListCmds() {
		// Both lists are emptied before the worker starts, so each load begins from empty lists.
		AppData.getInstance().getToMeWeiPackageItems().clear();
		AppData.getInstance().getToMeYiPackageItems().clear();
		final Activity activity = getActivity();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Two requests for the same account, with codes 100 and 6, each given its own
				// cleared list; the account is read on the worker, so a user must still be set
				// when it runs.
				GetToMePackageListCmd getToMePackageListCmd = new GetToMePackageListCmd(
						AppData.getInstance().getBungUser().getAccount(),
						100,AppData.getInstance().getToMeWeiPackageItems());
				GetToMePackageListCmd getToMePackageListCmd1 = new GetToMePackageListCmd(
						AppData.getInstance().getBungUser().getAccount(),
						6,AppData.getInstance().getToMeYiPackageItems());
				try {
					// The second request runs only if the first returns, and the received screen
					// opens only after both.
					getToMePackageListCmd.execute();
					getToMePackageListCmd1.execute();
					Intent intent = new Intent(activity, MainActivity1_jigeiwode.class);
					activity.startActivity(intent);
				} catch (NetworkException e) {
					int errorCode = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();
					// Request, response and connection errors get one message; every other code
					// gets the default message.
					switch (errorCode) {
					case (NetworkException.ERROR_REQUEST_DATA):
					case (NetworkException.ERROR_RESPONSE_DATA):
					case (NetworkException.ERROR_CONNECTION):
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_voice_mode), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
					default:
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
						break;
					}
				}
				
			}
		}).start();
		
	}
	/**
	 * 点击我寄出的 之后直接显示数据
	 */

	public void getGetBungPackageListCmd() {
		// Three lists are cleared, one for each request below.
		AppData.getInstance().getBungWeiPackageItems().clear();
		AppData.getInstance().getBungYiPackageItems().clear();
		AppData.getInstance().getBungQuxiaoPackageItems().clear();
		final Activity activity = getActivity();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The same user object is passed with codes 100, 6 and 0, each paired with its own
				// list.
				GetBungPackageListCmd getBungPackageListCmd = new GetBungPackageListCmd(
						AppData.getInstance().getBungUser(), 100, AppData.getInstance().getBungWeiPackageItems());
				GetBungPackageListCmd getBungPackageListCmd1 = new GetBungPackageListCmd(
						AppData.getInstance().getBungUser(), 6, AppData.getInstance().getBungYiPackageItems());
				GetBungPackageListCmd getBungPackageListCmd2 = new GetBungPackageListCmd(
						AppData.getInstance().getBungUser(), 0, AppData.getInstance().getBungQuxiaoPackageItems());
				// A failure stops the remaining requests; for example, an error on the code 6
				// request leaves the code 0 list empty and the sent screen unopened.
				try {
					getBungPackageListCmd.execute();
					getBungPackageListCmd1.execute();
					getBungPackageListCmd2.execute();
					
					Intent intent = new Intent(activity, MainActivity1_wojichuqude.class);
					activity.startActivity(intent);
				} catch (NetworkException e) {
					int errorCode = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();
					switch (errorCode) {
					case (NetworkException.ERROR_REQUEST_DATA):
					case (NetworkException.ERROR_RESPONSE_DATA):
					case (NetworkException.ERROR_CONNECTION):
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_voice_mode), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
					default:
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
						
						break;
					}
				}
				
			}
		}).start();
	}
	/**
	 * 点击发快递用的访问
	 */
	public void getSendExpressRecord() {
		// Only one list is cleared, because this loader makes a single request with code 1 into
		// it.
		AppData.getInstance().getPackageItems().clear();
		final Activity activity = getActivity();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				GetBungPackageListCmd getBungPackageListCmd = new GetBungPackageListCmd(AppData.getInstance().getBungUser(), 
						1, AppData.getInstance().getPackageItems());
				try {
					// The send screen opens only if this one request returns; any NetworkException
					// falls through to the toast instead.
					getBungPackageListCmd.execute();
					Intent intent = new Intent(activity, MainActivity1_jikuaidi.class);
					activity.startActivity(intent);
				} catch (NetworkException e) {
					int errorCode = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();
					switch (errorCode) {
					case (NetworkException.ERROR_REQUEST_DATA):
					case (NetworkException.ERROR_RESPONSE_DATA):
					case (NetworkException.ERROR_CONNECTION):
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_voice_mode), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
					default:
						handler.post(new Runnable() {

                            @Override
                            public void run() {
                            	Toast.makeText(activity, activity.getString(R.string.nsdk_string_rg_menu_straight_tip), 
            							Toast.LENGTH_SHORT).show();
                            }
                        });
						
						break;
					}
					
				}
			}
		}).start();
	}
	/**
	 * 这是求取范围的方法  
	 */
	public void getAround(int raidus) { 
        // Both values must be non-null, since they are unboxed in the arithmetic below.
        Double latitude = AppData.getInstance().getLatitude(); 
        Double longitude = AppData.getInstance().getLongitude(); 

        // 24901 * 1609 is computed in int as 40,065,709 and divided by 360.0, giving about
        // 111,293.6 per degree; the radius argument is taken in the same unit.
        Double degree = (24901 * 1609) / 360.0; 
        double raidusMile = raidus; 

        // A degree of longitude shrinks with the cosine of the latitude; at latitude 60 it is
        // about 55,646.8, so radius 3000 gives a half-width of about 0.0539 degrees, and near
        // latitude ±90 the span grows without bound.
        Double mpdLng = Double.valueOf(degree * Math.cos(latitude * (PI / 180))); 
        Double dpmLng = 1 / mpdLng; 
        Double radiusLng = dpmLng * raidusMile; 
        Double minLng = longitude - radiusLng; 
        Double maxLng = longitude + radiusLng; 

        // Latitude degrees keep the fixed length, so radius 3000 gives a half-height of about
        // 0.02696 degrees on each side.
        Double mpdLat = degree; 
        Double dpmLat = 1 / mpdLat; 
        Double radiusLat = dpmLat * raidusMile; 
        Double minLat = latitude - radiusLat; 
        Double maxLat = latitude + radiusLat; 
        // Results go only into the fields, which the worker started afterward reads; Thread.start
        // makes these writes visible to that thread.
        MapminLat = minLat;
        MapminLng = minLng; 
        MapmaxLat = maxLat; 
        MapmaxLng = maxLng;  
    }
}
