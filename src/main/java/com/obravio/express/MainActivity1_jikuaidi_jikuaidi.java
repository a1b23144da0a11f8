/*
 * Collects a package-posting form (sender, receiver, package details and an express company) and
 * sends it to the server on a worker thread. Data moves between this screen and the screens it
 * opens through the AppData singleton. The fields type and getaddresstype record which side,
 * sender or receiver, opened a chooser, and onRestart reads the chooser's result back into the
 * matching fields and then resets the flags. submit copies every widget into the reused
 * packageItem and hands it to postpackcmd, which posts it and closes the screen on success. The
 * posting flag stops a second post while one is running.
 */
package com.obravio.express;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.Model.Basic.AddressInfo;
import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.Command.NetworkException;
import com.cyrorel.Network.Command.PostPackageCmd;
import com.obravio.entity.AppAddress;
import com.obravio.sendexpress.util.AppData;

import java.util.ArrayList;
import java.util.List;

//寄快递
public class MainActivity1_jikuaidi_jikuaidi extends Activity {
    //数据
    private int type = 0; //0:寄件人和收件人  1:寄件人  2：收件人
    /**
     * Set by getjijianren or getshoujianren just before the address book opens. onRestart copies a
     * saved address only when this is 1 or 2, then sets it back to 0 on every restart.
     */
    private int getaddresstype = 0; //0 寄件人和收件人 1 寄件人 2 收件人
    /**
     * Becomes a reference to AppData's shared region object in onRestart when type is 1, and its
     * getValue() becomes code_j.
     */
    private AppAddress j_appdataAddress = new AppAddress(); //寄件人
    private AppAddress s_appdataAddress = new AppAddress(); //收件人
    //sender
    private EditText jiakuaidi_name_j;
    private EditText jiakuaidi_phone_j;
    /**
     * Only displays region names. submit reads code_j, not this text, so the two must be updated
     * together.
     */
    private TextView jikauidi_address_j;
    private EditText jikuaidi_xianxiaddress_j;
    private EditText jikuaidi_xianxiaddressbianma_j;
    private EditText jiakuaidi_bianhao_j;
    //receiver
    private EditText jiakuaidi_name_s;
    private EditText jiakuaidi_phone_s;
    private TextView jikuaidi_address_s;
    private EditText jikuaidi_xianxiaddressbianma_s;
    private EditText jikuaidi_xianxiaddress_s;
    /**
     * Region code for the sender, set from a saved address or from the region chooser. A positive
     * code is rendered by jiexiguoneicode, a negative one by jiexiguojicode, and 0 leaves the
     * address text unchanged and is posted as 0.
     */
    private long code_j;
    private long code_s;
    //jikuaidi
    private EditText jikuaidi_num;
    /**
     * The three pay buttons map to payType 0, 1 and 2 in submit. The first is checked in onCreate.
     */
    private RadioButton radioButton_1;
    private RadioButton radioButton_2;
    private RadioButton radioButton_3;
    /**
     * Blank number fields fall back to 1.0, or to 1 for the count, in submit.
     */
    private EditText jiakuaidi_weight;
    private EditText jiakuaidi_sum;
    private EditText jiakuaidi_chang;
    private EditText jiakuaidi_kuan;
    private EditText jiakuaidi_gao;
    private EditText jiakuaidi_beizhu;
    private EditText jiakuaidi_baojia;
    /**
     * Maps to sort 0. radioButtontype_2 maps to 1.
     */
    private RadioButton radioButtontype_1;
    private RadioButton radioButtontype_2;
    /**
     * The three time buttons map to expectingTime 0, 1 and 2.
     */
    private RadioButton radioButtontime_1;
    private RadioButton radioButtontime_2;
    private RadioButton radioButtontime_3;
    //用户资料
    private SenderAddress senderAddress = new SenderAddress();
    private ReceiverAddress receiverAddress = new ReceiverAddress();
    //快递公司资料
    private PackageItem packageItem = new PackageItem();
    /**
     * Replaced in onCreate by AppData's list. When it is empty, the company picker shows an error
     * toast instead of a dialog.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    //dialog
    private String[] companyNames = new String[]{};
    private TextView expressCompanyname;
    // Set while a package is being posted, so another tap on submit does nothing until it fails.
    private volatile boolean posting = false;
    /**
     * Created with the activity, so it is tied to the main thread's looper. The worker thread only
     * posts Runnables through it; no Message is ever sent, so handleMessage adds nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loads the company list and clears the shared ticket number before the views are bound,
        // then checks the first button of each radio group so that pay type, sort and time start
        // at 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1_jikuaidi_jikuaidi);
        expressCompanies = AppData.getInstance().getExpressCompanies();
        // Without this, onRestart could fill the ticket field with a number left over from an
        // earlier form.
        AppData.getInstance().getPackageItem().setTicketNo("");

        //寄件人
        jiakuaidi_name_j = (EditText) findViewById(R.id.jiakuaidi_name_j);
        jiakuaidi_phone_j = (EditText) findViewById(R.id.jiakuaidi_phone_j);
        jikauidi_address_j = (TextView) findViewById(R.id.jikauidi_address_j);
        jikuaidi_xianxiaddress_j = (EditText) findViewById(R.id.jikuaidi_xianxiaddress_j);
        jikuaidi_xianxiaddressbianma_j = (EditText) findViewById(R.id.jikuaidi_xianxiaddressbianma_j);
        jiakuaidi_bianhao_j = (EditText) findViewById(R.id.jiakuaidi_bianhao_j);
        //收件人
        jiakuaidi_name_s = (EditText) findViewById(R.id.jiakuaidi_name_s);
        jiakuaidi_phone_s = (EditText) findViewById(R.id.jiakuaidi_phone_s);
        jikuaidi_address_s = (TextView) findViewById(R.id.jikuaidi_address_s);
        jikuaidi_xianxiaddressbianma_s = (EditText) findViewById(R.id.jikuaidi_xianxiaddressbianma_s);
        jikuaidi_xianxiaddress_s = (EditText) findViewById(R.id.jikuaidi_xianxiaddress_s);
        //快递公司
        expressCompanyname = (TextView) findViewById(R.id.expressCompanyname);

        jikuaidi_num = (EditText) findViewById(R.id.jikuaidi_num);
        radioButton_1 = (RadioButton) findViewById(R.id.RadioButton_1);
        radioButton_1.setChecked(true);
        radioButton_2 = (RadioButton) findViewById(R.id.RadioButton_2);
        radioButton_3 = (RadioButton) findViewById(R.id.RadioButton_3);
        jiakuaidi_weight = (EditText) findViewById(R.id.jiakuaidi_weight);
        jiakuaidi_sum = (EditText) findViewById(R.id.jiakuaidi_sum);
        jiakuaidi_chang = (EditText) findViewById(R.id.jiakuaidi_chang);
        jiakuaidi_kuan = (EditText) findViewById(R.id.jiakuaidi_kuan);
        jiakuaidi_gao = (EditText) findViewById(R.id.jiakuaidi_gao);
        jiakuaidi_beizhu = (EditText) findViewById(R.id.jiakuaidi_beizhu);
        jiakuaidi_baojia = (EditText) findViewById(R.id.jiakuaidi_baojia);
        radioButtontype_1 = (RadioButton) findViewById(R.id.RadioButtontype_1);
        radioButtontype_1.setChecked(true);
        radioButtontype_2 = (RadioButton) findViewById(R.id.RadioButtontype_2);
        radioButtontime_1 = (RadioButton) findViewById(R.id.RadioButtontime_1);
        radioButtontime_1.setChecked(true);
        radioButtontime_2 = (RadioButton) findViewById(R.id.RadioButtontime_2);
        radioButtontime_3 = (RadioButton) findViewById(R.id.RadioButtontime_3);

        // Shows a company that was already chosen in AppData; submit posts only when one is set.
        if (AppData.getInstance().getExpressCompany() != null) {
            expressCompanyname.setText(AppData.getInstance().getExpressCompany().getName());
        }
    }

    //dialog
    public void getexpressCompanies(View view) {
        // For example, with three companies, the names go into a three-slot array and tapping the
        // second row stores expressCompanies.get(1) as AppData's company.
        if (expressCompanies.size() > 0) {
            companyNames = new String[expressCompanies.size()];
            for (int i = 0; i < expressCompanies.size(); i++) {
                companyNames[i] = expressCompanies.get(i).getName().toString();
            }
            Dialog alertDialog = new AlertDialog.Builder(this).setItems(companyNames,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is an index into companyNames. It matches expressCompanies
                            // because the names were copied in list order.
                            AppData.getInstance().setExpressCompany(expressCompanies.get(which));
                            expressCompanyname.setText(AppData.getInstance().getExpressCompany().getName());
                        }
                    }).setNegativeButton(R.string.Quxiao, null).create();
            alertDialog.show();
        } else {
            // Nothing to pick from, so the user is only told the company list could not be loaded.
            Toast.makeText(getApplicationContext(), R.string.getkuaidierror, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestart() {
        // Runs on return from any screen started here. It refills the ticket number, applies an
        // address-book pick, applies a region-chooser pick, and finally clears the shared region
        // object so its values are not applied again on a later return.
        super.onRestart();
        //输入快递单号
        jikuaidi_num.setText(AppData.getInstance().getPackageItem().getTicketNo());
        //选择我的寄件人 收件人信息
        // Applied once, and only if the address book cleared its flag after a pick, so leaving the
        // book without a pick or a later restart keeps what the user typed.
        if (getaddresstype == 1 && AppData.getInstance().getGetaddress() == 0) {//我的寄件人
            senderAddress = AppData.getInstance().getSenderAddress();
            jiakuaidi_name_j.setText(senderAddress.getAddressInfo().getName());
            jiakuaidi_phone_j.setText(senderAddress.getAddressInfo().getTelephone());
            // The sign of the code picks the formatter. For example, 12 goes to jiexiguoneicode
            // and -3 goes to jiexiguojicode, while 0 leaves the old address text.
            if (senderAddress.getAddressInfo().getCode() > 0) {
                jikauidi_address_j.setText(jiexiguoneicode(senderAddress.getAddressInfo().getCode()));
            } else if (senderAddress.getAddressInfo().getCode() < 0) {
                jikauidi_address_j.setText(jiexiguojicode(senderAddress.getAddressInfo().getCode()));
            }
            jikuaidi_xianxiaddress_j.setText(senderAddress.getAddressInfo().getDescription());
            jikuaidi_xianxiaddressbianma_j.setText(senderAddress.getAddressInfo().getZipCode());
            jiakuaidi_bianhao_j.setText(senderAddress.getCustomerNo());
            // Taken even when the code is 0, so the posted sender code matches the chosen address
            // rather than an earlier region pick.
            code_j = senderAddress.getAddressInfo().getCode();
        } else if (getaddresstype == 2 && AppData.getInstance().getGetaddress() == 0) { //收件人
            receiverAddress = AppData.getInstance().getReceiverAddress();
            jiakuaidi_name_s.setText(receiverAddress.getAddressInfo().getName());
            if (receiverAddress.getAddressInfo().getCode() > 0) {
                jikuaidi_address_s.setText(jiexiguoneicode(receiverAddress.getAddressInfo().getCode()));
            } else if (receiverAddress.getAddressInfo().getCode() < 0) {
                jikuaidi_address_s.setText(jiexiguojicode(receiverAddress.getAddressInfo().getCode()));

            }
            jiakuaidi_phone_s.setText(receiverAddress.getAddressInfo().getTelephone());
            jikuaidi_xianxiaddress_s.setText(receiverAddress.getAddressInfo().getDescription());
            jikuaidi_xianxiaddressbianma_s.setText(receiverAddress.getAddressInfo().getZipCode());
            code_s = receiverAddress.getAddressInfo().getCode();
        }
        // Both flags are reset on every restart, so returning from another screen later cannot
        // reapply the same address.
        getaddresstype = 0;
        AppData.getInstance().setGetaddress(0);
        //  寄件人选择地址时
        if (type == 1) {
            j_appdataAddress = AppData.getInstance().getAppdataAddress();
            // A province is needed before anything is shown. For example, province "A", city ""
            // and area "C" give the text "A\nC" and code_j becomes the region's value.
            if (j_appdataAddress.getProvincename().length() > 0) {
                Log.i("main", "1");
                StringBuffer stringBuffer = new StringBuffer();
                if (j_appdataAddress.getProvincename().length() > 0) {
                    stringBuffer.append(j_appdataAddress.getProvincename());
                }
                if (j_appdataAddress.getCityname().length() > 0) {
                    stringBuffer.append("\n" + j_appdataAddress.getCityname());
                }
                if (j_appdataAddress.getAreasname().length() > 0) {
                    stringBuffer.append("\n" + j_appdataAddress.getAreasname());
                }
                jikauidi_address_j.setText(stringBuffer.toString());
                code_j = j_appdataAddress.getValue();
            }
            // Reset whether or not a region was picked, so the next restart leaves the sender
            // region alone.
            type = 0;
        } else if (type == 2) { //收件人
            s_appdataAddress = AppData.getInstance().getAppdataAddress();
            if (s_appdataAddress.getProvincename().length() > 0) {
                Log.i("main", "2");
                StringBuffer stringBuffer = new StringBuffer();
                if (s_appdataAddress.getProvincename().length() > 0) {
                    stringBuffer.append(s_appdataAddress.getProvincename());
                }
                if (s_appdataAddress.getCityname().length() > 0) {
                    stringBuffer.append("\n" + s_appdataAddress.getCityname());
                }
                if (s_appdataAddress.getAreasname().length() > 0) {
                    stringBuffer.append("\n" + s_appdataAddress.getAreasname());
                }
                jikuaidi_address_s.setText(stringBuffer.toString());
                code_s = s_appdataAddress.getValue();
            }
            type = 0;
        }
        // Clearing the shared object means a chooser closed without a pick returns an empty
        // province, which the checks above then ignore.
        AppData.getInstance().getAppdataAddress().setAreasname("");
        AppData.getInstance().getAppdataAddress().setCityname("");
        AppData.getInstance().getAppdataAddress().setProvincename("");
        AppData.getInstance().getAppdataAddress().setValue(0);
    }

    /**
     * The clicked view's id decides the side. type is set before the chooser starts, so onRestart
     * knows which fields should get the result.
     */
    public void getsendAddress(View view) {
        switch (view.getId()) {
            case R.id.jikauidi_address_j:    //寄件人
                type = 1;
                Intent intent = new Intent(this.getApplicationContext(), MainActivity1_choiceaddress.class);
                startActivity(intent);
                break;
            case R.id.jikuaidi_address_s:     //收件人
                type = 2;
                Intent intents = new Intent(this.getApplicationContext(), MainActivity1_choiceaddress.class);
                startActivity(intents);
                break;


        }
    }

    /**
     * Also passes type 1 as an intent extra and sets AppData's flag to 1. onRestart then applies
     * the saved sender only once that flag is back at 0.
     */
    public void getjijianren(View view) {
        //调转界面
        getaddresstype = 1;
        Intent intent = new Intent(this.getApplicationContext(), MainActivity1_wodedizhibo.class);
        intent.putExtra("type", 1);
        AppData.getInstance().setGetaddress(1);
        startActivity(intent);
    }

    public void getshoujianren(View view) {
        // Mirror of getjijianren for the receiver, using value 2 for both the flag and the extra.
        getaddresstype = 2;
        Intent intent = new Intent(this.getApplicationContext(), MainActivity1_wodedizhibo.class);
        intent.putExtra("type", 2);
        AppData.getInstance().setGetaddress(2);
        startActivity(intent);
    }

    public void submit(View view) {
        // Ignores taps while a post is running; the flag is cleared only when a post fails.
        if (posting) {
            return;
        }
        Log.i("main", "点击提交" + AppData.getInstance().getExpressCompany());
        //寄件人
        AddressInfo sendaddressInfo = new AddressInfo();
        //收件人
        AddressInfo receaddressInfo = new AddressInfo();
        // The company is read here even when it is null. The null check comes at the end, so the
        // fields are written into packageItem before any toast.
        packageItem.setExpectingExpressCompany(AppData.getInstance().getExpressCompany());
        packageItem.setSender(AppData.getInstance().getBungUser());
        //寄件人内容/////////////////
        if (jiakuaidi_name_j.getText().toString().length() > 0) {
            sendaddressInfo.setName(jiakuaidi_name_j.getText().toString());
        } else {
            sendaddressInfo.setName("");
        }
        if (jiakuaidi_phone_j.getText().toString().length() > 0) {
            sendaddressInfo.setTelephone(jiakuaidi_phone_j.getText().toString());
        } else {
            sendaddressInfo.setTelephone("");
        }
        // code_j stays 0 when no region or address was chosen, and 0 is then posted as the code.
        if (code_j != 0) {
            sendaddressInfo.setCode(code_j);
        } else {
            sendaddressInfo.setCode(0);
        }
        if (jikuaidi_xianxiaddress_j.getText().toString().length() > 0) {
            sendaddressInfo.setDescription(jikuaidi_xianxiaddress_j.getText().toString());
        } else {
            sendaddressInfo.setDescription("");
        }
        if (jikuaidi_xianxiaddressbianma_j.getText().toString().length() > 0) {
            sendaddressInfo.setZipCode(jikuaidi_xianxiaddressbianma_j.getText().toString());
        } else {
            sendaddressInfo.setZipCode("");
        }
        // The customer number goes onto the package itself, not onto the sender's AddressInfo.
        if (jiakuaidi_bianhao_j.getText().toString().length() > 0) {
            packageItem.setCustomerNo(jiakuaidi_bianhao_j.getText().toString());
        } else {
            packageItem.setCustomerNo("");
        }
        //收件人内容///////////////////////
        if (jiakuaidi_name_s.getText().toString().length() > 0) {
            receaddressInfo.setName(jiakuaidi_name_s.getText().toString());
        } else {
            receaddressInfo.setName("");
        }
        if (jiakuaidi_phone_s.getText().toString().length() > 0) {
            receaddressInfo.setTelephone(jiakuaidi_phone_s.getText().toString());
        } else {
            receaddressInfo.setTelephone("");
        }
        if (code_s != 0) {
            receaddressInfo.setCode(code_s);
        } else {
            receaddressInfo.setCode(0);
        }
        if (jikuaidi_xianxiaddress_s.getText().toString().length() > 0) {
            receaddressInfo.setDescription(jikuaidi_xianxiaddress_s.getText().toString());
        } else {
            receaddressInfo.setDescription("");
        }
        if (jikuaidi_xianxiaddressbianma_s.getText().toString().length() > 0) {
            receaddressInfo.setZipCode(jikuaidi_xianxiaddressbianma_s.getText().toString());
        } else {
            receaddressInfo.setZipCode("");
        }
        //寄件人收件人赋值
        packageItem.setSenderAddress(sendaddressInfo);
        packageItem.setReceiverAddress(receaddressInfo);
        //快递信息内容:
        if (jikuaidi_num.getText().toString().length() > 0) {
            packageItem.setTicketNo(jikuaidi_num.getText().toString());
        } else {
            packageItem.setTicketNo("");
        }
        // If no pay button is checked, the reused packageItem keeps the payType from its last
        // submit.
        if (radioButton_1.isChecked()) {
            packageItem.setPayType(0);
        } else if (radioButton_2.isChecked()) {
            packageItem.setPayType(1);
        } else if (radioButton_3.isChecked()) {
            packageItem.setPayType(2);
        }
        // A number field may hold text that is no number, such as a lone "." or a count too large
        // for an int: the form then asks for complete input and posts nothing.
        try {
            // For example, weight "2.5" gives 2.5, a blank weight gives 1.0, and count "3" gives
            // 3.
            if (jiakuaidi_weight.getText().toString().length() > 0) {
                packageItem.setWeight(Double.parseDouble(jiakuaidi_weight.getText().toString()));
            } else {
                packageItem.setWeight(1.0);
            }
            if (jiakuaidi_sum.getText().toString().length() > 0) {
                packageItem.setCount(Integer.parseInt(jiakuaidi_sum.getText().toString()));
            } else {
                packageItem.setCount(1);
            }
            if (jiakuaidi_chang.getText().toString().length() > 0) {
                packageItem.setLength(Double.parseDouble(jiakuaidi_chang.getText().toString()));
            } else {
                packageItem.setLength(1.0);

            }
            if (jiakuaidi_kuan.getText().toString().length() > 0) {
                packageItem.setWidth(Double.parseDouble(jiakuaidi_kuan.getText().toString()));
            } else {
                packageItem.setWidth(1.0);
            }
            if (jiakuaidi_gao.getText().toString().length() > 0) {
                packageItem.setHeight(Double.parseDouble(jiakuaidi_gao.getText().toString()));
            } else {
                packageItem.setHeight(1.0);
            }
            if (jiakuaidi_beizhu.getText().toString().length() > 0) {
                packageItem.setRemark(jiakuaidi_beizhu.getText().toString());
            } else {
                packageItem.setRemark("");
            }
            // A blank reserved price is posted as 1.0, like the size fields.
            if (jiakuaidi_baojia.getText().toString().length() > 0) {
                packageItem.setReservedPrice(Double.parseDouble(jiakuaidi_baojia.getText().toString()));
            } else {
                packageItem.setReservedPrice(1.0);
            }
        } catch (NumberFormatException e) {
            // Fields parsed before the failing one stay written into packageItem; the next submit
            // overwrites them.
            Toast.makeText(getApplicationContext(), getString(R.string.Login_tishi1), Toast.LENGTH_SHORT).show();
            return;
        }
        if (radioButtontype_1.isChecked()) {
            packageItem.setSort(0);
        } else if (radioButtontype_2.isChecked()) {
            packageItem.setSort(1);
        }
        if (radioButtontime_1.isChecked()) {
            packageItem.setExpectingTime(0);
        } else if (radioButtontime_2.isChecked()) {
            packageItem.setExpectingTime(1);
        } else if (radioButtontime_3.isChecked()) {
            packageItem.setExpectingTime(2);
        }
        // Without a company, nothing is posted, and the user is asked to choose one.
        if (AppData.getInstance().getExpressCompany() != null) {
            postpackcmd(packageItem);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.selectkuaidi), Toast.LENGTH_SHORT).show();
        }
    }

    //提交///////////////////////////////////////////////////
    public void postpackcmd(final PackageItem packageItem) {
        // The network call runs off the main thread. The package is added to AppData's list, on
        // the main thread, only after execute() returns without a NetworkException, and the screen
        // then closes.
        posting = true;
        // execute() blocks, so it runs on this worker thread. UI work goes back to the main thread
        // through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built from the same packageItem instance that is later added to AppData's list.
                PostPackageCmd packageCmd = new PostPackageCmd(packageItem);
                try {
                    packageCmd.execute();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppData.getInstance().getPackageItems().add(packageItem);
                            Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_c), Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Called right after posting the success Runnable, without waiting for it to
                    // run. posting stays true because the screen is closing. The toast uses the
                    // application context, so it can still show after the activity closes.
                    finish();
                } catch (NetworkException e) {
                    // 获取错误码
                    int errorCode = e.getErrorCode();
                    e.printStackTrace();
                    // Cleared before the error toast so the user can correct the form and submit
                    // again.
                    posting = false;
                    //错误处理
                    if (errorCode == NetworkException.ERROR_REQUEST_DATA ||
                            errorCode == NetworkException.ERROR_RESPONSE_DATA ||
                            errorCode == NetworkException.ERROR_CONNECTION) {
                        // 网络通讯异常

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_s), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        // 服务器端异常

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), getString(R.string.Caozuo_s), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }
        }).start();
    }


    /**
     * Opens the scan screen with type 1. On return, onRestart refills the ticket field from
     * AppData's package item.
     */
    public void camera(View view) {
        //说明是调用摄像机
        Intent intent = new Intent(this.getApplicationContext(), MainActivity1_saomiao.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Used for positive region codes. It asks getdiqu on a new MainActivity1_choiceaddress
     * instance for the display text.
     */
    public String jiexiguoneicode(long code) {
        MainActivity1_choiceaddress activity1_choiceaddress = new MainActivity1_choiceaddress();
        return activity1_choiceaddress.getdiqu(code);
    }

    /**
     * Used for negative region codes, through getCountry on a new MainActivity1_choiceaddress
     * instance.
     */
    public String jiexiguojicode(long code) {
        MainActivity1_choiceaddress activity1_choiceaddress = new MainActivity1_choiceaddress();
        return activity1_choiceaddress.getCountry(code);
    }

    /**
     * Gives the on-screen back button the same effect as the system back key.
     */
    public void back(View view) {
        super.onBackPressed();
    }
}
