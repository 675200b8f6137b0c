/*
 * Collects a name and one of four account types, then sends them with the stored token to the
 * register endpoint. Tapping a type stores its server value in type and restyles the four options
 * so only the chosen one looks selected. Done validates both inputs before calling register. A
 * success reply opens SplashActivity and records a check-time setting, while any other outcome
 * shows a toast and leaves the form open.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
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

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{
	EditText txtName;
	TextView tvCustomer;
	TextView tvManufacturer;
	TextView tvSupplier;
	TextView tvExporter;
	TextView tvDone;
	MyCustomProgressDialog myCustomProgressDialog;

	/**
	 * Holds the server value of the chosen type; empty means none is chosen yet, which
	 * checkCondition rejects.
	 */
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.themeManager(this,Cache.getTheme(this));
		setContentView(R.layout.activity_register);
		init(savedInstanceState);
	}

	private void init(Bundle savedInstanceState){
		txtName = findViewById(R.id.txtName);
		tvCustomer = findViewById(R.id.tvCustomer);
		tvManufacturer = findViewById(R.id.tvManufacturer);
		tvSupplier = findViewById(R.id.tvSupplier);
		tvExporter = findViewById(R.id.tvExporter);
		tvDone = findViewById(R.id.tvDone);
		getIntents(savedInstanceState);
	}
	private void getIntents(Bundle savedInstanceState){
		setFirstSettings(savedInstanceState);
	}
	private void setFirstSettings(Bundle savedInstanceState){
		// The service is created here, before clicks are wired, so it exists by the time Done can
		// reach register.
		apiService = ApiClient.getClient().create(ApiService.class);
		setClicks(savedInstanceState);
	}
	private void setClicks(Bundle savedInstanceState){
		tvCustomer.setOnClickListener(this);
		tvManufacturer.setOnClickListener(this);
		tvSupplier.setOnClickListener(this);
		tvExporter.setOnClickListener(this);
		tvDone.setOnClickListener(this);
		runFunctions(savedInstanceState);
	}
	private void runFunctions(Bundle savedInstanceState){

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tvCustomer){
			type = "customer";
			touchOnCustomer();
		} else if (id == R.id.tvManufacturer){
			type = "producer";
			touchOnManufacturer();
		} else if (id == R.id.tvSupplier){
			type = "supplier";
			touchOnSupplier();
		} else if (id == R.id.tvExporter){
			type = "exporter";
			touchOnExporter();
		} else if (id == R.id.tvDone){
			checkCondition();
		}
	}

	/**
	 * Each touchOn method gives its own option the selected shape with white text. It resets the
	 * other three to the unselected shape and to colorOnText, resolved from the current theme so
	 * the text follows the active styling.
	 */
	private void touchOnCustomer(){
		tvCustomer.setBackgroundResource(R.drawable.shp_pay_selected);
		tvManufacturer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvSupplier.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvExporter.setBackgroundResource(R.drawable.shp_pay_unselected);
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorOnText,typedValue,true);
		tvCustomer.setTextColor(getResources().getColor(R.color.white));
		tvManufacturer.setTextColor(typedValue.data);
		tvSupplier.setTextColor(typedValue.data);
		tvExporter.setTextColor(typedValue.data);
	}
	private void touchOnManufacturer(){
		tvCustomer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvManufacturer.setBackgroundResource(R.drawable.shp_pay_selected);
		tvSupplier.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvExporter.setBackgroundResource(R.drawable.shp_pay_unselected);
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorOnText,typedValue,true);
		tvCustomer.setTextColor(typedValue.data);
		tvManufacturer.setTextColor(getResources().getColor(R.color.white));
		tvSupplier.setTextColor(typedValue.data);
		tvExporter.setTextColor(typedValue.data);
	}
	private void touchOnSupplier(){
		tvCustomer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvManufacturer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvSupplier.setBackgroundResource(R.drawable.shp_pay_selected);
		tvExporter.setBackgroundResource(R.drawable.shp_pay_unselected);
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorOnText,typedValue,true);
		tvCustomer.setTextColor(typedValue.data);
		tvManufacturer.setTextColor(typedValue.data);
		tvSupplier.setTextColor(getResources().getColor(R.color.white));
		tvExporter.setTextColor(typedValue.data);
	}
	private void touchOnExporter(){
		tvCustomer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvManufacturer.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvSupplier.setBackgroundResource(R.drawable.shp_pay_unselected);
		tvExporter.setBackgroundResource(R.drawable.shp_pay_selected);
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.colorOnText,typedValue,true);
		tvCustomer.setTextColor(typedValue.data);
		tvManufacturer.setTextColor(typedValue.data);
		tvSupplier.setTextColor(typedValue.data);
		tvExporter.setTextColor(getResources().getColor(R.color.white));
	}

	private void checkCondition(){
		// The name is trimmed only for this check, so whitespace-only input is rejected; register
		// sends the text as typed.
		if (txtName.getText().toString().trim().length()==0){
			Toast.makeText(this,"لطفا نام را وارد کنید",Toast.LENGTH_SHORT).show();
		}else if (type.equals("")){
			Toast.makeText(this,"لطفا نوع کاربری خود را انتخاب کنید",Toast.LENGTH_SHORT).show();
		}else {
			register();
		}
	}

	ApiService apiService;
	private void register(){
		// The token from Cache is sent with a Bearer prefix along with the chosen type and the
		// name. The call runs asynchronously and its callbacks update the UI.
		apiService.register("Bearer " + Cache.getToken(this), type, txtName.getText().toString()).enqueue(new Callback<ResponseModel>() {
			@Override
			public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
				// A non-2xx status or an empty body falls through to the generic server-error
				// toast.
				if (response.isSuccessful() && response.body() != null) {
					ResponseModel res = response.body();
					// Comparing from the literal side keeps a null message from throwing; any
					// other message shows the server's show text.
					if ("success".equals(res.getMessage())) {
						// Finishing after starting SplashActivity removes the form from the back
						// stack.
						startActivity(new Intent(RegisterActivity.this, SplashActivity.class));
						Cache.setCheckTime(RegisterActivity.this, "Seconds");
						finish();
					} else {
						Toast.makeText(RegisterActivity.this, res.getShow(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(RegisterActivity.this,"خطا در پاسخ سرور",Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<ResponseModel> call, Throwable t) {
				Toast.makeText(RegisterActivity.this,"ارتباط با سرور برقرار نشد",Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// ViewPump wraps the base context so it can intercept view inflation here.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}
}
