/*
 * Stores the App in a static field and fills the window with the list fragment.
 */
package tordazo.draw.barbie;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

	public static App app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (App) getApplication();
		// A restored state already holds the fragment, and adding it again would show two.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ResepListFragment()).commit();
		}
	}
}
