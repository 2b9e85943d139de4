/*
 * Holds the state shared by all screens: the list of tutorial titles, the list of favorite
 * tutorial numbers and one interstitial ad. onCreate starts loading the interstitial and restores
 * favorites from shared preferences. Screens reach this object through getApplication(). Favorites
 * are saved as one comma-joined string under a single key and split back into a list on load. The
 * listener set in onCreate keeps requesting a fresh ad, so showInterstitial usually has one ready.
 */
package tordazo.draw.barbie;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {

	public static String ADMOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	public static int showAt = 3;
	
	/**
	 * Created in onCreate, so it is null before that runs; showInterstitial uses this one instance
	 * for every screen.
	 */
	public InterstitialAd interstitialAd;

	/**
	 * Index i holds the title of tutorial number i + 1, because screens pass 1-based numbers and
	 * subtract one before indexing.
	 */
	public String[] listContent = new String[] {
			"Draw Tutorial 1",
			"Draw Tutorial 2",
			"Draw Tutorial 3",
			"Draw Tutorial 4",
			"Draw Tutorial 5",
			"Draw Tutorial 6",
			"Draw Tutorial 7",
			"Draw Tutorial 8",
			"Draw Tutorial 9",
			"Draw Tutorial 10",
			"Draw Tutorial 11",
			"Draw Tutorial 12",
			"Draw Tutorial 13",
			"Draw Tutorial 14",
			"Draw Tutorial 15"
	};
	
	/**
	 * Holds tutorial numbers as decimal strings, for example "3", and is replaced by the saved
	 * list in onCreate.
	 */
	public List<String> listFavorite = new ArrayList<String>();

	public void onCreate() {
		super.onCreate();
		interstitialAd = new InterstitialAd(this);	
		interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_ID);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Requesting a new ad after a close or a failure keeps one ad loading or loaded for the
		// next showInterstitial call.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		listFavorite = loadFavorite();
	}
	
	/**
	 * Builds a new banner on each call and adds it to layAd; the listener hides the container when
	 * loading fails and shows it when an ad arrives.
	 */
	public void BannerAdmob(final LinearLayout layAd) {
		AdView adView = new AdView(App.this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ADMOB_BANNER_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				layAd.setVisibility(View.GONE);
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				layAd.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		adView.loadAd(adRequest);
		
		// A View can have only one parent, so any old parent must let go before addView.
		if (adView.getParent() != null) {
		    ((ViewGroup) adView.getParent()).removeView(adView);
		}
		layAd.addView(adView);
	}
	
	/**
	 * Shows the ad only if it has finished loading; otherwise it starts a load and returns, so
	 * this call shows nothing.
	 */
	public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		else {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Writes over the key "map" in the private "MyVariables" preferences; commit() writes
	 * synchronously.
	 */
	public void saveFavorite(String favorite) {
		Log.e("save",favorite);
		SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pSharedPref.edit();
		editor.remove("map").commit();
		editor.putString("map", favorite);
		editor.commit();
	}
	
    /**
     * Returns an empty list when nothing is saved. "2,5" gives ["2", "5"], and an empty saved
     * string gives a list with one empty entry.
     */
    public List<String> loadFavorite() {
    	List<String> myList = new ArrayList<String>();
		SharedPreferences fav= getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
		String favString = fav.getString("map", null);
		if (favString!= null) {
			myList = new ArrayList<String>(Arrays.asList(favString.split(",")));
		}
		return myList;
	}
}
