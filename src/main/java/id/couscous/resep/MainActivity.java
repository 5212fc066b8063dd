package id.couscous.resep;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. Opening the database the first time creates db_resep, and DB_Resep's
 * onCreate seeds it with the built-in recipes. Nothing else reads it yet, so it is closed again.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DB_Resep(this).getWritableDatabase().close();
	}
}
