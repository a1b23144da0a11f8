/*
 * Edit form for the user's name, company, phone and address, prefilled from the BungUser held in
 * AppData. On submit, BungUserInfoCmds writes the four inputs into AppData's user, then sends
 * BungUserInfoCmd on a worker thread. Results come back to the main thread through handler.post as
 * toasts. The screen finishes only after execute returns without a NetworkException.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Network.Command.BungUserInfoCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.obravio.sendexpress.util.AppData;

public class MainActivity3_ziliao_update extends Activity {
    private LinearLayout ziliao;
    private Button button;
    private EditText ziliao_name,ziliao_gonsi,ziliao_phone,ziliao_dizhi;
    /**
     * Captured at construction and used only to prefill the fields in onCreate. The submit path
     * reads AppData directly.
     */
    private BungUser bungUser = AppData.getInstance().getBungUser();
    private boolean flag=false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main3_ziliao_update);
        ziliao = (LinearLayout) findViewById(R.id.ziliao);
        ziliao_name=(EditText) findViewById(R.id.ziliao_name_update);
        ziliao_gonsi=(EditText)findViewById(R.id.ziliao_gonsi_update);
        ziliao_phone=(EditText)findViewById(R.id.ziliao_phone_update);
        ziliao_dizhi=(EditText)findViewById(R.id.ziliao_dizhi_update);
        button=(Button) findViewById(R.id.tijiao);



        ziliao_name.setText(bungUser.getName().toString());
        ziliao_gonsi.setText(bungUser.getCompany().toString());
        ziliao_phone.setText(bungUser.getTelephone().toString());
        ziliao_dizhi.setText(bungUser.getAddress().toString());
    }

    public void submit(View v) {
        BungUserInfoCmds();

    }
    /**
     * Created during construction on the main thread, so every Runnable posted from the worker
     * thread runs on the main thread, where toasts may be shown. Its handleMessage does nothing;
     * only post is used.
     */
    Handler handler=new Handler()
    {

        public void handleMessage(Message msg) {
        };
    };

    /**
     * The edits are stored into AppData's user before the request starts and are not rolled back
     * if it fails. After a failure, the in-memory user keeps the typed values even though the
     * server did not accept them.
     */
    public void BungUserInfoCmds() {
        AppData.getInstance().getBungUser().setName(ziliao_name.getText().toString());
        AppData.getInstance().getBungUser().setCompany(ziliao_gonsi.getText().toString());
        AppData.getInstance().getBungUser().setTelephone(ziliao_phone.getText().toString());
        AppData.getInstance().getBungUser().setAddress(ziliao_dizhi.getText().toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                BungUserInfoCmd bungUserInfoCmd = new BungUserInfoCmd(AppData.getInstance().getBungUser());
                try {
                    bungUserInfoCmd.execute();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {


                            Toast.makeText(getApplicationContext(),getString(R.string.update_c),Toast.LENGTH_SHORT).show();


                        }
                    });
                   // The toast is posted before this call and uses the application context, so it
                   // still shows after the activity has closed.
                   finish();
                } catch (final NetworkException e) {

                    final int errorCode = e.getErrorCode();
                    e.printStackTrace();
                    // Both branches post the same failure string. The error code only decides
                    // which branch runs and does not change what the user sees.
                    if (errorCode != NetworkException.ERROR_REQUEST_DATA
                            && errorCode != NetworkException.ERROR_RESPONSE_DATA
                            && errorCode != NetworkException.ERROR_CONNECTION) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(getApplicationContext(),getString(R.string.Caozuo_s),Toast.LENGTH_SHORT).show();

                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(),getString(R.string.Caozuo_s),Toast.LENGTH_SHORT).show();

                            }
                        });

                    }
                }


            }
        }).start();
    }

    public void back(View v) {
        super.onBackPressed();
    }
}
