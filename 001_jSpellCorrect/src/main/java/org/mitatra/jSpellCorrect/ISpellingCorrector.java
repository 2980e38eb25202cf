/*
 * Declares a spelling-corrector contract with train methods taking words, arrays, a file name or a
 * count, and correct returning a String.
 */
package org.mitatra.jSpellCorrect;

public interface ISpellingCorrector {
	public void trainMany(String word);

	public void trainMany(String[] word);

	public void trainFile(String filename);

	public String correct(String word);

	public void trainSingle(String word);

	public void trainSingle(String word, int number);
}
