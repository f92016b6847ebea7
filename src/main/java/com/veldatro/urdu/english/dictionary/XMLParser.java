package com.veldatro.urdu.english.dictionary;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser extends DefaultHandler {

    Boolean elementCheck = false;
    boolean wordCheck = true;
    boolean wordKeyCheck = true;
    boolean meanCheck = true;
    boolean meanKeyCheck = true;
    boolean indexCheck = true;
    boolean indexKeyCheck = true;


    String tempValue="";
    ItemPack item=null;
    private ArrayList<ItemPack> itemArray = new ArrayList<ItemPack>();

    public ArrayList<ItemPack> getItemsList() {
        return itemArray;
    }

    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {

        elementCheck = true;
        // Clears text left from earlier elements and the whitespace between them.
        tempValue = "";

        if (localName.equals("dict")) {
            item = new ItemPack();
        }
    }

    // Each dict holds key/string pairs in a fixed order; the flags track which pair comes next.
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        elementCheck = false;

        if (localName.equalsIgnoreCase("key") && indexKeyCheck)
        {
            indexKeyCheck= false;
            indexCheck = true;
        }
        else
        if (localName.equalsIgnoreCase("string") && indexCheck)
        {
            // The first string's text is read but never stored.
            indexCheck = false;

            wordKeyCheck = true;
        }
        else
        if (localName.equalsIgnoreCase("key") && wordKeyCheck)
        {
            wordKeyCheck = false;
            wordCheck = true;
        }
        else
        if (localName.equalsIgnoreCase("string") && wordCheck)
        {
            // The second string of each cycle is stored as the word.
            item.setWord(tempValue);
            wordCheck = false;
            meanKeyCheck = true;
        }
        else
        if (localName.equalsIgnoreCase("key") && meanKeyCheck)
        {
            meanKeyCheck = false;
            meanCheck = true;
        }
        else
        if (localName.equalsIgnoreCase("string") && meanCheck)
        {
            // The third string is stored as the meaning; setting indexKeyCheck restarts the
            // three-pair cycle for the next entry.
            item.setMean(tempValue);
            meanCheck = false;
            indexKeyCheck = true;
        }else
        if (localName.equalsIgnoreCase("dict")) {
            // Reached only when no key/string branch matched, so each closing dict adds its item
            // once.
            itemArray.add(item);
        }
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Text of one element may arrive in several chunks.
        tempValue += new String(ch, start, length);
    }
}
