/*
 * Robolectric tests of MainActivity's bottom bar. They check tab switching and the back-button
 * path from each tab to Home and then out of the app. They check that the theme icon recreates the
 * activity in the other theme. They also check that tab requests which never get a reply do not
 * pull the screen away from Profile later. showsTab is the shared check after each step: it
 * confirms which fragment fills flMain and which tab label is highlighted.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;

import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Fragment.Main.BlogsFragment;
import ir.velroria.users.View.Fragment.Main.HomeFragment;
import ir.velroria.users.View.Fragment.Main.ProfileFragment;

public class MainTest extends AppTest {

    /**
     * Waits until flMain holds an instance of the given fragment class. It then drains the main
     * looper so pending view updates land before the label colours are read. Only the label passed
     * in should use the primary colour; if the id is not one of the three tabs, all three are
     * expected in the disabled colour.
     */
    private static void showsTab(MainActivity main, Class<? extends Fragment> fragment, int label) {
        waitFor(() -> fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.flMain)));
        shadowOf(Looper.getMainLooper()).idle();
        // For label tvBlog, for example, tvHome and tvProfile must read the disabled colour and
        // tvBlog the primary one.
        for (int tab : new int[]{R.id.tvHome, R.id.tvBlog, R.id.tvProfile}) {
            int color = main.getResources().getColor(tab == label ? R.color.primary : R.color.disable);
            assertEquals(color, ((TextView) main.findViewById(tab)).getCurrentTextColor());
        }
    }

    /**
     * Back from Blogs or Profile returns to Home instead of closing the activity. On Home, the
     * first back press only shows a toast and leaves the activity running; the second press
     * finishes it.
     */
    @Test
    public void bottomBarSwapsTabsAndBackReturnsHomeThenExits() throws IOException {
        MainActivity main = openMain();
        showsTab(main, HomeFragment.class, R.id.tvHome);

        click(main, R.id.rlBlog);
        showsTab(main, BlogsFragment.class, R.id.tvBlog);
        main.onBackPressed();
        showsTab(main, HomeFragment.class, R.id.tvHome);

        click(main, R.id.rlProfile);
        showsTab(main, ProfileFragment.class, R.id.tvProfile);
        main.onBackPressed();
        showsTab(main, HomeFragment.class, R.id.tvHome);

        // The toast text is compared exactly, and isFinishing is still false after this first
        // press.
        main.onBackPressed();
        waitForToast("به منظور خروج دوباره کلیک کنید");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * resolveAttribute is called with resolveRefs set to true, so value.data holds the final
     * colour int rather than a reference to it. Comparing that colour tells which theme an
     * activity instance was built with.
     */
    private static int pageBackground(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorOnPagesBackground, value, true);
        return value.data;
    }

    /**
     * The theme is kept in Cache as "Day" or "Night". Each tap on ivTheme flips the stored value
     * and yields a different MainActivity instance, which the test reaches through the static
     * MainActivity.eventListener.
     */
    @Test
    public void themeIconSwitchesDayAndNight() throws IOException {
        // The theme is stored before openMain, so the first activity is created with the day
        // theme.
        Cache.setTheme(app(), "Day");
        MainActivity main = openMain();
        assertEquals(main.getResources().getColor(R.color.dayColorPageBackground), pageBackground(main));

        click(main, R.id.ivTheme);
        // Drains queued main-thread work so the switch has finished before the stored theme and
        // the new instance are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night", Cache.getTheme(app()));
        MainActivity night = (MainActivity) MainActivity.eventListener;
        // A different instance shows the activity was recreated rather than restyled in place.
        assertNotSame(main, night);
        assertEquals(main.getResources().getColor(R.color.nightColorPageBackground), pageBackground(night));

        // The second switch is made from the Profile tab. The test waits for tvHello so the tap
        // happens once that tab's view exists.
        click(night, R.id.rlProfile);
        waitFor(() -> night.findViewById(R.id.tvHello) != null);
        click(night, R.id.ivTheme);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Day", Cache.getTheme(app()));
        assertEquals(main.getResources().getColor(R.color.dayColorPageBackground),
                pageBackground((MainActivity) MainActivity.eventListener));
    }

    /** Starts a tab whose request gets no reply, and leaves it as a user does: back, then another tab. */
    private static void leaveWhileLoading(MainActivity main, int tab) {
        // The tab click starts a request that never gets a reply. The latest dialog is the one
        // shown after that click, and cancelling it acts as the user backing out while the request
        // still waits.
        click(main, tab);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().cancel();
        click(main, R.id.rlProfile);
        showsTab(main, ProfileFragment.class, R.id.tvProfile);
    }

    /**
     * Tab requests are sent while the base URL points at a socket that never answers. The test
     * then waits, and checks that nothing arriving late has replaced the Profile fragment.
     */
    @Test
    public void repliesReachingATabAlreadyLeftAreDropped() throws IOException {
        MainActivity main = openMain();
        click(main, R.id.rlProfile);
        // Port 0 lets the system pick a free port. The socket listens but never accepts, so
        // connections to it get no reply.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The test relies on the app taking its base URL from this system property.
            System.setProperty("velroria.baseUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            leaveWhileLoading(main, R.id.rlBlog);
            leaveWhileLoading(main, R.id.rlHome);
        } finally {
            // Restored in finally, even if a step fails, so later tests in the same JVM reach the
            // working test server again.
            System.setProperty("velroria.baseUrl", server.getBaseUrl());
        }
        // The deadline is fixed once, so the condition only turns true after 1500 ms have passed;
        // waitFor serves here as a timed wait.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        // Profile must still be shown after the wait, so the left Blogs and Home requests changed
        // nothing.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flMain) instanceof ProfileFragment);
    }
}
