/*
 * Fetches the FAQ list from the server with the cached token and shows it in a vertical list, or
 * an empty-state label when the server reports none. The entries live in a static list shared
 * across instances; setup clears it, the adapter is built over it, and the response callback
 * refills it in place before notifying the adapter. A progress dialog covers the request and is
 * dismissed in both the success and failure callbacks.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.Adapter.FaqAdapter;
import ir.velroria.users.Model.FaqModel;
import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    RecyclerView rvFaq;
    RelativeLayout rlBack;
    TextView tvEmpty;
    //---------------------------------------------------------------------------------------------------------class
    public FaqAdapter faqAdapter;
    /**
     * Static, so the list outlives this activity and is reachable from other classes; each new
     * screen starts by clearing it in setFirstSettings.
     */
    public static List<FaqModel>faqModels=new ArrayList<>();
    ApiService apiService;
    MyCustomProgressDialog myCustomProgressDialog;
    //---------------------------------------------------------------------------------------------------------override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeManager(this,Cache.getTheme(this));
        setContentView(R.layout.activity_faq);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        rlBack=findViewById(R.id.rlBack);
        rvFaq=findViewById(R.id.rvFaq);
        tvEmpty=findViewById(R.id.tvEmpty);
        getIntents();
    }
    private void getIntents() {
        setFirstSettings();
    }
    private void setFirstSettings() {
        apiService=ApiClient.getClient().create(ApiService.class);
        // The initial state shows the list and hides the empty label until the server answers.
        rvFaq.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        // Clearing before the adapter is created keeps entries from an earlier visit off screen
        // while the new request is running.
        faqModels.clear();
        setClicks();
    }
    private void setClicks() {
        rlBack.setOnClickListener(this);
        runFunctions();
    }
    private void runFunctions() {
        createList();
    }
    //---------------------------------------------------------------------------------------------------------override
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack){
            finish();
        }
    }

    private void createList() {
        faqAdapter=new FaqAdapter(faqModels,this,null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvFaq.setLayoutManager(linearLayoutManager);
        rvFaq.setAdapter(faqAdapter);
        loadFaq();
    }

    private void loadFaq() {
        myCustomProgressDialog=new MyCustomProgressDialog(this);
        myCustomProgressDialog.show();
        myCustomProgressDialog.setCanceledOnTouchOutside(false);
        myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The token is sent as a Bearer authorization value built from the cached token.
        apiService.getFaq("Bearer "+Cache.getToken(this)).enqueue(new Callback<ResponseModel<List<FaqModel>>>() {
            @Override
            public void onResponse(Call<ResponseModel<List<FaqModel>>> call, Response<ResponseModel<List<FaqModel>>> response) {
                myCustomProgressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ResponseModel<List<FaqModel>> res = response.body();
                    // The message drives the view: "success" replaces the list contents and hides
                    // the empty label, "empty" only shows the label, and any other message hides
                    // the label and shows the server's display text.
                    if ("success".equals(res.getMessage())) {
                        // Clearing before addAll replaces rather than appends, so a repeated load
                        // does not duplicate entries.
                        faqModels.clear();
                        faqModels.addAll(res.getResult());
                        faqAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.GONE);
                    }
                    else if ("empty".equals(res.getMessage())){
                        // The list is not touched in this branch; because setup already cleared
                        // it, it stays empty on a fresh screen.
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvEmpty.setVisibility(View.GONE);
                        Toast.makeText(FaqActivity.this, res.getShow(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    Toast.makeText(FaqActivity.this, "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<List<FaqModel>>> call, Throwable t) {
                myCustomProgressDialog.dismiss();
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always receives a non-null message.
                Log.e("Failure",String.valueOf(t.getMessage()));
                Toast.makeText(FaqActivity.this, "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
