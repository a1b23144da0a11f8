/*
 * Lets the user enter or edit a receiver address and send it to the server, following the same
 * flow as the sender page but without a customer number. The int extra "type" chooses the mode: 1
 * prefills the form from AppData's ReceiverAddress and edits that object in place, while other
 * values start blank. The region comes back from MainActivity1_choiceaddress through the shared
 * AppAddress in AppData, which onRestart reads into the label and code and then clears. baocun
 * builds a ReceiverAddress from the form, and save sends it with SaveReceiverAddressCmd on a
 * worker thread, with toasts posted through handler.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.AddressInfo;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Network.Command.NetworkException;
import com.cyrorel.Network.Command.SaveReceiverAddressCmd;
import com.obravio.entity.AppAddress;
import com.obravio.sendexpress.util.AppData;

/**
 * 添加收件人地址
 * */
public class MainActivity1_addshoujiainrendizhi extends Activity {
	private TextView dindanxinxi_address, shoujianren_title;//dindanxinxi_address 用来显示地址 shoujianren_title 用来显示标题
	private EditText shoujianren_name, shoujianren_phone, shoujianren_xianxiaddress, shoujianren_youbian;////姓名 电话 详细地址 邮遍
	private AppAddress appdataAddress=new AppAddress();//地址 包括省、市、区 经过加工形成的实体类
	private StringBuffer stringBuffer;//将AppAddress 中的地址拼装为一个完整的地址
	/**
	 * The sign of the value picks the decoder used for the label. baocun writes it into
	 * AddressInfo as is, 0 when no region was loaded or chosen.
	 */
	private long code = 0;//省、市、区的地址code
	private int type;// 0-添加  1-编辑 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_addshoujiandiz);
		//初始化视图
		dindanxinxi_address=(TextView)findViewById(R.id.dindanxinxi_address);
		shoujianren_title=(TextView)findViewById(R.id.shoujianren_title);
		shoujianren_name=(EditText)findViewById(R.id.shoujianren_name);
		shoujianren_phone=(EditText)findViewById(R.id.shoujianren_phone);
		shoujianren_xianxiaddress=(EditText)findViewById(R.id.shoujianren_xianxiaddress);
		shoujianren_youbian=(EditText)findViewById(R.id.shoujianren_youbian);

		// Defaults to 0, so an intent without the extra opens an empty form for adding.
		type=getIntent().getIntExtra("type", 0);
		if(type==1){//初始化封装已经存在的信息 以进行修改
			// Here the title, not the button, shows the update text, and stored values are set
			// straight into the fields.
			shoujianren_title.setText(R.string.update);
			shoujianren_name.setText(AppData.getInstance().getReceiverAddress().getAddressInfo().getName());//收件人信息
			shoujianren_phone.setText(AppData.getInstance().getReceiverAddress().getAddressInfo().getTelephone());//收件人信息
			shoujianren_xianxiaddress.setText(AppData.getInstance().getReceiverAddress().getAddressInfo().getDescription());//收件人信息
			shoujianren_youbian.setText(AppData.getInstance().getReceiverAddress().getAddressInfo().getZipCode());//收件人信息
			code=AppData.getInstance().getReceiverAddress().getAddressInfo().getCode();//还原省市区層
			//解析地址层
			if(AppData.getInstance().getReceiverAddress().getAddressInfo().getCode()>0){
				dindanxinxi_address.setText(jiexiguoneicode(AppData.getInstance().getReceiverAddress().getAddressInfo().getCode()));
			}else if(AppData.getInstance().getReceiverAddress().getAddressInfo().getCode()<0){
				dindanxinxi_address.setText(jiexiguojicode(AppData.getInstance().getReceiverAddress().getAddressInfo().getCode()));
			}
		}
	}

	// 界面加载OnRresume之前，OnRestart都会执行一遍 因此可以在OnRestart中回传数值
	@Override
	protected void onRestart() {
		super.onRestart();

		// Rebuilds the label only when a province name came back. Example: province "P", an empty
		// city and area "A" give "P\nA", since each later part is added with its own line break
		// only when non-empty.
		appdataAddress=AppData.getInstance().getAppdataAddress();
		if(appdataAddress!=null){
			if(appdataAddress.getProvincename().length()>0){
				stringBuffer=new StringBuffer();
				//设置显示地址数据
				if(appdataAddress.getProvincename().length()>0){
					stringBuffer.append(appdataAddress.getProvincename());
				}
				if(appdataAddress.getCityname().length()>0){
					stringBuffer.append("\n"+appdataAddress.getCityname());
				}
				if(appdataAddress.getAreasname().length()>0){
					stringBuffer.append("\n"+appdataAddress.getAreasname());
				}
				dindanxinxi_address.setText(stringBuffer.toString());
				code=AppData.getInstance().getAppdataAddress().getValue();
			}
		}
		// 清空已读取的地址数据
		AppData.getInstance().getAppdataAddress().setAreasname("");
		AppData.getInstance().getAppdataAddress().setCityname("");
		AppData.getInstance().getAppdataAddress().setProvincename("");
		AppData.getInstance().getAppdataAddress().setValue(0);
	}

	//保存按钮 响应事件
	public void baocun(View view){
		//get the instance of address
		AddressInfo address=null;
		//decide the action of inster or update
		if(type==1){//update
			// Update mode reuses the objects held by AppData, so the typed values land in that
			// shared ReceiverAddress as soon as this runs, before the server replies.
			address=AppData.getInstance().getReceiverAddress().getAddressInfo();
		}else{//insert
			address=new AddressInfo();
		}
		//GET THE INSTANCE ADDRESSINFO AND SET THE FIELD VALUES
		address.setName(shoujianren_name.getText().toString());//收件人信息
		address.setTelephone(shoujianren_phone.getText().toString());//收件人信息
		// Uses the code restored in onCreate or set by the last pick in onRestart.
		address.setCode(code);//收件人信息
		address.setDescription(shoujianren_xianxiaddress.getText().toString());//收件人信息
		address.setZipCode(shoujianren_youbian.getText().toString());//收件人信息
		//GET THE INSTANCE RECEIVER ADDRESS AND THE SET THE FIELD VALUES
		ReceiverAddress receiverAddress=null;
		if(type==1){//update
			receiverAddress=AppData.getInstance().getReceiverAddress();
		}else{//insert
			receiverAddress=new ReceiverAddress();
		}
		//SET THE FINAL RESULT TO RECEIVERADDRESS
		receiverAddress.setAddressInfo(address);
		//call the save() function to processing save datas
		save(receiverAddress);
	}
	// 保存数据
	public void save(final ReceiverAddress receiverAddress){
		// The network call is kept off the calling thread; each result toast is posted to handler
		// and reads type when it runs.
		new Thread(new Runnable() {
			public void run() {
				//call the network 
				SaveReceiverAddressCmd cmd=new SaveReceiverAddressCmd(AppData.getInstance().getBungUser(), receiverAddress);
				try {
					cmd.execute();
					// The application context lets this toast outlive the page, which finish
					// closes just after.
					handler.post(new Runnable() {
						public void run() {
							if(type==1){
								Toast.makeText(getApplicationContext(), getString(R.string.update_c), Toast.LENGTH_SHORT).show();
							}else{
								Toast.makeText(getApplicationContext(), getString(R.string.add_c), Toast.LENGTH_SHORT).show();
							}
						}
					});
					//点击保存返回到上个页面
					finish();
				} catch (NetworkException e) {
					// A failed call leaves the page open with the form filled, so the user can try
					// again.
					int error = e.getErrorCode();
					handler.sendEmptyMessage(0);
					e.printStackTrace();

					if (error == NetworkException.ERROR_REQUEST_DATA||
							error == NetworkException.ERROR_RESPONSE_DATA ||
							error == NetworkException.ERROR_CONNECTION) {
						handler.post(new Runnable() {
							public void run() {
								if(type==1){
									Toast.makeText(getApplicationContext(), getString(R.string.update_s), Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(getApplicationContext(), getString(R.string.add_s), Toast.LENGTH_SHORT).show();
								}
							}
						});

					}else{

						handler.post(new Runnable() {
							public void run() {
								if(type==1){
									Toast.makeText(getApplicationContext(), getString(R.string.update_s), Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(getApplicationContext(), getString(R.string.add_s), Toast.LENGTH_SHORT).show();
								}
							}
						});
					}

				}

			}
		}).start();
	}

	//解析国内层
	public String jiexiguoneicode(long code){
		//解析地址层
		MainActivity1_choiceaddress mainActivity1_choiceaddress=new MainActivity1_choiceaddress();
		// Returns whatever getdiqu of MainActivity1_choiceaddress gives for a positive code.
		return mainActivity1_choiceaddress.getdiqu(code);
	}

	//解析国际层
	public String jiexiguojicode(long code){
		//解析地址层
		MainActivity1_choiceaddress mainActivity1_choiceaddress=new MainActivity1_choiceaddress();
		// For negative codes the text comes from getCountry instead.
		return mainActivity1_choiceaddress.getCountry(code);
	}

	//跳转到地址选择页面
	public void getaddress(View view){
		// No result is awaited here; onRestart picks up the choice from AppData when this page
		// comes back to the front.
		Intent intent=new Intent(getApplicationContext(), MainActivity1_choiceaddress.class);
		startActivity(intent);
	}

	//退出页面
	public void back(View view){
		// Leaves like the back key, so nothing typed is saved.
		super.onBackPressed();
	}


	/**
	 * Created with the activity, so posted Runnables run on the thread that built it, where the
	 * toasts are shown.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

}
