/*
 * Static display helpers: grouping digits in price strings, applying and saving the Day or Night
 * theme, and sizing a view's height from its measured width. The four resize methods share one
 * pattern. A one-shot pre-draw listener reads the width after layout, sets the height to a
 * fraction of it, and lets that frame draw.
 */
package ir.velroria.users.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ir.velroria.users.R;

import java.text.DecimalFormat;

public class Utils {

    public static String setCommaOnCurrency(String price) {
        String commaCurrency;

        // DEF, the literal text null and the empty string all map to 0; a null reference throws on
        // equals, and any other non-digit text makes parseLong throw NumberFormatException.
        if (!price.equals("DEF") && !price.equals("null") && !price.equals("")) {
            long changeToLong = Long.parseLong(price);
            // Groups digits by three with the default locale's separator, e.g. 1500000 gives
            // 1,500,000 where that separator is a comma.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
            commaCurrency = decimalFormat.format(changeToLong);

        } else {
            commaCurrency = "0";
        }
        return commaCurrency;
    }

    public static void themeManager(Context context, String themeName) {
        int themeRecourseID;
        // Only the exact text Night selects the night style; any other value, including the cache
        // default, falls back to Day and is saved as Day.
        if (themeName.equals("Night")) {
            themeRecourseID = R.style.Theme_Night;
            Cache.setTheme(context, "Night");

        } else {
            themeRecourseID = R.style.Theme_Day;
            Cache.setTheme(context, "Day");
        }
        // Affects only views inflated after this call, so it has to run before the layout it
        // should style is inflated.
        context.setTheme(themeRecourseID);
    }

    public static void responsiveWide(final View view) {

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {

                // Removed first so the height is set once rather than on every frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalWidth = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Integer division halves the width, e.g. 1080 px wide gives 540 px tall, and 1081
                // also gives 540.
                layoutParams.height = finalWidth / 2;
                view.setLayoutParams(layoutParams);
                return true;
            }

        });
    }

    public static void responsive75Percent(final View view) {

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {

                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalWidth = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Multiplying before dividing keeps the fraction from being lost to integer
                // division: 1080 * 75 / 100 = 810.
                layoutParams.height = finalWidth * 75 / 100;
                view.setLayoutParams(layoutParams);
                return true;
            }

        });
    }

    public static void responsiveFull(final View view) {

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {

                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalWidth = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = finalWidth;
                view.setLayoutParams(layoutParams);
                return true;
            }

        });
    }

    public static void responsive40Percent(final View view) {

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {

                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalWidth = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // 1080 * 40 / 100 = 432; results truncate, so a width of 1001 gives 400.
                layoutParams.height = finalWidth * 40 / 100;
                view.setLayoutParams(layoutParams);
                return true;
            }

        });
    }
}
