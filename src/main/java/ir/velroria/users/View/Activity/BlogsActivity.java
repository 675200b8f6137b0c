/*
 * Takes the post from its start intent and shows the title as text and the content as an HTML page
 * in a WebView. The back row only finishes the activity. Setup runs as a chain, init to getIntents
 * to setFirstSettings to setClicks, where each step calls the next. The views are therefore found
 * before the extras are applied and before the click listener is set.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.R;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;

/**
 * Shows one blog post from the extras "Title" and "content"; the content is HTML.
 */
public class BlogsActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    RelativeLayout rlBack;
    TextView tvTitle;
    WebView webView;
    //---------------------------------------------------------------------------------------------------------override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the chosen theme is in effect when the layout is
        // inflated.
        Utils.themeManager(this,Cache.getTheme(this));
        setContentView(R.layout.activity_blogs);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        // These lookups must come first, since every later step in the chain uses these fields.
        rlBack=findViewById(R.id.rlBack);
        tvTitle=findViewById(R.id.tvTitle);
        webView=findViewById(R.id.webView);
        getIntents();
    }
    private void getIntents() {
        // A missing "Title" extra gives null, which the TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("Title"));
        // The charset in the MIME type makes the WebView read the HTML string as UTF-8, which the
        // Persian text of the posts needs.
        webView.loadData(getIntent().getStringExtra("content"), "text/html; charset=utf-8", "UTF-8");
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

    /**
     * Wraps the base context with ViewPump so views this activity inflates pass through its
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
