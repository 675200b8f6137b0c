package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.LoginActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.SplashActivity;

public class LaunchTest extends AppTest {

    @Test
    @Config(qualifiers = "night")
    public void firstRunCopiesTheDeviceThemeAndOpensLogin() {
        launch();
        next(LoginActivity.class);
        assertEquals("Night", Cache.getTheme(app()));
        assertEquals("https://app.example/velroria/user/", Cache.getBaseUrl(app()));
    }
}
