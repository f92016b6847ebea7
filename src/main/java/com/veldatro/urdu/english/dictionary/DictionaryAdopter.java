/*
 * Feeds a list view from a list of ItemPack entries, one dictionary_item row per entry showing its
 * word.
 */
package com.veldatro.urdu.english.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for Search's word list. Each row shows an item's word.
 */
public class DictionaryAdopter extends BaseAdapter {

	Context ctx;
	ArrayList<ItemPack> list;

	/**
	 * Keeps the caller's list itself, so row count and text follow whatever that list holds when
	 * asked.
	 */
	DictionaryAdopter(Context context, ArrayList<ItemPack> List) {
		this.ctx = context;
		this.list = List;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position, so it shifts when the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		// A recycled row is reused; only its text is replaced below.
		if (v == null) {
			LayoutInflater lif = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = lif.inflate(R.layout.dictionary_item, null);
		}

		TextView dictionaryWord = v.findViewById(R.id.dictionary_word);
		dictionaryWord.setText(list.get(position).getWord());
		return v;
	}
}
