/*
 * Contact screen: a back control plus five icons, each opening a fixed external address with an
 * ACTION_VIEW intent. The saved theme is applied before the layout is inflated. Views are looked
 * up in init, and a chain of private methods ends in registering the activity as the click
 * listener for all six views. The whole outcome is decided in onClick by view id.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.R;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;

public class SupportActivity  extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rlBack;
    ImageView ivSite, ivInstagram, ivTelegram, ivWhatsApp, ivIta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView, or the layout inflates with the default
        // theme.
        Utils.themeManager(this , Cache.getTheme(this));
        setContentView(R.layout.activity_support);
        init();
    }

    private void init(){
        rlBack = findViewById(R.id.rlBack);
        ivSite = findViewById(R.id.ivSite);
        ivInstagram = findViewById(R.id.ivInstagram);
        ivTelegram = findViewById(R.id.ivTelegram);
        ivWhatsApp = findViewById(R.id.ivWhatsApp);
        ivIta = findViewById(R.id.ivIta);
        getIntents();
    }
    private void getIntents(){
        setFirstSettings();
    }
    private void setFirstSettings(){
        setClicks();
    }
    private void setClicks(){
        // The activity is the single listener for all six views, and onClick tells them apart by
        // id.
        rlBack.setOnClickListener(this);
        ivSite.setOnClickListener(this);
        ivInstagram.setOnClickListener(this);
        ivTelegram.setOnClickListener(this);
        ivWhatsApp.setOnClickListener(this);
        ivIta.setOnClickListener(this);
        runFunctions();
    }
    private void runFunctions(){
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back just finishes this activity and returns to the screen that opened it.
        if (id == R.id.rlBack) {
            finish();
        } else if (id == R.id.ivSite) {
            // The site intent is started only when URLUtil.isValidUrl accepts the fixed string
            // tested here.
            if (URLUtil.isValidUrl("http://company.example")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example"));
                startActivity(intent);
            }
        } else if (id == R.id.ivInstagram) {
            // ACTION_VIEW on an https Uri lets the system pick a browser or an installed app that
            // handles the link.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/example_company")));
        } else if (id == R.id.ivTelegram) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/example_telegram")));
        } else if (id == R.id.ivWhatsApp) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://api.whatsapp.com/send?phone=+10000000000")));
        } else if (id == R.id.ivIta) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://eitaa.com/example_eitaa")));
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
