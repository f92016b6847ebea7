/*
 * Orders ItemPack entries by word with case-sensitive String.compareTo, so uppercase sorts first.
 */
package com.veldatro.urdu.english.dictionary;

import java.util.Comparator;

public class CustomComparator implements Comparator<ItemPack> {

	@Override
	public int compare(ItemPack o1, ItemPack o2) {
		return (o1.getWord().compareTo(o2.getWord()));
	}
}
