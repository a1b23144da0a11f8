/*
 * Signs a user in with an account and password from two text fields, and can remember them in the
 * private loginInfo preferences. onCreate refills the fields and the checkbox from those
 * preferences. Login checks that neither field is empty, then denglu saves or clears the
 * preferences and runs BungUserLoginCmd on a background thread. On success the filled BungUser is
 * stored in AppData and the screen closes; on a NetworkException a toast chosen by error code is
 * shown.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.Command.BungUserLoginCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.sendexpress.util.AppData;

public class MainActivity1_denglu extends Activity {
	private Button login_duanxin;
	private EditText  Login_phone,Login_yanzhengma ;
	private String password,account;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private CheckBox jzpassword;
	/**
	 * MODE_MULTI_PROCESS makes getSharedPreferences check the loginInfo file for changes made by
	 * other processes when it is opened.
	 */
	private int MODE = MODE_PRIVATE | MODE_MULTI_PROCESS;
	private boolean ischenckbox = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sp = getSharedPreferences("loginInfo", MODE);
		editor = sp.edit();
		Login_phone = (EditText) findViewById(R.id.Login_phone);
		Login_yanzhengma = (EditText) findViewById(R.id.Login_yanzhengma);
		login_duanxin = (Button) findViewById(R.id.login_duanxin);
		jzpassword = (CheckBox)findViewById(R.id.jzpassword);
		// These keys are written only by isCheckBox when the box is ticked, so null means nothing
		// was remembered.
		account = sp.getString("account", null);
		password = sp.getString("password", null);
		ischenckbox = sp.getBoolean("ischenckbox", false);
		if(account!=null){
			Login_phone.setText(account.toString());	
		}
		if(password!=null){
			Login_yanzhengma.setText(password.toString());
		}
		if(ischenckbox){
			jzpassword.setChecked(true);
		}
	}
	/**
	 * When ticked, it writes both fields and the flag with a synchronous commit. When unticked,
	 * clear removes every key in loginInfo, so the next onCreate starts with empty fields and an
	 * unticked box.
	 */
	public void isCheckBox(){
		if(jzpassword.isChecked()){
			editor.putString("account", Login_phone.getText().toString());
			editor.putString("password", Login_yanzhengma.getText().toString());
			editor.putBoolean("ischenckbox", true);
			editor.commit();
		}else{
			editor.clear();
			editor.commit();
		}
	}
	public void duanxin(View view) {
		Toast.makeText(this, "短信验证", Toast.LENGTH_SHORT).show();
	}

	public void Login(View view) {
		
		account = Login_phone.getText().toString();
		password = Login_yanzhengma.getText().toString();
		
		if (account.length()<1 || password.length()<1) {
			Toast.makeText(this, R.string.Login_tishi1,Toast.LENGTH_SHORT).show();
		}else{
			denglu();
		}

	}
	public void denglu(){
		// Preferences are saved before the request, so the remembered values match what was typed
		// even if the login fails.
		isCheckBox();
		// The command runs off the UI thread, and every Toast is posted back through
		// runOnUiThread. account and password come from the fields Login set just before.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				BungUser bungUser = new BungUser();
				
				bungUser.setAccount(account);
				bungUser.setPassword(password);
				BungUserLoginCmd bungUserLoginCmd = new BungUserLoginCmd(bungUser);
				try {
					bungUserLoginCmd.execute();
					AppData.getInstance().setBungUser(bungUser);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplication(),  getString(R.string.Login_c), Toast.LENGTH_SHORT).show();
						}
					});
					// finish is called from the worker thread after the success toast has been
					// queued.
					finish();
				} catch (NetworkException e) {
					e.printStackTrace();
					int code=e.getErrorCode();
					// Request, response and connection error codes show Login_Error; any other
					// code shows Error_yonhu.
					if(code==NetworkException.ERROR_REQUEST_DATA||
							code==NetworkException.ERROR_RESPONSE_DATA|| code==NetworkException.ERROR_CONNECTION){
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplication(), getString(R.string.Login_Error), Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplication(),  getString(R.string.Error_yonhu), Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}).start();
	}
	
	public void zhuce(View view) {

		// Opens the registration screen and finishes this one, so it is removed from the back
		// stack.
		Intent intent = new Intent(getApplicationContext(),MainActivity1_zhuce.class);
		startActivity(intent);
		finish();

	}
	public void back(View view) {
		super.onBackPressed();
	}
}
