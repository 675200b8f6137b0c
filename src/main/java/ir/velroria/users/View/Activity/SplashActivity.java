/*
 * Launch screen that stores the server and image URLs in Cache, builds the API service and records
 * the system day or night theme on a first run. It then waits one second before routing. With no
 * active network it shows an exit dialog. With an empty cached check time it opens LoginActivity.
 * Otherwise it sends the cached token to the server and, by the reply, opens MainActivity, offers
 * a new login or shows a toast. Setup runs from onCreate as a chain of private methods, each
 * calling the next.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.Database.BannersDataBase;
import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.Model.UsersModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.AlertListener;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Dialog.MyAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity  extends AppCompatActivity implements View.OnClickListener {
    ApiService apiService;
    BannersDataBase bannersDataBase;
    /**
     * Kept as a field so onDestroy can remove the delayed routing runnable posted in
     * startLoginProcess.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar is coloured before the layout is set, so the splash shows in the app
        // colour from the first frame.
        getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.primary));
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init(){
        getIntents();
    }
    private void getIntents(){
        setFirstSettings();
    }
    private void setFirstSettings(){
        // Both URLs are written to the cache before the API service is created below, on every
        // launch.
        Cache.setBaseUrl(this ,"https://app.example/velroria/user/");

        Cache.setImageUrl(this,"https://app.example/velroria/upload/");

        apiService = ApiClient.getClient().create(ApiService.class);
        bannersDataBase =new BannersDataBase(this);
        // The current fragment marker is reset to empty on each launch.
        Cache.setCurrentFragment(this ,"");

        setClicks();

    }
    private void setClicks(){

        runFunctions();
    }
    private void runFunctions(){
        getDeviceTheme();

        startLoginProcess();

    }
    @Override
    public void onClick(View view){
        switch (view.getId()){
        }
    }
    private void getDeviceTheme(){
        // The theme is recorded only under the same condition that later sends the user to
        // LoginActivity: an empty cached check time.
        if(Cache.getCheckTime(this).equals("")){
            // Masking uiMode keeps only the night bits. An UNDEFINED value matches neither case,
            // so no theme is stored.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // dark mode is not on
                    Cache.setTheme(this,"Day");
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    // dark mode is on
                    Cache.setTheme(this,"Night");
                    break;
            }
        }
    }

    // After a short delay: without a network shows an exit dialog, otherwise goes to login
    // on first run or checks the saved token.
    private void startLoginProcess() {
        // Created on the main thread in onCreate, so the posted runnable also runs there and can
        // start activities and show dialogs.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is tested when the delay ends, not when the activity is created.
                if (isNetworkConnected()) {
                    if(Cache.getCheckTime(SplashActivity.this).equals("")){
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from login
                        // does not return here.
                        finish();
                    }else {
                        checkUserAndToken();
                    }
                } else {
                    AlertDialog.Builder ADB = new AlertDialog.Builder(SplashActivity.this);
                    ADB.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
                    ADB.setMessage("پاسخی از سمت سرور دریافت نشد . لطفا از برنامه خارج شده اتصال را چک کنید و دوباره وارد برنامه شوید");
                    ADB.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    // The dialog's only button closes the splash; nothing retries the connection.
                    ADB.create().show();

                }
            }
        }, 1000);
    }


    private boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which is reported as
        // not connected.
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;

    }

    // Sends the saved token to the server: on "expire" offers a new login, on "success"
    // stores the user name and opens the main screen, otherwise shows the server's message.
    private void checkUserAndToken() {
        // The token goes in the header as "Bearer " plus the cached value. enqueue runs the call
        // in the background, and Retrofit on Android delivers both callbacks on the main thread.
        apiService.checkUser("Bearer " + Cache.getToken(this))
                .enqueue(new Callback<ResponseModel<UsersModel>>() {

                    @Override
                    public void onResponse(Call<ResponseModel<UsersModel>> call, Response<ResponseModel<UsersModel>> response) {
                        // A non-2xx status or an empty body falls through to the generic error
                        // toast.
                        if (response.isSuccessful() && response.body() != null) {

                            ResponseModel<UsersModel> res = response.body();

                            // The constant is the receiver of equals, so a null message skips this
                            // branch instead of throwing.
                            if ("expire".equals(res.getMessage())) {
                                MyAlertDialog myAlertDialog = new MyAlertDialog(SplashActivity.this, "توکن ورود شما منقضی شده!", "لاگین مجدد","خروج");
                                myAlertDialog.setAlertListener(
                                        new AlertListener() {
                                            @Override
                                            public void onYesClicked() {
                                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onNoClicked() {
                                                finish();
                                            }
                                        }
                                );
                                // Outside taps do not close the dialog, so the user must pick one
                                // of its two buttons.
                                myAlertDialog.setCanceledOnTouchOutside(false);
                                // A transparent window background lets the layout's own shape show
                                // without the default dialog frame.
                                myAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                myAlertDialog.show();

                            } else if ("success".equals(res.getMessage())) {

                                UsersModel user = res.getResult();
                                String name = user.getName();
                                // The name is cached before MainActivity starts, so it is stored
                                // when the next screen opens.
                                Cache.setUserName(SplashActivity.this ,name);
                                gotoMain();
                            } else {
                                // After this toast, and the two error toasts below, the splash
                                // stays open with no further navigation.
                                Toast.makeText(SplashActivity.this, res.getShow(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(SplashActivity.this, "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<UsersModel>> call, Throwable t) {
                        Toast.makeText(SplashActivity.this, "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    private void gotoMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Drops the pending delayed step, so a splash left within the delay opens nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message on this handler, including the one-second routing runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
