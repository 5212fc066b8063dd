/*
 * Launches whatever activity the manifest declares as the launcher and checks that this leaves a
 * seeded recipe database on disk. The file is then opened directly by path, not through DB_Resep,
 * so the checks see what the activity itself wrote and closed.
 */
package id.couscous.resep;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchSeedsTheRecipeDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest ties the test to the declared entry point
        // rather than to a fixed class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("id.couscous.resep");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).setup();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(DB_Resep.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        DB_ResepTest.assertSeeded(context, db);
        try (Cursor c = db.rawQuery("SELECT nama FROM resep WHERE _id = ?", new String[] {"1"})) {
            c.moveToFirst();
            assertEquals("الكسكس المغربي", c.getString(0));
        }
        ContentValues values = new ContentValues();
        values.put("nama", "x");
        // insert returns the new row id, and 9 shows that the seeded ids end at 8.
        assertEquals(9, db.insert("resep", null, values));
        db.close();
    }
}
