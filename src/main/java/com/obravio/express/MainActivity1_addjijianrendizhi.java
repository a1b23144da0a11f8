/*
 * Lets the user enter or edit a sender address and send it to the server. The int extra "type"
 * picks the mode: 1 prefills the form from the SenderAddress held in AppData and later edits that
 * same object, while any other value starts blank and builds a new one. The region is chosen on
 * MainActivity1_choiceaddress, which hands its result back through AppData's shared AppAddress.
 * onRestart reads that result into the label and the code field, then clears it. baocun gathers
 * the form into a SenderAddress, and sava sends it with SaveSenderAddressCmd on a worker thread,
 * posting toasts back through handler.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.AddressInfo;
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.Command.NetworkException;
import com.cyrorel.Network.Command.SaveSenderAddressCmd;
import com.obravio.entity.AppAddress;
import com.obravio.sendexpress.util.AppData;

/**
 * 添加寄件人地址
 * */
public class MainActivity1_addjijianrendizhi extends Activity {
	private TextView dindanxinxi_address;//地址
	private EditText jijianren_name, jijianren_phone, jijianren_xianxiaddress, jijianren_youbian, jijianren_bianhao;//姓名 电话 详细地址 邮遍 编号
	private Button addjijianrendizi_save;//保存按钮
	private AppAddress appdataAddress = new AppAddress();//地址 包括省、市、区 经过加工形成的实体类
	private StringBuffer stringBuffer;//将AppAddress 中的地址拼装为一个完整的地址
	/**
	 * The sign of this value picks how the label is rebuilt in onCreate. It stays 0 if no region
	 * is loaded or picked, and that 0 is what baocun saves.
	 */
	private long code = 0;//省、市、区的地址code
	private int type;// 0-添加  1-编辑  也表示是否是修改  进入此页面 传递过来的数据
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_addjijianrendiz);
		//初始化视图
		dindanxinxi_address=(TextView)findViewById(R.id.dindanxinxi_address);
		jijianren_name=(EditText)findViewById(R.id.jijianren_name);
		jijianren_phone=(EditText)findViewById(R.id.jijianren_phone);
		jijianren_xianxiaddress=(EditText)findViewById(R.id.jijianren_xianxiaddress);
		jijianren_youbian=(EditText)findViewById(R.id.jijianren_youbian);
		jijianren_bianhao=(EditText)findViewById(R.id.jijianren_bianhao);
		addjijianrendizi_save=(Button)findViewById(R.id.addjijianrendizi_save);
		
		// A missing extra reads as 0, so a caller that passes nothing gets add mode.
		type=getIntent().getIntExtra("type", 0);
		if(type==1){//初始化封装已经存在的信息 以进行修改
			// Edit mode relabels the save button and copies each stored field into the form,
			// including the customer number.
			addjijianrendizi_save.setText(R.string.update);
			SenderAddress senderAddress=AppData.getInstance().getSenderAddress(); //获取地址信息
			jijianren_name.setText(senderAddress.getAddressInfo().getName().toString());//发件人信息
			jijianren_phone.setText(senderAddress.getAddressInfo().getTelephone().toString());//发件人信息
			jijianren_xianxiaddress.setText(senderAddress.getAddressInfo().getDescription().toString());//发件人信息
			jijianren_youbian.setText(senderAddress.getAddressInfo().getZipCode().toString());//发件人信息
			jijianren_bianhao.setText(senderAddress.getCustomerNo().toString());//发件人信息
			code=senderAddress.getAddressInfo().getCode();//还原省市区層
			//解析地址层
			if(senderAddress.getAddressInfo().getCode()>0){
				dindanxinxi_address.setText(jiexiguoneicode(senderAddress.getAddressInfo().getCode()));
			}else if(senderAddress.getAddressInfo().getCode()<0){
				dindanxinxi_address.setText(jiexiguojicode(senderAddress.getAddressInfo().getCode()));
			}
		}
	}
	
	// 界面加载OnRresume之前，OnRestart都会执行一遍 因此可以在OnRestart中回传数值
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reads what the chooser page left in AppData. Example: province "P", city "C" and an
		// empty area give the label "P\nC", while an empty province skips the update and keeps the
		// current label and code.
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
	
	//跳转到地址选择页面
	public void getaddress(View view){
		// The result comes back through AppData and is read in onRestart when this page shows
		// again, not through an activity result.
		Intent intent=new Intent(getApplicationContext(), MainActivity1_choiceaddress.class);
		startActivity(intent);
	}
	
	//保存按钮 响应事件
	public void baocun(View view){
		// In update mode the AddressInfo and SenderAddress taken from AppData are changed in
		// place, so the edits sit in that shared object before the server call is made, whatever
		// its outcome.
		AddressInfo address= null; 
		//decide the action of inster or update
		if(type==1){//update
			address=AppData.getInstance().getSenderAddress().getAddressInfo();
		}else{//insert
			address=new AddressInfo();
		}
		//GET THE INSTANCE ADDRESSINFO AND SET THE FIELD VALUES
		address.setName(jijianren_name.getText().toString());//寄件人信息
		address.setTelephone(jijianren_phone.getText().toString());//寄件人信息
		// Sends the code from onCreate or the last region picked, or 0 if neither set it.
		address.setCode(code);//寄件人信息
		address.setDescription(jijianren_xianxiaddress.getText().toString());//寄件人信息
		address.setZipCode(jijianren_youbian.getText().toString());//寄件人信息
		//GET THE INSTANCE SENDER ADDRESS AND THE SET THE FIELD VALUES
		SenderAddress senderAddress=null;
		if(type==1){//update
			senderAddress=AppData.getInstance().getSenderAddress();
		}else{//insert
			senderAddress=new SenderAddress();
		}
		senderAddress.setAddressInfo(address);
		senderAddress.setCustomerNo(jijianren_bianhao.getText().toString());
		//call the sava() function to processing sava datas
		sava(senderAddress);
	}
	// 保存数据
	public void sava(final SenderAddress senderAddress){
		// The command runs on a new thread; UI work goes back through handler, and type is read
		// again inside each posted Runnable.
		new Thread(new Runnable() {
			public void run() {
				//call the network 
				SaveSenderAddressCmd cmd=new SaveSenderAddressCmd(AppData.getInstance().getBungUser(), senderAddress);
				try {
					cmd.execute();
					// The toast uses the application context, so it can still appear after finish
					// closes this page.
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
					// On failure finish is not reached, so the form stays open with its input for
					// another try, and the failure toast again depends on type.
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
		// Delegates the lookup to getdiqu of a MainActivity1_choiceaddress instance and returns
		// its text for the label.
		return mainActivity1_choiceaddress.getdiqu(code);
	}

	//解析国际层
	public String jiexiguojicode(long code){
		//解析地址层
		MainActivity1_choiceaddress mainActivity1_choiceaddress=new MainActivity1_choiceaddress();
		// Same pattern for negative codes, using getCountry.
		return mainActivity1_choiceaddress.getCountry(code);
	}
	
	/**
	 * Built when the activity is constructed, so Runnables posted from the save thread run on that
	 * thread's looper, where the toasts are shown.
	 */
	Handler handler = new Handler() {		
		@Override
		public void handleMessage(Message msg) {
		}
	};

	//退出页面
	public void back(View view){
		// Same as the system back key: leaves the page without saving.
		super.onBackPressed();
	}
}
