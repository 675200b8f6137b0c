/*
 * Robolectric tests of the sign-in path: Splash, then Login with the mobile, then Code, then
 * Register for a new user or straight to Main for a known one. Every screen's input checks must
 * show a toast and start no activity. sendCode is the shared first half of the path. The one-time
 * code is read from the test server because it cannot be known beforehand. The new-user tests each
 * use a different mobile, so one test's registration cannot turn another's new user into a known
 * one.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;

import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.CodeActivity;
import ir.velroria.users.View.Activity.LoginActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.PrivacyActivity;
import ir.velroria.users.View.Activity.RegisterActivity;
import ir.velroria.users.View.Activity.SplashActivity;

public class SignInTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Splash to Login, where the mobile is sent, then the code screen. */
    private static CodeActivity sendCode(String mobile) {
        // Starts at Splash; next returns once Login is the started activity.
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.txtPhone, mobile);
        click(login, R.id.tvDone);
        return next(CodeActivity.class);
    }

    @Test
    public void newUserSignsInRegistersAndReachesMain() {
        String mobile = "09121110001";
        CodeActivity code = sendCode(mobile);
        // The code screen shows the mobile after a fixed label, with a leading space, so the
        // comparison is exact.
        assertEquals(" تغییر شماره " + mobile, ((TextView) code.findViewById(R.id.tvEdit)).getText().toString());
        // lastCode gives the code the server holds for this mobile, so the correct code can be
        // typed.
        type(code, R.id.txtCode, server.lastCode(mobile));
        click(code, R.id.tvDone);

        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.txtName, "رضا");
        // The chosen type is shown by text colour: Supplier turns white and Customer must read a
        // different colour.
        click(register, R.id.tvSupplier);
        TextView supplier = register.findViewById(R.id.tvSupplier);
        TextView customer = register.findViewById(R.id.tvCustomer);
        assertEquals(register.getResources().getColor(R.color.white), supplier.getCurrentTextColor());
        assertTrue(customer.getCurrentTextColor() != supplier.getCurrentTextColor());
        click(register, R.id.tvDone);

        next(SplashActivity.class);
        // Advances the main looper one second so Splash's delayed step moves on to Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(MainActivity.class);
        // The name typed at registration ends up in Cache.
        assertEquals("رضا", Cache.getUserName(app()));
    }

    @Test
    public void registeredUserSigningInAgainGoesStraightToMain() throws IOException {
        signIn("لیلا");
        // An empty check time is the signed-out state that the quit flow also leaves. Setting it
        // here makes the known user go through Login and Code again.
        Cache.setCheckTime(app(), "");
        CodeActivity code = sendCode(MOBILE);
        type(code, R.id.txtCode, server.lastCode(MOBILE));
        click(code, R.id.tvDone);
        next(SplashActivity.class);
        // After a known user's code is accepted, the check time is already set to "Seconds" by the
        // time Splash shows.
        assertEquals("Seconds", Cache.getCheckTime(app()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(MainActivity.class);
        // The cached name is the one given at the earlier signIn, since nothing is typed on a
        // Register screen this time.
        assertEquals("لیلا", Cache.getUserName(app()));
    }

    @Test
    public void loginRefusesEmptyAndMalformedMobiles() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // An empty field gets the first toast. A ten-digit number, one short of the eleven digits
        // used elsewhere, gets the malformed-mobile toast.
        click(login, R.id.tvDone);
        waitForToast("لطفا شماره را وارد کنید");
        type(login, R.id.txtPhone, "0912345678");
        click(login, R.id.tvDone);
        waitForToast("لطفا شماره را درست وارد کنید");
        // Neither refusal started an activity, so the queue of started activities is empty.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void codeScreenRefusesEmptyShortAndWrongCodes() {
        String mobile = "09121110002";
        CodeActivity code = sendCode(mobile);
        // The code screen runs three checks in turn: empty input, a two-character code that is too
        // short, and a four-digit code that is wrong.
        click(code, R.id.tvDone);
        waitForToast("لطفا کد را وارد کنید");
        type(code, R.id.txtCode, "12");
        click(code, R.id.tvDone);
        waitForToast("کد فعال سازی 4 کاراکتر می باشد!");
        // Picks four digits that surely differ from the real code: "1111" when the real code is
        // "0000", otherwise "0000".
        String wrong = server.lastCode(mobile).equals("0000") ? "1111" : "0000";
        type(code, R.id.txtCode, wrong);
        click(code, R.id.tvDone);
        waitForToast("کد وارد شده اشتباه است");

        // tvEdit returns to Login and finishes the code screen, so a different mobile can be
        // entered.
        click(code, R.id.tvEdit);
        next(LoginActivity.class);
        assertTrue(code.isFinishing());
    }

    @Test
    public void registerNeedsANameAndAType() {
        String mobile = "09121110003";
        CodeActivity code = sendCode(mobile);
        type(code, R.id.txtCode, server.lastCode(mobile));
        click(code, R.id.tvDone);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.txtName, "رضا");
        // A name without a type gets the type toast. A blank name of one space, even with Exporter
        // chosen, gets the name toast, so whitespace does not count as a name.
        click(register, R.id.tvDone);
        waitForToast("لطفا نوع کاربری خود را انتخاب کنید");
        type(register, R.id.txtName, " ");
        click(register, R.id.tvExporter);
        click(register, R.id.tvDone);
        waitForToast("لطفا نام را وارد کنید");
        // Neither refusal moved on to another screen.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void privacyOpensFromLoginAndItsBackRowClosesIt() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tvPrivacy);
        PrivacyActivity privacy = next(PrivacyActivity.class);
        click(privacy, R.id.rlBack);
        assertTrue(privacy.isFinishing());
        // Privacy finishes on its back row, while Login stays open beneath it.
        assertTrue(!login.isFinishing());
    }
}
