/*
 * Registers a new account from a phone number, a password typed twice and a verification code.
 * tijiao validates the fields and copies them into instance fields. zhuce then sends them with
 * CreateBungUserCmd on a background thread and reports the result by toast on the UI thread. On
 * success the user is stored in AppData, the credentials go into the "loginInfo" preferences, and
 * the screen closes.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.Command.CreateBungUserCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.sendexpress.util.AppData;

/**
 * 注册界面
 */
public class MainActivity1_zhuce extends Activity {
  private EditText zhuce_phone, zhuce_password1, zhuce_password2, zhuce_yanzhengma;
  private String account, password, validationCode;
  /**
   * MODE_MULTI_PROCESS is combined with private mode so that other processes of the app reread the
   * "loginInfo" file instead of keeping a cached copy.
   */
  private int MODE = Activity.MODE_PRIVATE | Activity.MODE_MULTI_PROCESS;
  private SharedPreferences.Editor editor;
  private SharedPreferences sp;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zhuce);
    sp = getSharedPreferences("loginInfo", MODE);
    editor = sp.edit();
    zhuce_phone = (EditText) findViewById(R.id.zhuce_phone);
    zhuce_password1 = (EditText) findViewById(R.id.zhuce_password1);
    zhuce_password2 = (EditText) findViewById(R.id.zhuce_password2);
    zhuce_yanzhengma = (EditText) findViewById(R.id.zhuce_yanzhengma);
  }

  public void denglu(View view) {
    Intent intent = new Intent(getApplicationContext(), MainActivity1_denglu.class);
    startActivity(intent);
    finish();
  }

  public void tijiao(View view) {
    // length() counts characters, so each field needs at least two. A one-character phone such as
    // "5" fails here and shows Login_tishi1.
    if (zhuce_phone.length() > 1 && zhuce_password1.length() > 1 && zhuce_password2.length() > 1
        && zhuce_yanzhengma.length() > 1) {
      // The passwords are compared exactly, so "abc" against "abc " counts as different and shows
      // Login_passwordno.
      if (zhuce_password1.getText().toString().equals(zhuce_password2.getText().toString())) {
        // Set before zhuce starts its thread, which reads these fields and not the text boxes.
        this.account = zhuce_phone.getText().toString();
        this.password = zhuce_password1.getText().toString();
        this.validationCode = zhuce_yanzhengma.getText().toString();
        zhuce();
      } else {
        Toast.makeText(getApplicationContext(), getString(R.string.Login_passwordno),
            Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(getApplicationContext(), getString(R.string.Login_tishi1), Toast.LENGTH_SHORT)
          .show();
    }
  }

  public void duanxin(View view) {
    zhuce_yanzhengma.setText("1234");
    Toast.makeText(this, "短信验证", Toast.LENGTH_SHORT).show();
  }

  /**
   * 注册
   */
  public void zhuce() {
    // The command runs off the UI thread, so every toast is posted back with runOnUiThread.
    new Thread(new Runnable() {

      @Override
      public void run() {
        BungUser bungUser = new BungUser();
        bungUser.setAccount(account);
        bungUser.setPassword(password);
        CreateBungUserCmd createBungUserCmd = new CreateBungUserCmd(bungUser, validationCode);
        try {
          createBungUserCmd.execute();
          // Reached only when execute() returns without a NetworkException, so nothing is saved
          // after a failed request.
          AppData.getInstance().setBungUser(bungUser);
          editor.putString("account", account);
          editor.putString("password", password);
          editor.putBoolean("ischenckbox", true);
          // commit() writes synchronously, which blocks only this background thread.
          editor.commit();
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(getApplication(), getString(R.string.Create_c), Toast.LENGTH_SHORT)
                  .show();
            }
          });
          finish();
        } catch (NetworkException e) {
          e.printStackTrace();
          // Any NetworkException skips the finish() above, so the screen stays open with the
          // fields intact and the user can submit again.
          int code = e.getErrorCode();
          if (code == NetworkException.ERROR_REQUEST_DATA
              || code == NetworkException.ERROR_RESPONSE_DATA
              || code == NetworkException.ERROR_CONNECTION) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(getApplication(), getString(R.string.Create_s), Toast.LENGTH_SHORT)
                    .show();
              }
            });
          } else {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(getApplication(), getString(R.string.Create_s), Toast.LENGTH_SHORT)
                    .show();
              }
            });
          }
        }
      }
    }).start();
  }

  public void back(View view) {
    super.onBackPressed();
  }
}
