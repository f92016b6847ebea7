/*
 * Lists the saved lookup history from HistoryDBHelper, which is opened in onCreate and closed in
 * onDestroy. Tapping a row reads the database id shown in that row and offers to delete that
 * record or every record; either way displayLits then rebuilds the list from the database. Each
 * rebuild creates a new HistoryAdapter, and each adapter owns a TextToSpeech engine, so the
 * previous adapter's engine is shut down before it is replaced and again when the screen is
 * destroyed.
 */
package com.veldatro.urdu.english.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class History extends Activity {

	ArrayList<ItemPack> recentList;
	HistoryDBHelper mDbAdapter;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.recent);

		/******** Keyboard off On Start main page *********/
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		// Filled only by displayLits, which clears it and reloads it from the database on every
		// call.
		recentList = new ArrayList<ItemPack>();

		mDbAdapter = new HistoryDBHelper(this);
		mDbAdapter.open();

		AdView adView = this.findViewById(R.id.myads);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_1")
				.addTestDevice("TEST_DEVICE_ID_2")
				.addTestDevice("TEST_DEVICE_ID_3")
				.addTestDevice("TEST_DEVICE_ID_4").build();
		adView.loadAd(adRequest);

		listView = findViewById(R.id.history_listview);

		displayLits();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The record id comes from the my_index TextView that HistoryAdapter fills from
				// ItemPack.getIndex rather than from position, so it still matches after the list
				// has been reversed.
				TextView index = view.findViewById(R.id.my_index);
				final String rowId = index.getText().toString();

				AlertDialog.Builder adb = new AlertDialog.Builder(History.this);
				adb.setMessage("Are you sure to delete?");
				adb.setPositiveButton("Delete",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Deletes by _id and then reloads, so the list reflects the
									// database and not an in-memory removal.
									mDbAdapter.deleteRecord(rowId);
									displayLits();
								} catch (Exception e) {
									Log.e("Exception", e.toString());
								}
							}
						});
				adb.setNeutralButton("Cencel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
				adb.setNegativeButton("Delete All",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									mDbAdapter.deleteAllNumber();
									// Hides the list; displayLits finds no rows and drops the
									// adapter.
									listView.setVisibility(View.INVISIBLE);
									// With the table empty, this rebuild sets the adapter to null
									// and shows the "No recent translation" toast.
									displayLits();
								} catch (Exception e) {

								}
							}
						});
				adb.show();
			}
		});
	}

	/**
	 * Rebuilds recentList from every row. The title column (the word) goes into the word field and
	 * mode (the meaning) into the meaning field.
	 */
	public void displayLits() {
		Cursor c = mDbAdapter.fetchAllRecords();
		startManagingCursor(c);
		// recentList is cleared before the rows are read, so no stale item survives a reload; an
		// empty cursor leaves it empty.
		c.moveToFirst();
		recentList.clear();
		if (c != null && c.moveToFirst()) {
			while (!c.isAfterLast()) {
				String word = c.getString(c.getColumnIndex(mDbAdapter.KEY_TITLE));
				String mean = c.getString(c.getColumnIndex(mDbAdapter.KEY_MODE));
				String rowID = c.getString(c.getColumnIndex(mDbAdapter.KEY_ROWID));

				ItemPack item = new ItemPack();
				item.setWord(word);
				item.setMean(mean);
				item.setIndex(rowID);
				recentList.add(item);
				c.moveToNext();
			}
		}
		// Releases the speech engine of the adapter that is replaced below.
		if (listView.getAdapter() != null)
			((HistoryAdapter) listView.getAdapter()).tts.shutdown();
		if (recentList.size() > 0) {
			// Reverses the order the query returned the rows in before they are handed to the
			// adapter.
			Collections.reverse(recentList);
			HistoryAdapter adapter = new HistoryAdapter(getApplicationContext(),
					recentList);
			listView.setAdapter(adapter);
		} else {
			// With no adapter left, the next call and onDestroy have no speech engine to shut
			// down.
			listView.setAdapter(null);
			showMessage("No recent translation");
		}
	}

	@Override
	protected void onDestroy() {
		if (listView.getAdapter() != null)
			((HistoryAdapter) listView.getAdapter()).tts.shutdown();
		// Closing the helper also closes the database that the managed cursors were read from.
		mDbAdapter.close();
		super.onDestroy();
	}

	public void showMessage(final String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
