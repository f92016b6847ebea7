package com.veldatro.urdu.english.dictionary;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Holds the two tabs, Search and History, each starting its activity by intent.
 */
public class TabHosting extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();

		tabHost.addTab(tabHost.newTabSpec("Search").setIndicator("Search")
				.setContent(new Intent(this, Search.class)));
		// Made anew each time the tab is chosen, so it lists what was looked up since.
		tabHost.addTab(tabHost.newTabSpec("History").setIndicator("History")
				.setContent(new Intent(this, History.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	}
}
