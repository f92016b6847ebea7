package com.veldatro.urdu.english.dictionary;

/**
 * One dictionary entry or history row: a word, its meaning and, for history rows, the row id.
 */
public class ItemPack {

	String word, mean, index;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getMean() {
		return mean;
	}

	public void setMean(String mean) {
		this.mean = mean;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}
}
