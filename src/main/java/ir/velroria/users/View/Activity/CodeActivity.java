/*
 * Second step of a phone sign-in: the user types the verification code sent to the mobile number
 * cached by the login screen, and the code is posted together with that number. The server's
 * message then picks the next screen: a known user goes to the splash screen with a stored token,
 * a new user goes to registration with a stored token, and anything else shows the server's own
 * text. The edit link returns to the login screen to enter a different number.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class CodeActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    EditText txtCode;
    TextView tvDone, tvEdit;
    //---------------------------------------------------------------------------------------------------------class
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeManager(this, Cache.getTheme(this));
        setContentView(R.layout.activity_code);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        txtCode = findViewById(R.id.txtCode);
        tvDone = findViewById(R.id.tvDone);
        tvEdit = findViewById(R.id.tvEdit);
        getIntents();
    }

    private void getIntents() {
        setFirstSettings();
    }

    ApiService apiService;
    MyCustomProgressDialog myCustomProgressDialog;

    private void setFirstSettings() {
        apiService = ApiClient.getClient().create(ApiService.class);
        // The edit link's label includes the mobile number cached by the login step, so the user
        // can see where the code was sent.
        tvEdit.setText(" تغییر شماره " + Cache.getMobile(this));
        setClicks();
    }

    private void setClicks() {
        tvDone.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        runFunctions();
    }

    private void runFunctions() {
    }
    //---------------------------------------------------------------------------------------------------------override
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvDone) {
            String code = txtCode.getText().toString();
            // Blank input is checked with trim, but the length rule counts the raw text; for
            // example "12" fails with the length message, while "12345" passes because only a
            // minimum of four is enforced.
            if (code.trim().length() == 0) {
                Toast.makeText(this, "لطفا کد را وارد کنید", Toast.LENGTH_SHORT).show();
            } else if (code.length() < 4) {
                Toast.makeText(this, "کد فعال سازی 4 کاراکتر می باشد!", Toast.LENGTH_SHORT).show();
            } else {
                checkCode(code);
            }
        } else if (id == R.id.tvEdit) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            // finish removes this screen, so going back from the login screen does not return
            // here.
            finish();
        }
    }

    /**
     * Public, and repeats the same checks as the click handler, so a direct call with blank or
     * short input still stops before any request is made.
     */
    public void checkCode(String mCode) {

        if (mCode.trim().length() == 0) {
            Toast.makeText(this, "لطفا کد را وارد کنید!", Toast.LENGTH_SHORT).show();
        } else if (mCode.length() < 4) {
            Toast.makeText(this, "کد فعال سازی 4 کاراکتر می باشد!", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog is created per request and dismissed first in both callbacks, so
            // it does not stay on screen after a response or a failure.
            myCustomProgressDialog = new MyCustomProgressDialog(this);
            myCustomProgressDialog.show();
            myCustomProgressDialog.setCanceledOnTouchOutside(false);
            myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            String mMobile = Cache.getMobile(this);
            apiService.verifyOtp(mMobile, mCode).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    myCustomProgressDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseModel res = response.body();
                        // Only a "success" reply records the check time marker; the "first" branch
                        // stores the token alone. The result is cast to String because
                        // ResponseModel is used here without a type argument.
                        if ("success".equals(res.getMessage())) {
                            Cache.setCheckTime(CodeActivity.this, "Seconds");
                            Cache.setToken(CodeActivity.this, (String) res.getResult());
                            Intent intent = new Intent(CodeActivity.this, SplashActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("first".equals(res.getMessage())) {
                            Cache.setToken(CodeActivity.this, (String) res.getResult());
                            Intent intent = new Intent(CodeActivity.this, RegisterActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other message falls through to the server-supplied display text.
                            Toast.makeText(CodeActivity.this, res.getShow(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CodeActivity.this, "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    myCustomProgressDialog.dismiss();
                    Toast.makeText(CodeActivity.this, "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
