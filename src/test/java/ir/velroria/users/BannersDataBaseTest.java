/*
 * Checks BannersDataBase end to end on Robolectric's application context. Two banners are added
 * and read back in insertion order. Deleting 1 leaves only the second banner, and deleteAllRow
 * leaves none.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ir.velroria.users.Database.BannersDataBase;

@RunWith(RobolectricTestRunner.class)
public class BannersDataBaseTest {

    /**
     * Collects the Title column of every row. getColumnIndexOrThrow fails the test if the column
     * is renamed, and try-with-resources closes the cursor even when an assertion throws.
     */
    private static List<String> titles(BannersDataBase db) {
        List<String> titles = new ArrayList<>();
        try (Cursor cursor = db.getBannerItems()) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(cursor.getColumnIndexOrThrow("Title")));
            }
        }
        return titles;
    }

    @Test
    public void addsReadsAndDeletesBanners() {
        BannersDataBase db = new BannersDataBase(RuntimeEnvironment.getApplication());
        db.addToBanners("1", "first", "a.png", "https://a.example");
        db.addToBanners("2", "second", "b.png", "https://b.example");
        assertEquals(List.of("first", "second"), titles(db));

        // After the two inserts, 1 is the key of the first banner, so only "second" should remain.
        db.deleteFromBanner(1);
        assertEquals(List.of("second"), titles(db));

        db.deleteAllRow();
        assertEquals(List.of(), titles(db));
    }
}
