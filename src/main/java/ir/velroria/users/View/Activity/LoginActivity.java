/*
 * First step of a phone sign-in: the user enters a mobile number, it is checked locally, and the
 * server is asked to send a verification code to it. On a "success" reply the number is cached for
 * the code screen, which reads it back, and this screen is replaced by CodeActivity; other replies
 * show the server's text. A privacy link opens PrivacyActivity on top without closing this screen.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    TextView tvDone,tvPrivacy;
    EditText txtPhone;
    //---------------------------------------------------------------------------------------------------------class
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeManager(this,Cache.getTheme(this));
        // Logs the cached theme value at error level on every creation.
        Log.e("Theme",Cache.getTheme(this));
        setContentView(R.layout.activity_login);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        txtPhone=findViewById(R.id.txtPhone);
        tvDone=findViewById(R.id.tvDone);
        tvPrivacy=findViewById(R.id.tvPrivacy);
        getIntents();
    }

    private void getIntents() {
        setFirstSettings();
    }

    ApiService apiService;
    MyCustomProgressDialog myCustomProgressDialog;
    private void setFirstSettings() {
        apiService= ApiClient.getClient().create(ApiService.class);
        setClicks();
    }

    private void setClicks() {
        tvDone.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        runFunctions();
    }

    private void runFunctions() {

    }
    //---------------------------------------------------------------------------------------------------------override
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvDone){
            checkCondition();
        }
        else if (id == R.id.tvPrivacy){
            startActivity(new Intent(this, PrivacyActivity.class));
        }
    }
    /**
     * Holds the last text read by checkCondition; getCode receives the number as an argument
     * instead of reading this field.
     */
    String mobile;
    private void checkCondition() {
        mobile = txtPhone.getText().toString();
        // The blank check comes first so empty input gets its own message rather than the format
        // message.
        if (mobile.trim().length()==0){
            Toast.makeText(this, "لطفا شماره را وارد کنید", Toast.LENGTH_SHORT).show();
        }
        else if (!mobile.matches("09\\d{9}")) {
            Toast.makeText(this, "لطفا شماره را درست وارد کنید", Toast.LENGTH_SHORT).show();
        }else {
            getCode(mobile);
        }
    }


    private void getCode(String mMobile) {
        // A new dialog is made per request; outside taps cannot close it, and both callbacks
        // dismiss it before handling the result.
        myCustomProgressDialog = new MyCustomProgressDialog(this);
        myCustomProgressDialog.show();
        myCustomProgressDialog.setCanceledOnTouchOutside(false);
        myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        apiService.sendOtp(mMobile).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                myCustomProgressDialog.dismiss();
                if (response.isSuccessful() && response.body()!=null){
                    ResponseModel res=response.body();
                    if ("success".equals(res.getMessage())){
                        // The mobile is cached only after the server accepts it, since
                        // CodeActivity reads this cached value for both its label and the
                        // verification request.
                        Cache.setMobile(LoginActivity.this,mMobile);
                        startActivity(new Intent(LoginActivity.this,CodeActivity.class));
                        // finish keeps the login screen out of the back stack; CodeActivity's edit
                        // link starts a fresh one.
                        finish();
                    }else {
                        Toast.makeText(LoginActivity.this, res.getShow(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(LoginActivity.this, "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                myCustomProgressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
