/*
 * Checks the home screen of MainActivity against the in-process ApiServer. Its cases cover the
 * slider with its dots, the category filter, the product detail with its gallery and dialer, and
 * the toast shown when the server refuses an unsigned request. home() signs in and waits until all
 * four products are listed, and each case builds on that state. Views are compared by the drawable
 * resource their background came from and by the URL Glide last loaded.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import ir.velroria.users.View.Activity.DetailActivity;
import ir.velroria.users.View.Activity.MainActivity;

public class HomeTest extends AppTest {

    /**
     * Treats a RecyclerView whose adapter is not set yet as empty, so waitFor can poll before the
     * data has arrived.
     */
    private static int count(MainActivity main, int list) {
        RecyclerView.Adapter<?> adapter = main.<RecyclerView>findViewById(list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static MainActivity home() throws IOException {
        MainActivity main = openMain();
        waitFor(() -> count(main, R.id.rvProducts) == 4);
        return main;
    }

    /**
     * Reads, through the drawable's shadow, which resource id the background was created from, so
     * it can be compared with R.drawable values.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeShowsSlidesWithDotsCategoriesAndProducts() throws IOException {
        MainActivity main = home();
        ViewPager slider = main.findViewById(R.id.viewPager);
        TabLayout dots = main.findViewById(R.id.tabLayout);
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, dots.getTabCount());
        assertEquals(3, count(main, R.id.rvCategory));

        // Four seconds of main-looper time let the slider advance by itself from page 0 to page 1.
        // The dot for page 1 must then show the active drawable and the dot for page 0 the
        // inactive one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, slider.getCurrentItem());
        assertEquals(R.drawable.indicator_active,
                background(dots.getTabAt(1).getCustomView().findViewById(R.id.tabIndicatorImage)));
        assertEquals(R.drawable.indicator_inactive,
                background(dots.getTabAt(0).getCustomView().findViewById(R.id.tabIndicatorImage)));
    }

    @Test
    public void homeToastsTheServerRefusal() {
        // No session is saved in this test, so the home request is refused and the toast shows the
        // server's message.
        start(MainActivity.class, null);
        waitForToast("توکن ورود منقضی شده است");
    }

    @Test
    public void categoryTapFiltersProductsAndSecondTapShowsAll() throws IOException {
        MainActivity main = home();
        RecyclerView categories = main.findViewById(R.id.rvCategory);
        // Tapping the second category leaves one matching product. The idle after waiting lets the
        // category rows rebind before their backgrounds are read.
        categories.getChildAt(1).performClick();
        waitFor(() -> count(main, R.id.rvProducts) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.shp_pay_selected, background(categories.getChildAt(1)));
        assertEquals(R.drawable.shp_pay_unselected, background(categories.getChildAt(0)));
        RecyclerView products = main.findViewById(R.id.rvProducts);
        assertEquals("پسته", ((TextView) products.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // A second tap on the same category clears the filter. All four products return and the
        // row is unselected again.
        categories.getChildAt(1).performClick();
        waitFor(() -> count(main, R.id.rvProducts) == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.shp_pay_unselected, background(categories.getChildAt(1)));
    }

    /**
     * Glide keeps its request as a view tag under glide_custom_view_target_tag. Reading the
     * private "model" field of that request through reflection gives the URL last loaded into the
     * view.
     */
    private static String glideModel(ImageView view) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    @Test
    public void productOpensItsDetailWithGalleryAndDialer() throws Exception {
        MainActivity main = home();
        main.<RecyclerView>findViewById(R.id.rvProducts).getChildAt(0).performClick();
        DetailActivity detail = next(DetailActivity.class);
        assertEquals("سیب قرمز", detail.<TextView>findViewById(R.id.tvProductTitle).getText().toString());
        // The price text is expected with thousands separators and a trailing space after the
        // currency word, which is exactly how the detail screen builds it.
        assertEquals("1,250,000 تومان ", detail.<TextView>findViewById(R.id.tvPrice).getText().toString());
        assertEquals("سیب درجه یک، بسته ده کیلویی", detail.<TextView>findViewById(R.id.tvDetail).getText().toString());
        RecyclerView gallery = detail.findViewById(R.id.rvGallery);
        // The first product has three gallery images in the server data, so three rows are
        // expected.
        assertEquals(3, gallery.getAdapter().getItemCount());
        assertTrue(glideModel(DetailActivity.ivProduct).endsWith("/images/product1.png"));

        // Tapping gallery row 2 must replace the large image with the third product image, as read
        // back through glideModel.
        gallery.getChildAt(2).performClick();
        assertTrue(glideModel(DetailActivity.ivProduct).endsWith("/images/product3.png"));

        click(detail, R.id.tvCall);
        // Dialing is only requested as an ACTION_DIAL intent, so the test reads it from the
        // started activities instead of running it.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:09120000000"), dial.getData());
        click(detail, R.id.rlBack);
        assertTrue(detail.isFinishing());
    }
}
