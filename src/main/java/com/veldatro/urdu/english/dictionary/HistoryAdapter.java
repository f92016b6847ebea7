/*
 * Binds each ItemPack in the history list to a history_item row, showing its word, its meaning and
 * its database row id. Two speaker icons per row read the word or the meaning aloud through a
 * single TextToSpeech engine that belongs to the adapter. The engine is set to UK English once it
 * initialises, and whoever replaces or discards the adapter must call tts.shutdown(), as History
 * does.
 */
package com.veldatro.urdu.english.dictionary;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class HistoryAdapter extends BaseAdapter {

	Context ctx;
	ArrayList<ItemPack> list;
	ItemPack items;
	TextToSpeech tts;

	HistoryAdapter(Context context, ArrayList<ItemPack> List) {
		this.ctx = context;
		this.list = List;
		tts = new TextToSpeech(ctx, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					// Until onInit reports success, no language has been set on the engine; on
					// failure only a short "failed" toast appears.
					tts.setLanguage(Locale.UK);
				} else {
					Toast.makeText(ctx, "failed", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself (boxed as an Integer), not the ItemPack; callers wanting the
		// item read the list directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		// Inflates a row only when no recycled view is passed in; otherwise the recycled view is
		// refilled below.
		if (v == null) {
			LayoutInflater lif = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = lif.inflate(R.layout.history_item, null);
		}

		TextView historyWord = v.findViewById(R.id.history_word);
		TextView historyMean = v
				.findViewById(R.id.history_meaning);
		TextView index = v.findViewById(R.id.my_index);
		ImageView srcListen = v.findViewById(R.id.word_speaker);
		ImageView desListen = v.findViewById(R.id.mean_speaker);

		items = list.get(position);

		historyWord.setText(items.getWord());
		historyMean.setText(items.getMean());
		index.setText(items.getIndex());

		// Listeners are replaced on every bind, so a recycled row speaks the entry at its new
		// position, not its old one.
		srcListen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String str = list.get(position).getWord();
				listenWord(str);
			}
		});
		desListen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String str = list.get(position).getMean();
				listenWord(str);
			}
		});
		return v;
	}

	public void listenWord(String text) {
		// QUEUE_FLUSH drops any speech still playing, so a second tap interrupts the first.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}
}
