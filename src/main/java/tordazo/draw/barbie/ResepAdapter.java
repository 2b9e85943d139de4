/*
 * Lists the App's listContent strings, one per row, in the platform's single-text row layout.
 */
package tordazo.draw.barbie;

import android.content.Context;
import android.widget.ArrayAdapter;

public class ResepAdapter extends ArrayAdapter<String> {

	public ResepAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1,
				((App) context.getApplicationContext()).listContent);
	}
}
