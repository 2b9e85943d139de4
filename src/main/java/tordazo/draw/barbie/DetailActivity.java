/*
 * Shows one tutorial chosen by the 1-based number "pos" from the launching intent. It sets the
 * title and the favorite icon, and loads the local HTML page for that number into a WebView. It
 * also puts a banner ad below the page. The favorite button changes the shared list in App and
 * saves the whole list each time. The share button sends the tutorial's title as plain text.
 */
package tordazo.draw.barbie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailActivity extends Activity {

	private WebView webView;
	private ImageView fav;
	/**
	 * 1-based tutorial number; 1 when the intent has no extras.
	 */
	int pos;
	private boolean isfaved;
	private App app;

	private String htmlShare = 
			"";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app =  (App)getApplication();
		
		setContentView(R.layout.layout_detail);
		
		// Both branches read the launching intent, so a restored activity shows the same tutorial.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {

				pos = extras.getInt("pos");
			} else pos = 1;
		} else pos = getIntent().getIntExtra("pos", 1);
		
		final TextView title = findViewById(R.id.title);
        // Only 1 to 15 are valid here; any other number throws an ArrayIndexOutOfBoundsException.
        title.setText(app.listContent[pos - 1 ]);
		
		fav = findViewById(R.id.imgbookmark);
		// Favorites are matched by the decimal string, so pos 5 matches the entry "5".
		if (app.listFavorite.contains(Integer.toString(pos))) {
			fav.setImageDrawable(getResources().getDrawable(R.drawable.faved));
			isfaved = true;
		}
		
        // Each tap flips the icon and the flag, changes the shared list and rewrites the saved
        // string; with ["2"] saved, favoriting pos 5 saves "2,5".
        fav.setOnClickListener(new  View.OnClickListener() {
			public  void onClick(View v) {
				if (isfaved) {
					fav.setImageDrawable(getResources().getDrawable(R.drawable.fav));
					isfaved = false;
					app.listFavorite.remove(Integer.toString(pos));
					app.saveFavorite(TextUtils.join(",", app.listFavorite));
				}
				else {
					fav.setImageDrawable(getResources().getDrawable(R.drawable.faved));
					isfaved = true;									
					app.listFavorite.add(Integer.toString(pos));
					app.saveFavorite(TextUtils.join(",", app.listFavorite));
				}
			}
		});
        
        ImageView share = findViewById(R.id.share);
        share.setOnClickListener(new  View.OnClickListener() {
			public  void onClick(View v) {
				// The chooser lets the user pick the app that receives the text.
				Intent sharingIntent = new Intent (Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "Temukan resep " + app.listContent[pos - 1] + " di Aplikasi Resep Kue Ulang Tahun http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share using"));
			}
		});

		webView = findViewById(R.id.viewDetail);
		WebSettings webSetting = webView.getSettings();
		webSetting.setBuiltInZoomControls(true);
		webSetting.setJavaScriptEnabled(true);
		// With a client set, links opened inside the page load in this WebView and not in another
		// app.
		webView.setWebViewClient(new WebViewClient());
		// The file name comes from pos, so pos 3 loads the asset draw3.html.
		webView.loadUrl("file:///android_asset/draw" + pos + ".html");		
		
		LinearLayout ll = findViewById(R.id.bannerads);
		app.BannerAdmob(ll);
	}

	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
