/*
 * Shows one word and its meaning, taken from the launching Intent's "word" and "mean" extras,
 * together with a banner ad, a speak button, a share button and a home button that closes the
 * screen. The text-to-speech engine is created last in onCreate and configured later in onInit,
 * stopped in onPause and shut down in onDestroy. Tapping home requests an interstitial ad, whose
 * listener shows it as soon as it loads, and then finishes the activity.
 */
package com.veldatro.urdu.english.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class Detail extends Activity {

	TextView wordDetail, meaningDetail;
	ImageView speaker, share;
	Button home;
	String word, mean;
	TextToSpeech ttp;
	InterstitialAd interstitialAds;
	final int PICK_CONTACT_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);

		interstitialAds = new InterstitialAd(Detail.this);
		interstitialAds.setAdUnitId(Search.FULL_ID);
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
				// Shows the interstitial the moment a load completes, so each loadAd call leads
				// straight to a full-screen ad.
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
				}
			}

			public void onAdOpened() {
				super.onAdOpened();
			}
		});

		AdView adView = this.findViewById(R.id.myads);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_1")
				.addTestDevice("TEST_DEVICE_ID_2")
				.addTestDevice("TEST_DEVICE_ID_3")
				.addTestDevice("TEST_DEVICE_ID_4").build();
		adView.loadAd(adRequest);

		speaker = findViewById(R.id.listen_speaker);
		share = findViewById(R.id.share_choice);
		home = findViewById(R.id.home_back);

		meaningDetail = findViewById(R.id.meaning);
		wordDetail = findViewById(R.id.word);

		meaningDetail.setMovementMethod(new ScrollingMovementMethod());
		wordDetail.setMovementMethod(new ScrollingMovementMethod());

		// getExtras() must not be null here; Search puts both the "word" and "mean" keys on the
		// intent it starts.
		word = getIntent().getExtras().getString("word");
		mean = getIntent().getExtras().getString("mean");

		meaningDetail.setText(mean);
		wordDetail.setText(word);

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {				
				AdRequest adr = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID_1")
						.addTestDevice("TEST_DEVICE_ID_2")
						.addTestDevice("TEST_DEVICE_ID_3")
						.addTestDevice("TEST_DEVICE_ID_4").build();
				interstitialAds.loadAd(adr);
				Detail.this.finish();
			}
		});

		speaker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The meaning is spoken first and then the word, joined with no separator between
				// them.
				final String speek = meaningDetail.getText().toString()
						+ wordDetail.getText().toString();
				ttp.speak(speek, TextToSpeech.QUEUE_FLUSH, null);
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// create intent to perform your action
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				// Plain-text subject and body let the chooser offer any app that accepts a text
				// share, e.g. "Word :  apple\nMeaning :  ...".
				sharingIntent.setType("text/plain");
				final String shareBody = "Word :  " + word
						+ "\nMeaning :  " + mean;
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Translation");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivityForResult(
						Intent.createChooser(sharingIntent, "Share via"), 0);
			}
		});

		// Assigned after the click listeners, which read ttp only when tapped; the language and
		// rate are set only once onInit reports no error.
		ttp = new TextToSpeech(Detail.this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					// The second setSpeechRate call overrides this one, so 0.8 (slightly slower
					// than the normal 1.0) is the rate that stays in effect.
					ttp.setSpeechRate(2);
					ttp.setLanguage(Locale.US);
					ttp.setSpeechRate(0.8f);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		// Stops any speech when the screen pauses; the engine is released when it is destroyed.
		if (ttp != null) {
			ttp.stop();
			super.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		ttp.shutdown();
		super.onDestroy();
	}
}
