/*
 * Shows a static about screen whose only behavior is a back control that closes the activity;
 * setup runs as a chain from init through setClicks, each step calling the next, so views are
 * bound before any later step uses them.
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

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    RelativeLayout rlBack;
    //---------------------------------------------------------------------------------------------------------class
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the theme picked from the cached value is in place when
        // the layout is inflated.
        Utils.themeManager(this,Cache.getTheme(this));
        setContentView(R.layout.activity_about);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        rlBack=findViewById(R.id.rlBack);
        getIntents();
    }
    private void getIntents() {
        setFirstSettings();
    }
    private void setFirstSettings() {
        setClicks();
    }
    private void setClicks() {
        rlBack.setOnClickListener(this);
        runFunctions();
    }
    private void runFunctions() {

    }
    //---------------------------------------------------------------------------------------------------------override
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack){
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump, so its interceptors
        // apply to every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
