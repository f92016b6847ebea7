/*
 * Main dictionary screen: it lists the sorted word list that SplashParser filled, filters it by
 * substring as the user types, and opens Detail for the entry that was tapped. adapterData tells
 * onItemClick which list the tapped position refers to: true for the full genuineArray, false for
 * the filtered tempArray that is rebuilt on every keystroke. A tap also records the word and
 * meaning in the history database, trims the table once it holds ten or more rows, and requests an
 * interstitial ad that its listener shows as soon as it loads.
 */
package com.veldatro.urdu.english.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Search extends Activity implements AdapterView.OnItemClickListener {

	EditText searchBox;
	ListView dictionaryListview;

	DictionaryAdopter adopter;
	/**
	 * True while the adapter shows genuineArray and false while it shows tempArray; it must be set
	 * together with every setAdapter call.
	 */
	boolean adapterData = true;
	ArrayList<ItemPack> tempArray, genuineArray;

	InterstitialAd interstitialAds;
	/**
	 * Interstitial ad unit id, read here and also by Detail.
	 */
	static String FULL_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		tempArray = new ArrayList<ItemPack>();

		// *****************adMob SmartBanner************//
		AdView adView = new AdView(Search.this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.ads_id));
		RelativeLayout layout = findViewById(R.id.ads_main);
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The banner is added in code and pinned to the bottom of ads_main.
		layout.addView(adView, par);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_1")
				.addTestDevice("TEST_DEVICE_ID_2")
				.addTestDevice("TEST_DEVICE_ID_3")
				.addTestDevice("TEST_DEVICE_ID_4").build();
		adView.loadAd(adRequest);

		interstitialAds = new InterstitialAd(Search.this);
		interstitialAds.setAdUnitId(FULL_ID);
		interstitialAds.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
				}
			}

			public void onAdOpened() {
				super.onAdOpened();
			}
		});

		dictionaryListview = findViewById(R.id.dictionary_listview);
		searchBox = findViewById(R.id.search_box);

		// ***************source Array for filter*****************//
		dictionaryListview.setFastScrollEnabled(true);
		// This is the list SplashParser loaded, shared by reference rather than copied. It must be
		// filled before this screen starts; when the process was restarted without it, the splash
		// runs again to fill it.
		genuineArray = SplashParser.genuineArray;
		if (genuineArray == null) {
			startActivity(new Intent(Search.this, SplashParser.class));
			finish();
			return;
		}

		dictionaryListview.setTextFilterEnabled(true);
		adapterData = true;

		dictionaryListview.setOnItemClickListener(this);
		adopter = new DictionaryAdopter(getApplicationContext(), genuineArray);
		dictionaryListview.setAdapter(adopter);
		adopter.notifyDataSetChanged();
		adapterData = true;

		searchBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Abstract Method of TextWatcher Interface.
				tempArray = new ArrayList<ItemPack>();
				String str = searchBox.getText().toString();

				// Clearing the box restores the full list and switches positions back to
				// genuineArray.
				if (searchBox.getText().length() <= 0) {
					adopter = new DictionaryAdopter(getApplicationContext(),
							genuineArray);
					dictionaryListview.setAdapter(adopter);
					adopter.notifyDataSetChanged();
					adapterData = true;
				} else {
					// Case-insensitive substring match over every entry, in sorted order; typing
					// "Ap" keeps both "apple" and "map", since both contain "ap".
					for (int i = 0; i < genuineArray.size(); i++) {
						ItemPack s = genuineArray.get(i);
						// An entry whose word is null throws here; the exception is logged and the
						// entry is skipped.
						try {
							if (s.getWord().toLowerCase()
									.contains(str.toLowerCase()))
								tempArray.add(s);
						} catch (Exception e) {
							Log.e("" + e, "" + e);
						}
					}
					adopter = new DictionaryAdopter(getApplicationContext(),
							tempArray);
					dictionaryListview.setAdapter(adopter);
					adopter.notifyDataSetChanged();
					adapterData = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				// Abstract Method of TextWatcher Interface.
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Abstract Method of TextWatcher Interface.
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
		String word, mean;

		// Positions index whichever list the current adapter holds, so adapterData picks the array
		// to read from.
		if (adapterData) {
			ItemPack item = genuineArray.get(pos);
			word = item.getWord();
			mean = item.getMean();
		} else {
			ItemPack item = tempArray.get(pos);
			word = item.getWord();
			mean = item.getMean();
		}

		HistoryDBHelper mAdaptor = new HistoryDBHelper(getApplicationContext());
		mAdaptor.open();
		// The lookup is inserted before the trim below, so the count there already includes it.
		mAdaptor.createTranss(word, mean);
		mAdaptor.close();

		try {
			// open() builds a new helper and database, so the instance can be reused after the
			// close above.
			mAdaptor.open();
			Cursor c = mAdaptor.fetchAllRecords();
			startManagingCursor(c);
			// checker counts the rows read and rowID keeps the first row's id. Once the count
			// reaches 10, that first row is deleted, and later deletes of the same id remove
			// nothing. For example, with 10 rows after the insert, the tenth step deletes the
			// first row and leaves 9.
			int checker = 0;
			String rowID = null;
			c.moveToFirst();
			if (c != null && c.moveToFirst()) {
				while (!c.isAfterLast()) {
					if (checker == 0)
						rowID = (c.getString(c
								.getColumnIndex(mAdaptor.KEY_ROWID)));

					checker++;
					c.moveToNext();
					if (checker >= 10) {
						mAdaptor.deleteRecord(rowID);
					}
				}
			}
			// Stops management before closing, so the activity no longer holds a cursor that has
			// been closed here.
			stopManagingCursor(c);
			c.close();
			mAdaptor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Error" + e.toString(),
					Toast.LENGTH_LONG).show();
		}

		AdRequest adr = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_1")
				.addTestDevice("TEST_DEVICE_ID_2")
				.addTestDevice("TEST_DEVICE_ID_3")
				.addTestDevice("TEST_DEVICE_ID_4").build();
		// The listener set in onCreate shows this ad as soon as it loads.
		interstitialAds.loadAd(adr);

		Intent intent = new Intent(Search.this, Detail.class);
		intent.putExtra("mean", mean);
		intent.putExtra("word", word);
		startActivity(intent);
	}
}
