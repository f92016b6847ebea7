/*
 * Checks the Search tab: the word list built from the parsed dictionary, the case-insensitive
 * filter and which row a tap then opens, the history row and ad load each tap causes, the cap on
 * stored history, and the restart when the parsed list is gone. history reads stored rows through
 * its own helper connection, in the order fetchAllRecords gives them, and closes it afterwards.
 */
package com.veldatro.urdu.english.dictionary;

import static com.veldatro.urdu.english.dictionary.Launcher.follow;
import static com.veldatro.urdu.english.dictionary.Launcher.start;
import static com.veldatro.urdu.english.dictionary.Launcher.tab;
import static com.veldatro.urdu.english.dictionary.Launcher.tap;
import static com.veldatro.urdu.english.dictionary.Launcher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	// gnsp.xml's words sorted case-sensitively, less the four lowest: Friday, Monday, Sunday, book.
	static final List<String> WORDS = Arrays.asList("bread", "city", "eye", "friend", "heart",
			"house", "love", "moon", "name", "river", "sun", "tree", "water");

	Search search;

	@Before
	public void launch() {
		search = tab(start(), "Search");
	}

	List<String> shown() {
		return texts(search.dictionaryListview, R.id.dictionary_word);
	}

	@Test
	public void listsParsedWordsSortedCaseSensitivelyLessFourLowest() {
		assertEquals(WORDS, shown());
	}

	@Test
	public void filterIgnoresCaseAndTapOpensTheFilteredRow() {
		search.searchBox.setText("EA");
		// "EA" matches bread and heart only once case is ignored, and the filtered rows keep their
		// sorted order.
		assertEquals(Arrays.asList("bread", "heart"), shown());

		// Position 1 now indexes the filtered list, so the tap opens heart rather than city.
		tap(search.dictionaryListview, 1);
		Detail detail = follow(search);
		assertEquals("heart", detail.word);
	}

	@Test
	public void filterMatchingNothingShowsNoRowsAndClearingRestoresAll() {
		search.searchBox.setText("zz");
		assertEquals(0, shown().size());
		search.searchBox.setText("");
		assertEquals(WORDS, shown());
	}

	@Test
	public void tapRecordsHistoryLoadsInterstitialAndOpensDetail() {
		tap(search.dictionaryListview, 4);

		assertEquals(Arrays.asList("heart دل"), history());
		// Each tap also starts an interstitial ad load.
		assertTrue(search.interstitialAds.isLoading());
		Detail detail = follow(search);
		assertEquals("heart", detail.getIntent().getStringExtra("word"));
		assertEquals("دل", detail.getIntent().getStringExtra("mean"));
	}

	@Test
	public void tenthLookupDropsTheOldest() {
		// Taps rows 0 to 9, bread through river; only nine rows are kept, so bread, the oldest, is
		// dropped, and the helper returns the rest oldest first with city at 0 and river at 8.
		for (int i = 0; i < 10; i++) {
			tap(search.dictionaryListview, i);
		}
		List<String> rows = history();
		assertEquals(9, rows.size());
		assertEquals("city شہر", rows.get(0));
		assertEquals("river دریا", rows.get(8));
	}

	@Test
	public void restoredWithoutTheParsedListRestartsTheSplash() {
		// Clearing the static parsed list mimics Search being restored without the splash having
		// run; Search must then finish and start SplashParser.
		SplashParser.genuineArray = null;
		Search restored = Robolectric.buildActivity(Search.class).setup().get();
		assertTrue(restored.isFinishing());
		assertEquals(SplashParser.class.getName(),
				shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
	}

	/** Each stored row as "title mode". */
	List<String> history() {
		HistoryDBHelper db = new HistoryDBHelper(search).open();
		Cursor c = db.fetchAllRecords();
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			rows.add(c.getString(c.getColumnIndex(HistoryDBHelper.KEY_TITLE)) + " "
					+ c.getString(c.getColumnIndex(HistoryDBHelper.KEY_MODE)));
		}
		c.close();
		db.close();
		return rows;
	}
}
