/*
 * Hosts the main screen, where a frame shows one of three fragments at a time, chosen by three tab
 * rows, and the home fragment is loaded on every creation. Setup runs from onCreate as a chain of
 * steps: it finds the views, publishes this activity as the static event listener, wires the
 * clicks and then loads home. Tab clicks and the back key read the current-fragment name kept by
 * Cache to decide whether to replace the fragment. The static changeUi recolors the tabs from such
 * a name, and onEventDoing can toggle the stored theme or close the activity.
 */
package ir.velroria.users.View.Activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.R;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.EventListener;
import ir.velroria.users.Util.Utils;
import ir.velroria.users.View.Fragment.Main.BlogsFragment;
import ir.velroria.users.View.Fragment.Main.HomeFragment;
import ir.velroria.users.View.Fragment.Main.ProfileFragment;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, EventListener {
	/**
	 * These tab views are static so changeUi can run without an instance; they hold the views from
	 * the latest init, so changeUi needs onCreate to have run first.
	 */
	public static ImageView ivBlog;
	public static ImageView ivHome;
	public static ImageView ivProfile;
	public static TextView tvBlog;
	public static TextView tvHome;
	public static TextView tvProfile;
	/**
	 * Set to this activity during setup and cleared in onDestroy.
	 */
	public static EventListener eventListener;
	FrameLayout flMain;
	RelativeLayout rlBlog;
	RelativeLayout rlHome;
	RelativeLayout rlProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored theme is applied before setContentView so the inflated layout uses it;
		// themeChange depends on this after recreate.
		Utils.themeManager(this, Cache.getTheme(this));
		setContentView(R.layout.activity_main);
		init();
	}

	/**
	 * Each setup step calls the next, so views exist before listeners are attached and the home
	 * fragment loads last.
	 */
	private void init() {
		flMain = findViewById(R.id.flMain);
		rlBlog = findViewById(R.id.rlBlog);
		rlHome = findViewById(R.id.rlHome);
		rlProfile = findViewById(R.id.rlProfile);
		ivBlog = findViewById(R.id.ivBlog);
		ivHome = findViewById(R.id.ivHome);
		ivProfile = findViewById(R.id.ivProfile);
		tvBlog = findViewById(R.id.tvBlog);
		tvHome = findViewById(R.id.tvHome);
		tvProfile = findViewById(R.id.tvProfile);
		getIntents();
	}

	private void getIntents() {
		setFirstSettings();
	}

	private void setFirstSettings() {
		eventListener = this;
		setClicks();
	}

	private void setClicks() {
		rlBlog.setOnClickListener(this);
		rlHome.setOnClickListener(this);
		rlProfile.setOnClickListener(this);
		runFunctions();
	}

	private void runFunctions() {
		// Runs on every creation, including the recreate after a theme change, so the activity
		// starts on home.
		transactionHome();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.rlBlog) {
			// Skips the replace when the stored name already matches, so tapping the open tab does
			// not rebuild its fragment.
			if (!Cache.getCurrentFragment(MainActivity.this).equals("Blog")) {
				transactionBlogs();
			}
		} else if (id == R.id.rlHome) {
			if (!Cache.getCurrentFragment(MainActivity.this).equals("Home")) {
				transactionHome();
			}
		} else if (id == R.id.rlProfile) {
			if (!Cache.getCurrentFragment(MainActivity.this).equals("Profile")) {
				transactionProfile();
			}
		}
	}

	/**
	 * Each transaction method builds a new fragment and replaces the content of flMain under one
	 * shared tag without adding to the back stack.
	 */
	public void transactionBlogs() {
		BlogsFragment blogsFragment = new BlogsFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.flMain, blogsFragment, "FragmentTag");
		fragmentTransaction.commit();
	}

	public void transactionHome() {
		HomeFragment homeFragment = new HomeFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.flMain, homeFragment, "FragmentTag");
		fragmentTransaction.commit();
	}

	public void transactionProfile() {
		ProfileFragment profileFragment = new ProfileFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.flMain, profileFragment, "FragmentTag");
		fragmentTransaction.commit();
	}


	/**
	 * Exact match: Blog, Home or Profile gives that tab its orange icon and primary text and grays
	 * the other two, while Basket or any other name grays all three. Example: Profile sets
	 * profile_orange and primary on the profile tab, and gray icons with the disable color on blog
	 * and home.
	 */
	public static void changeUi(String fragmentName, Context context) {
		if (fragmentName.equals("Blog")) {
			ivBlog.setImageResource(R.drawable.orders_oranges);
			ivHome.setImageResource(R.drawable.home_gray);
			ivProfile.setImageResource(R.drawable.profile_gray);
			tvBlog.setTextColor(context.getResources().getColor(R.color.primary));
			tvHome.setTextColor(context.getResources().getColor(R.color.disable));
			tvProfile.setTextColor(context.getResources().getColor(R.color.disable));
		} else if (fragmentName.equals("Home")) {
			ivBlog.setImageResource(R.drawable.orders_gray);
			ivHome.setImageResource(R.drawable.home_orange);
			ivProfile.setImageResource(R.drawable.profile_gray);
			tvBlog.setTextColor(context.getResources().getColor(R.color.disable));
			tvHome.setTextColor(context.getResources().getColor(R.color.primary));
			tvProfile.setTextColor(context.getResources().getColor(R.color.disable));
		} else if (fragmentName.equals("Profile")) {
			ivBlog.setImageResource(R.drawable.orders_gray);
			ivHome.setImageResource(R.drawable.home_gray);
			ivProfile.setImageResource(R.drawable.profile_orange);
			tvBlog.setTextColor(context.getResources().getColor(R.color.disable));
			tvHome.setTextColor(context.getResources().getColor(R.color.disable));
			tvProfile.setTextColor(context.getResources().getColor(R.color.primary));
		} else if (fragmentName.equals("Basket")) {
			ivBlog.setImageResource(R.drawable.orders_gray);
			ivHome.setImageResource(R.drawable.home_gray);
			ivProfile.setImageResource(R.drawable.profile_gray);
			tvBlog.setTextColor(context.getResources().getColor(R.color.disable));
			tvHome.setTextColor(context.getResources().getColor(R.color.disable));
			tvProfile.setTextColor(context.getResources().getColor(R.color.disable));
		} else {
			ivBlog.setImageResource(R.drawable.orders_gray);
			ivHome.setImageResource(R.drawable.home_gray);
			ivProfile.setImageResource(R.drawable.profile_gray);
			tvBlog.setTextColor(context.getResources().getColor(R.color.disable));
			tvHome.setTextColor(context.getResources().getColor(R.color.disable));
			tvProfile.setTextColor(context.getResources().getColor(R.color.disable));
		}
	}

	/**
	 * Night becomes Day, and any other stored value becomes Night; the name is saved before
	 * recreate because onCreate reads it back to apply the theme.
	 */
	public void themeChange(Context mContext) {
		int themeRecourseID;
		if (Cache.getTheme(mContext).equals("Night")) {
			themeRecourseID = R.style.Theme_Day;
			Cache.setTheme(mContext, "Day");
		} else {
			themeRecourseID = R.style.Theme_Night;
			Cache.setTheme(mContext, "Night");
		}
		setTheme(themeRecourseID);
		recreate();
	}

	@Override
	public void onEventDoing(String event) {
		if (event.equals("ChangeTheme")) {
			themeChange(MainActivity.this);
		} else if (event.equals("Finish")) {
			finish();
		} else if (event.equals("Affinity")) {
			finishAffinity();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventListener = null;
	}

	public static boolean isRunning(Context context, Class classObj) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (classObj.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}


	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	private static final int Time_Between_Two_Back = 2000;
	private long TimeBackPressed;

	@Override
	public void onBackPressed() {
		if (Cache.getCurrentFragment(MainActivity.this).equals("Home")) {
			if (TimeBackPressed + Time_Between_Two_Back > System.currentTimeMillis()) {
				finish();
			} else {
				Toast.makeText(getBaseContext(), "به منظور خروج دوباره کلیک کنید", Toast.LENGTH_SHORT).show();
			}
			TimeBackPressed = System.currentTimeMillis();
		} else if (Cache.getCurrentFragment(MainActivity.this).equals("Blog")) {
			transactionHome();
		} else if (Cache.getCurrentFragment(MainActivity.this).equals("Profile")) {
			transactionHome();
		} else {
			// For other names the back stack is popped only when it has entries; otherwise the
			// press does nothing.
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
			}
		}
	}
}
