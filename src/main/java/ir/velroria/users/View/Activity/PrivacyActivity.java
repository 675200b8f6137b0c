/*
 * Shows the privacy screen under the theme stored in Cache, with a back row that closes the
 * activity; setup passes the saved state down a chain of steps that ends in an empty runFunctions.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.R;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;

public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {
	RelativeLayout rlBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.themeManager(this, Cache.getTheme(this));
		setContentView(R.layout.activity_privacy);
		init(savedInstanceState);
	}

	private void init(Bundle savedInstanceState) {
		rlBack = findViewById(R.id.rlBack);
		getIntents(savedInstanceState);
	}

	private void getIntents(Bundle savedInstanceState) {
		setFirstSettings(savedInstanceState);
	}

	private void setFirstSettings(Bundle savedInstanceState) {
		setClicks(savedInstanceState);
	}

	private void setClicks(Bundle savedInstanceState) {
		rlBack.setOnClickListener(this);
		runFunctions(savedInstanceState);
	}

	private void runFunctions(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View view) {
		// The back row is the only view wired to this listener, and tapping it finishes the
		// activity.
		if (view.getId() == R.id.rlBack) {
			finish();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context lets ViewPump intercept view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}
}
