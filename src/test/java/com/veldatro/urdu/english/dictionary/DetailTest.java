/*
 * Drives the Detail screen reached by tapping a Search row, checking its word and meaning text,
 * its speaker, its share chooser and its home button. Each test launches the app afresh in setup,
 * so Detail always holds the same entry, and the text-to-speech engine is read back through
 * Robolectric's shadow of the activity's ttp field.
 */
package com.veldatro.urdu.english.dictionary;

import static com.veldatro.urdu.english.dictionary.Launcher.follow;
import static com.veldatro.urdu.english.dictionary.Launcher.start;
import static com.veldatro.urdu.english.dictionary.Launcher.tab;
import static com.veldatro.urdu.english.dictionary.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	Detail detail;

	/** Opens "heart" from Search. */
	@Before
	public void open() {
		Search search = tab(start(), "Search");
		// Position 4 of the sorted list is "heart" (see SearchTest.WORDS), so every test here
		// works on that entry.
		tap(search.dictionaryListview, 4);
		// follow starts the activity Search asked for last on the tap, which is Detail carrying
		// the word and meaning extras.
		detail = follow(search);
	}

	@Test
	public void showsWordAndMeaning() {
		assertEquals("heart", ((TextView) detail.findViewById(R.id.word)).getText().toString());
		assertEquals("دل", ((TextView) detail.findViewById(R.id.meaning)).getText().toString());
	}

	@Test
	public void speakerSpeaksMeaningThenWord() {
		detail.findViewById(R.id.listen_speaker).performClick();
		// The spoken text is the meaning followed directly by the word with no separator, so
		// changing that order or adding a gap between them breaks this assertion.
		assertEquals("دلheart", shadowOf(detail.ttp).getLastSpokenText());
	}

	@Test
	public void speakerStillSpeaksAfterShareAndReturn() {
		detail.findViewById(R.id.share_choice).performClick();
		// Sharing leaves the screen, so a pause and resume mimics returning from the chooser; the
		// assertions below need the engine still open and able to speak after that round trip.
		new Instrumentation().callActivityOnPause(detail);
		new Instrumentation().callActivityOnResume(detail);
		detail.findViewById(R.id.listen_speaker).performClick();
		assertFalse(shadowOf(detail.ttp).isShutdown());
		assertEquals("دلheart", shadowOf(detail.ttp).getLastSpokenText());
	}

	@Test
	public void shareStartsChooserOverPlainTextSend() {
		detail.findViewById(R.id.share_choice).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent inside its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Translation", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body has two spaces after each colon and a newline between the word line and the
		// meaning line.
		assertEquals("Word :  heart\nMeaning :  دل", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void homeFinishes() {
		detail.findViewById(R.id.home_back).performClick();
		assertTrue(detail.isFinishing());
	}
}
