package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.SplashActivity;
import stub.ApiServer;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/, started once in-process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "09123456789";
    protected static ApiServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0, Paths.get("stubs/data.json"));
        }
        System.setProperty("velroria.baseUrl", server.getBaseUrl());
    }

    /** Destroys what the test brought up, so no view of it outlives the test. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Brings an activity up as the system does when it is started with this intent. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens SplashActivity as the launcher does and lets its one-second delay pass. */
    protected static SplashActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    /** Waits for the next activity the app starts, checks its class and brings it up. */
    protected static <T extends Activity> T next(Class<T> expected) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Asks the server for a code for this mobile and trades it for a token. */
    protected static String token(String mobile) throws IOException {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        api.sendOtp(mobile).execute();
        return (String) api.verifyOtp(mobile, server.lastCode(mobile)).execute().body().getResult();
    }

    /** A user registered with the server whose session is saved, as after a sign-in. */
    protected static void signIn(String name) throws IOException {
        String token = token(MOBILE);
        ApiClient.getClient().create(ApiService.class).register("Bearer " + token, "customer", name).execute();
        Cache.setToken(app(), token);
        Cache.setCheckTime(app(), "Seconds");
    }

    /** Signs in, launches and returns the main screen with Home loaded. */
    protected static MainActivity openMain() throws IOException {
        signIn("سارا");
        launch();
        MainActivity main = next(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.rvProducts) != null
                && main.<View>findViewById(R.id.rvProducts).isShown());
        return main;
    }
}
