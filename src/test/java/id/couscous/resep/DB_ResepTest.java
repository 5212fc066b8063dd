/*
 * Robolectric tests that open the recipe database through DB_Resep, add rows or re-run its schema
 * callbacks, then use assertSeeded to check that exactly the built-in rows remain. Each test gets
 * a database from openSeededDatabase, which close releases again through the helper.
 */
package id.couscous.resep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DB_ResepTest {
    /**
     * Expected drawable entry names in row order; rows 3 and 8 both use couscous_algerie.
     */
    private static final String[] DRAWABLES = {"couscous_presentation", "couscous_dajaj",
            "couscous_algerie", "couscous_7vegetables", "couscous_egypt", "couscous_libya",
            "couscous_sugar", "couscous_algerie"};

    /** Exactly the eight seeded recipes, ids 1 to 8, each img naming its drawable. */
    static void assertSeeded(Context context, SQLiteDatabase db) {
        Resources res = context.getResources();
        // img holds a drawable resource id, so each one is mapped back to its entry name and then
        // loaded, which fails if the id no longer resolves.
        try (Cursor c = db.rawQuery("SELECT _id, img FROM resep ORDER BY _id", null)) {
            assertEquals(8, c.getCount());
            for (int i = 0; c.moveToNext(); i++) {
                assertEquals(i + 1, c.getInt(0));
                assertEquals(DRAWABLES[i], res.getResourceEntryName(c.getInt(1)));
                assertNotNull(res.getDrawable(c.getInt(1), null));
            }
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private DB_Resep helper;
    private SQLiteDatabase db;

    @Before
    public void openSeededDatabase() {
        helper = new DB_Resep(context);
        db = helper.getWritableDatabase();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void upgradeDropsAddedRowsAndReseeds() {
        // Two extra rows that the upgrade must not keep.
        db.execSQL("INSERT INTO resep(nama) VALUES (?)", new Object[] {"a"});
        db.execSQL("INSERT INTO resep(nama) VALUES (?)", new Object[] {"b"});

        helper.onUpgrade(db, 1, 2);

        assertSeeded(context, db);
    }

    @Test
    public void onCreateAgainAddsNoRow() {
        // Running onCreate on a database that is already seeded must leave the count at eight, not
        // sixteen.
        helper.onCreate(db);

        assertSeeded(context, db);
    }
}
