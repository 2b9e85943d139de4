/*
 * Robolectric tests that build the real activities and act on their views the way a user would.
 * They check that the grid lists 15 entries matching listContent, and that tapping a cell opens
 * DetailActivity with a one-based pos. They check that the detail screen shows the matching title
 * and HTML asset. They cover the bookmark's saved "map" string in the "MyVariables" preferences,
 * sharing, the banner, the interstitial cycle through the ad stubs, and the online check.
 */
package tordazo.draw.barbie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * This is the same object that MainActivity stores in its static field, as the first test
	 * checks.
	 */
	private final App app = (App) RuntimeEnvironment.getApplication();

	private DetailActivity detail(Intent intent) {
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	/**
	 * The "<" right after the number makes "Draw Tutorial 1" fail to match inside a page titled
	 * "Draw Tutorial 12".
	 */
	private void assertShows(DetailActivity detail, int pos) throws Exception {
		assertEquals("Draw Tutorial " + pos, ((TextView) detail.findViewById(R.id.title)).getText().toString());
		WebView page = detail.findViewById(R.id.viewDetail);
		assertEquals("file:///android_asset/draw" + pos + ".html", shadowOf(page).getLastLoadedUrl());
		// The "\\A" delimiter makes the Scanner return the whole asset as one token.
		String html = new Scanner(detail.getAssets().open("draw" + pos + ".html")).useDelimiter("\\A").next();
		assertTrue(html.contains("Draw Tutorial " + pos + "<"));
	}

	private SharedPreferences favourites() {
		return app.getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
	}

	private int image(ImageView view) {
		// Drawables don't compare by resource, so the test compares the resource id each one was
		// made from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsTheGridOfTutorials() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(app, MainActivity.app);
		GridView grid = main.findViewById(R.id.gridresep);
		assertEquals(15, grid.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			assertEquals(app.listContent[i], grid.getAdapter().getItem(i));
		}
	}

	@Test
	public void tapOnACellOpensThatTutorial() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.gridresep);
		// Cell index 2 must give pos 3, because positions are one-based.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(3, intent.getIntExtra("pos", 0));
		assertShows(detail(intent), 3);
		// The tutorial must survive recreation with the same intent.
		assertShows(Robolectric.buildActivity(DetailActivity.class, intent).setup().recreate().get(), 3);
	}

	@Test
	public void noExtrasShowsTutorialOne() throws Exception {
		// With no intent, DetailActivity falls back to tutorial 1.
		assertShows(detail(null), 1);
	}

	@Test
	public void bookmarkSavesAndRemovesAFavourite() {
		ImageView fav = detail(new Intent().putExtra("pos", 5)).findViewById(R.id.imgbookmark);
		assertEquals(R.drawable.fav, image(fav));
		fav.performClick();
		assertEquals(R.drawable.faved, image(fav));
		assertEquals("5", favourites().getString("map", null));
		fav.performClick();
		assertEquals(R.drawable.fav, image(fav));
		// Removing the last favourite leaves an empty string under "map", not a missing key, so
		// null would fail here.
		assertEquals("", favourites().getString("map", null));
	}

	@Test
	public void savedFavouriteIsLoadedOnStart() {
		// Favourites are stored comma-separated, and App.onCreate is run again so that it reads
		// this value before the detail screen opens.
		favourites().edit().putString("map", "2,7").commit();
		app.onCreate();
		assertEquals(R.drawable.faved, image(detail(new Intent().putExtra("pos", 7)).findViewById(R.id.imgbookmark)));
	}

	@Test
	public void shareSendsTheTutorialTitle() {
		DetailActivity detail = detail(new Intent().putExtra("pos", 4));
		detail.findViewById(R.id.share).performClick();
		// Sharing starts a chooser, and the real send intent travels inside its EXTRA_INTENT.
		Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The trailing space keeps "Draw Tutorial 40" and similar titles from matching.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Draw Tutorial 4 "));
	}

	@Test
	public void tutorialShowsTheBanner() {
		LinearLayout ads = detail(null).findViewById(R.id.bannerads);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void interstitialIsShownThenReloaded() {
		app.showInterstitial();
		assertTrue(app.interstitialAd.isLoaded());
		// The empty listener replaces the App's own, so the close callback from the stub's show()
		// does nothing. The next call then leaves the stub unloaded, and the call after that must
		// load it again.
		app.interstitialAd.setAdListener(new AdListener() {
		});
		app.showInterstitial();
		assertFalse(app.interstitialAd.isLoaded());
		app.showInterstitial();
		assertTrue(app.interstitialAd.isLoaded());
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		assertTrue(app.isOnline());
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// A network that exists but is disconnected counts as offline, and so does having no
		// active network at all.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(app.isOnline());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(app.isOnline());
	}
}
