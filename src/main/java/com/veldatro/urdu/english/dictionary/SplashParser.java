/*
 * Splash screen that parses the gnsp.xml asset with XMLParser on a background thread, sorts the
 * resulting ItemPack list by word and drops its first four entries, then opens TabHosting and
 * finishes. The list is published in the static genuineArray, which Search reads by reference; the
 * field stays null until this task has assigned it, so Search sends the user back here whenever it
 * finds it null.
 */
package com.veldatro.urdu.english.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SplashParser extends Activity {

	static ArrayList<ItemPack> genuineArray;
	static XMLParser xmlHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_parser);

		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Void doInBackground(Void... params) {
				xmlService();
				// Assigned on the background thread; onPostExecute runs only after this returns,
				// so the next screens see a finished list.
				genuineArray = xmlHandler.getItemsList();
				Collections.sort(genuineArray, new CustomComparator());
				// Removes the first four entries of the sorted list; each removal shifts the rest
				// down, so index 0 is always the next entry. With fewer than four entries this
				// throws.
				genuineArray.remove(0);
				genuineArray.remove(0);
				genuineArray.remove(0);
				genuineArray.remove(0);
				return null;
			}

			@Override
			protected void onPostExecute(Void args) {
				// TabHosting is started only after parsing ends, and finish() removes the splash
				// from the back stack.
				Intent i = new Intent(SplashParser.this, TabHosting.class);
				startActivity(i);
				finish();
			}
		}.execute();
	}

	private void xmlService() {
		AssetManager assetManager = getAssets();
		String file = "gnsp.xml";
		try {
			InputStream is = assetManager.open(file);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// XMLParser matches on localName, which a parser that is not namespace-aware leaves empty.
			spf.setNamespaceAware(true);
			// The same XMLParser instance is both the content handler and, afterwards, the source
			// of the items list.
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xmlHandler = new XMLParser();
			xr.setContentHandler(xmlHandler);
			InputSource inStream = new InputSource(is);
			xr.parse(inStream);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
