/*
 * Feeds XMLParser a two-entry plist through a namespace-aware SAX reader and checks that it yields
 * one ItemPack per dict in document order. In each dict the first string, the id, is dropped, the
 * second becomes the word and the third the meaning.
 */
package com.veldatro.urdu.english.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XMLParserTest {

	@Test
	public void eachDictGivesItsSecondStringAsWordAndThirdAsMeaning() throws Exception {
		// Each dict lists id, word and meaning strings in that order, the order the parser relies
		// on.
		String xml = "<plist><array>"
				+ "<dict><key>id</key><string>1</string><key>word</key><string>sun</string>"
				+ "<key>meaning</key><string>سورج</string></dict>"
				+ "<dict><key>id</key><string>2</string><key>word</key><string>moon</string>"
				+ "<key>meaning</key><string>چاند</string></dict>"
				+ "</array></plist>";
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		XMLReader xr = spf.newSAXParser().getXMLReader();
		XMLParser parser = new XMLParser();
		xr.setContentHandler(parser);
		xr.parse(new InputSource(new StringReader(xml)));

		ArrayList<ItemPack> items = parser.getItemsList();
		assertEquals(2, items.size());
		assertEquals("sun", items.get(0).getWord());
		assertEquals("سورج", items.get(0).getMean());
		assertEquals("moon", items.get(1).getWord());
		assertEquals("چاند", items.get(1).getMean());
	}
}
