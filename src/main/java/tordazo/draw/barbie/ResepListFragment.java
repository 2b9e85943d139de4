/*
 * Shows the tutorials in a grid filled by ResepAdapter. Tapping a cell opens DetailActivity for
 * that tutorial and then asks App to show an interstitial.
 */
package tordazo.draw.barbie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class ResepListFragment extends Fragment{
	private ResepAdapter la;
	private GridView mainList;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_resep,
				container, false);

		// Kept in a field so onViewCreated can attach the adapter and the click listener.
		mainList = rootView.findViewById(R.id.gridresep);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		la = new ResepAdapter(getContext());
		mainList.setAdapter(la);

		mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	Intent intent = new Intent(getActivity(), DetailActivity.class);
				// Grid positions start at 0, so the first cell sends pos 1, which matches the pos
				// - 1 indexing in DetailActivity.
				intent.putExtra("pos", position + 1);
				startActivity(intent);
			// Called right after the detail screen starts; if no ad is loaded yet, this only
			// starts a load.
			MainActivity.app.showInterstitial();
	        }
	    });
	}
}
