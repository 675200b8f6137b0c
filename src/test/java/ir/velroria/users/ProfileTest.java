/*
 * Robolectric tests of the Profile tab and the screens opened from it. They cover the greeting and
 * the rows leading to About, Support and FAQ. They cover sign-out through a confirm dialog, which
 * clears the cached check time and restarts at Splash and then Login. They also cover the FAQ rows
 * that expand and collapse, and the Support icons that fire view intents.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.AboutActivity;
import ir.velroria.users.View.Activity.FaqActivity;
import ir.velroria.users.View.Activity.LoginActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.SplashActivity;
import ir.velroria.users.View.Activity.SupportActivity;

public class ProfileTest extends AppTest {

    /**
     * Opens Main, taps the Profile tab and waits until tvHello exists, so the returned activity is
     * already showing Profile.
     */
    private static MainActivity profile() throws IOException {
        MainActivity main = openMain();
        click(main, R.id.rlProfile);
        waitFor(() -> main.findViewById(R.id.tvHello) != null);
        return main;
    }

    @Test
    public void profileGreetsAndItsRowsOpenAboutSupportAndFaq() throws IOException {
        MainActivity main = profile();
        // Exact comparison, so the spaces at both ends and before the exclamation mark must match.
        assertEquals(" سلام سارا ! ", main.<TextView>findViewById(R.id.tvHello).getText().toString());

        click(main, R.id.rlAbout);
        AboutActivity about = next(AboutActivity.class);
        click(about, R.id.rlBack);
        assertTrue(about.isFinishing());
        // About has finished, so the remaining rows are tapped on the same main activity, and each
        // must open its own screen.
        click(main, R.id.rlSupport);
        next(SupportActivity.class);
        click(main, R.id.rlFaq);
        next(FaqActivity.class);
    }

    @Test
    public void quitAfterConfirmingStartsOverAtLogin() throws IOException {
        MainActivity main = profile();
        click(main, R.id.rlQuit);
        // The latest dialog is the confirmation opened by rlQuit; its message and yes button are
        // looked up in the dialog's own views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("مطمئنی میخوای از حسابت خارج بشی؟",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming must empty the cached check time, finish Main and start Splash.
        dialog.findViewById(R.id.tvYes).performClick();
        assertEquals("", Cache.getCheckTime(app()));
        assertTrue(main.isFinishing());
        next(SplashActivity.class);
        // Moves Robolectric's main-looper clock forward one second, so delayed work Splash posts
        // within that time runs and Login opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(LoginActivity.class);
    }

    @Test
    public void faqRowOpensAndClosesItsAnswer() throws IOException {
        // Signs in first, then opens FAQ directly and waits until the adapter reports two items.
        signIn("سارا");
        FaqActivity faq = start(FaqActivity.class, null);
        RecyclerView list = faq.findViewById(R.id.rvFaq);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Lays out the RecyclerView so getChildAt(0) returns a row rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        TextView answer = row.findViewById(R.id.tvAnswer);
        assertEquals("چطور سفارش بدهم؟", ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
        // The answer starts hidden. Each click on rlQuestion toggles it: the first click shows the
        // answer with its text, the second hides it again.
        assertEquals(View.GONE, answer.getVisibility());

        row.findViewById(R.id.rlQuestion).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("از صفحه محصول با فروشنده تماس بگیرید.", answer.getText().toString());
        row.findViewById(R.id.rlQuestion).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        click(faq, R.id.rlBack);
        assertTrue(faq.isFinishing());
    }

    @Test
    public void supportIconsOpenTheirLinks() {
        SupportActivity support = start(SupportActivity.class, null);
        int[] icons = {R.id.ivSite, R.id.ivInstagram, R.id.ivTelegram, R.id.ivWhatsApp, R.id.ivIta};
        String[] links = {"https://site.example", "https://www.instagram.com/example_company",
                "https://t.me/example_telegram", "https://api.whatsapp.com/send?phone=+10000000000",
                "https://eitaa.com/example_eitaa"};
        // Icons and links are paired by index. getNextStartedActivity takes each intent off the
        // queue, so every pass checks only the intent started by its own click.
        for (int i = 0; i < icons.length; i++) {
            click(support, icons[i]);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(links[i]), intent.getData());
        }
        // The back row closes Support itself.
        click(support, R.id.rlBack);
        assertTrue(support.isFinishing());
    }
}
