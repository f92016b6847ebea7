package com.veldatro.urdu.english.dictionary;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here: runs it in Robolectric as the launcher would, from SplashParser through
 * TabHosting to its tabs, and prints what a user sees. Start it with `mvn -q test -Dtest=Launcher`;
 * the tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** Starts SplashParser, lets its parse finish and follows its intent to TabHosting. */
	static TabHosting start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashParser splash = Robolectric.setupActivity(SplashParser.class);
		shadowOf(getMainLooper()).idle();
		return follow(splash);
	}

	/** Starts the activity that the given one asked for last, as the system would. */
	static <T extends Activity> T follow(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Chooses a tab of TabHosting: its activity is made from the tab's intent each time. */
	static <T extends Activity> T tab(TabHosting tabs, String tag) {
		return start(shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A row of the list as the user sees it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a row of the list. */
	static void tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		shadowOf(getMainLooper()).idle();
	}

	/** The text of the view with the given id in each row of the list. */
	static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	@Test
	public void run() {
		TabHosting tabs = start();
		Search search = tab(tabs, "Search");
		List<String> words = texts(search.dictionaryListview, R.id.dictionary_word);
		System.out.println("Search lists " + words.size() + " words: "
				+ words.subList(0, Math.min(5, words.size())) + " ...");
		History history = tab(tabs, "History");
		List<String> rows = texts(history.listView, R.id.history_word);
		System.out.println("History: " + (rows.isEmpty() ? ShadowToast.getTextOfLatestToast()
				: rows + " " + texts(history.listView, R.id.history_meaning)));
	}
}
