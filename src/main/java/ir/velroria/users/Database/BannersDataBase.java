/*
 * Keeps banner entries in a local SQLite table of four text columns: id, title, image and link.
 * addToBanners inserts a row, and getBannerItems returns a cursor over every row. deleteFromBanner
 * removes rows by id, and deleteAllRow removes all of them at once. Each call opens the helper's
 * cached database handle on demand, so no separate open step is needed.
 */
package ir.velroria.users.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class BannersDataBase extends SQLiteOpenHelper {

    private static final String DB_NAME = "db_banners";
    private static final String TBL_NAME = "tbl_banners";
    private static final int DB_VERSION = 3;

    private static final String COL_ID = "ID";
    private static final String COL_TITLE = "Title";
    private static final String COL_IMAGE = "Image";
    private static final String COL_LINK = "Link";

    /**
     * No column is a primary key or unique, so inserting the same id twice stores two rows, and a
     * later delete by that id removes both.
     */
    private static final String QUERY_STR = " CREATE TABLE IF NOT EXISTS " + TBL_NAME + "(" +
            "" + COL_ID + " TEXT" + " , " +
            "" + COL_TITLE + " TEXT" + " , " +
            "" + COL_IMAGE + " TEXT" + " , " +
            "" + COL_LINK + " TEXT" +
            " );";

    Context context;

    public BannersDataBase(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // A failure here is only printed to the log, and the open carries on.
            sqLiteDatabase.execSQL(QUERY_STR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void addToBanners(String id, String title, String image, String link) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_ID, id);
        contentValues.put(COL_TITLE, title);
        contentValues.put(COL_IMAGE, image);
        contentValues.put(COL_LINK, link);

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // insert signals failure by returning -1, and that result is discarded here, so the caller
        // gets no signal.
        sqLiteDatabase.insert(TBL_NAME, null, contentValues);
    }

    public Cursor getBannerItems() {
        String queryGetBannerItems = " SELECT * FROM " + TBL_NAME;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The caller owns the returned cursor and must close it; rows come back in no guaranteed
        // order.
        return sqLiteDatabase.rawQuery(queryGetBannerItems, null);
    }

    public void deleteFromBanner(int id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // The int is turned into text before binding, e.g. 7 matches rows whose ID column holds
        // "7".
        sqLiteDatabase.delete(TBL_NAME, COL_ID + " = ? ", new String[]{String.valueOf(id)});
    }

    public void deleteAllRow() {
        final SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(" DELETE FROM " + TBL_NAME);
    }
}
