/*
 * Checks what SplashActivity does on launch in each starting state: first run, saved valid
 * session, unknown token, a token for a number that never registered, no network, and leaving
 * before its one-second delay ends. Each case prepares Cache or the network shadow before launch
 * and then checks which screen, dialog or toast follows.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.LoginActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.SplashActivity;

public class LaunchTest extends AppTest {

    @Test
    @Config(qualifiers = "night")
    public void firstRunCopiesTheDeviceThemeAndOpensLogin() {
        // Under the night qualifier the first run must save "Night" as the theme. The saved base
        // URL is the built-in address, even though requests go to the test server through the
        // system property.
        launch();
        next(LoginActivity.class);
        assertEquals("Night", Cache.getTheme(app()));
        assertEquals("https://app.example/velroria/user/", Cache.getBaseUrl(app()));
    }

    @Test
    public void savedSessionOpensMainWithTheUserName() throws IOException {
        signIn("مریم");
        // The name is cleared before launch, so finding it again proves that the launch fetched it
        // through checkUser.
        Cache.setUserName(app(), "");
        SplashActivity splash = launch();
        next(MainActivity.class);
        assertEquals("مریم", Cache.getUserName(app()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownTokenOffersANewLogin() {
        // The server does not know the token "stale". The expected dialog offers a new login, and
        // its yes button opens LoginActivity.
        Cache.setToken(app(), "stale");
        Cache.setCheckTime(app(), "Seconds");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("توکن ورود شما منقضی شده!", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvYes).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void otherCheckUserRepliesToastTheServerText() throws IOException {
        // The token is valid, but this number never registered, so the toast must repeat the
        // server's text.
        Cache.setToken(app(), token("09120000099"));
        Cache.setCheckTime(app(), "Seconds");
        launch();
        waitForToast("ابتدا ثبت نام کنید");
    }

    @Test
    public void noNetworkOffersOnlyExit() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog's only button finishes the splash and no activity is
        // started.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void leavingDuringTheDelayOpensNothing() {
        // Going back and destroying the activity before its one-second delay passes must cancel
        // the pending start, so no activity is queued afterward.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
