/*
 * Exercises the History tab and its database helper. lookUp taps Search rows so that each tap
 * stores one row, then builds History from its tab intent so it lists what was stored. The list
 * tests read rows through Launcher.texts and tap them through choose to answer the delete dialog,
 * then check the list and the toast shown when nothing is left. The last two tests use
 * HistoryDBHelper directly, covering returned ids, fetch by id, delete by id and delete all.
 */
package com.veldatro.urdu.english.dictionary;

import static android.os.Looper.getMainLooper;
import static com.veldatro.urdu.english.dictionary.Launcher.row;
import static com.veldatro.urdu.english.dictionary.Launcher.start;
import static com.veldatro.urdu.english.dictionary.Launcher.tab;
import static com.veldatro.urdu.english.dictionary.Launcher.tap;
import static com.veldatro.urdu.english.dictionary.Launcher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/** Looks up the words at these rows of Search, then chooses the History tab. */
	static History lookUp(int... rows) {
		TabHosting tabs = start();
		Search search = tab(tabs, "Search");
		// With no rows given nothing is stored, so History opens on an empty table.
		for (int r : rows) {
			tap(search.dictionaryListview, r);
		}
		return tab(tabs, "History");
	}

	@Test
	public void listsRowsLatestFirstWithWordMeaningAndId() {
		// Rows 0 and 4 are bread and heart; History lists the later lookup first, and each row's
		// id shows insert order, 1 for bread and 2 for heart.
		ListView list = lookUp(0, 4).listView;
		assertEquals(Arrays.asList("heart", "bread"), texts(list, R.id.history_word));
		assertEquals(Arrays.asList("دل", "روٹی"), texts(list, R.id.history_meaning));
		assertEquals(Arrays.asList("2", "1"), texts(list, R.id.my_index));
	}

	@Test
	public void noRowsSaysNoRecentTranslation() {
		lookUp();
		assertEquals("No recent translation", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dialogCancelsDeletesOneOrDeletesAll() {
		History history = lookUp(0, 1, 2);
		ListView list = history.listView;

		// The neutral button leaves every row in place, still newest first; the label is compared
		// exactly as the dialog spells it.
		choose(list, 0, AlertDialog.BUTTON_NEUTRAL, "Cencel");
		assertEquals(Arrays.asList("eye", "city", "bread"), texts(list, R.id.history_word));

		// The positive button deletes only the tapped row, here city at position 1.
		choose(list, 1, AlertDialog.BUTTON_POSITIVE, "Delete");
		assertEquals(Arrays.asList("eye", "bread"), texts(list, R.id.history_word));

		// The negative button clears the whole table whatever row was tapped, so the list is
		// hidden, the empty toast appears and the table has no rows.
		choose(list, 0, AlertDialog.BUTTON_NEGATIVE, "Delete All");
		assertEquals(View.INVISIBLE, list.getVisibility());
		assertEquals("No recent translation", ShadowToast.getTextOfLatestToast());
		assertEquals(0, history.mDbAdapter.fetchAllRecords().getCount());
	}

	@Test
	public void deletingTheOnlyRowEmptiesTheList() {
		ListView list = lookUp(4).listView;
		// One lookup gives one row, and deleting it must leave no rows and raise the empty toast.
		assertEquals(1, list.getChildCount());
		choose(list, 0, AlertDialog.BUTTON_POSITIVE, "Delete");
		assertEquals(0, list.getChildCount());
		assertEquals("No recent translation", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Taps a row, checks the dialog's message and the chosen button's label, clicks it, then
	 * drains the main looper so work posted by the click runs before the caller asserts.
	 */
	static void choose(ListView list, int position, int which, String label) {
		tap(list, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to delete?", shadowOf(dialog).getMessage().toString());
		assertEquals(label, dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void speakersSpeakTheRowsWordAndMeaning() {
		ListView list = lookUp(4).listView;
		HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
		// row builds a fresh row view from the adapter, and its speaker buttons speak through the
		// adapter's tts engine.
		View row = row(list, 0);

		row.findViewById(R.id.word_speaker).performClick();
		assertEquals("heart", shadowOf(adapter.tts).getLastSpokenText());
		row.findViewById(R.id.mean_speaker).performClick();
		assertEquals("دل", shadowOf(adapter.tts).getLastSpokenText());
	}

	@Test
	public void dbHelperAddsFetchesAndDeletes() {
		HistoryDBHelper db = new HistoryDBHelper(RuntimeEnvironment.getApplication()).open();
		// createTranss returns the new row's id, which is used below to fetch and delete that row.
		long sun = db.createTranss("sun", "سورج");
		long moon = db.createTranss("moon", "چاند");
		assertEquals(2, db.fetchAllRecords().getCount());

		Cursor c = db.fetchReminder(moon);
		assertEquals(1, c.getCount());
		// The cursor is read without moving it, so fetchReminder must hand it back already on its
		// one row.
		assertEquals("moon", c.getString(c.getColumnIndex(HistoryDBHelper.KEY_TITLE)));
		assertEquals("چاند", c.getString(c.getColumnIndex(HistoryDBHelper.KEY_MODE)));

		// deleteRecord takes the id as a string, hence the conversion from the long that
		// createTranss returned.
		db.deleteRecord(String.valueOf(sun));
		assertEquals(0, db.fetchReminder(sun).getCount());
		assertEquals(1, db.fetchAllRecords().getCount());

		// deleteAllNumber answers true when it removed rows; on an empty table it answers false,
		// as the next test checks.
		assertTrue(db.deleteAllNumber());
		assertEquals(0, db.fetchAllRecords().getCount());
		db.close();
	}

	@Test
	public void dbHelperUnknownIdAndEmptyTable() {
		HistoryDBHelper db = new HistoryDBHelper(RuntimeEnvironment.getApplication()).open();
		// An id that was never inserted gives an empty cursor rather than an error.
		assertEquals(0, db.fetchReminder(42).getCount());
		assertFalse(db.deleteAllNumber());
		db.close();
	}
}
