/*
 * Keeps a map from lower-cased word to count, fed by the train methods, and answers correct() from
 * it. Text and file training split input on runs of non-letters and pass each word through
 * trainSingle, which adds to its count. correct() tries the word itself, then every one-edit
 * variant, then every edit of those, and returns the highest-counted known candidate or else the
 * input unchanged.
 */
package org.mitatra.jSpellCorrect.spi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mitatra.jSpellCorrect.ISpellingCorrector;

/**
 * Word-frequency corrector: a known word stands, else the most frequent known word one, then two
 * edits away wins. Case does not matter.
 */
public class ToySpellingCorrector implements ISpellingCorrector {

    /**
     * Every key is lower case, because trainSingle lowers the word before merging, and merge adds
     * counts atomically on this concurrent map.
     */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    @Override
    public void trainMany(String text) {
        // A leading separator yields an empty first token, for example ",the" gives "" and "the",
        // hence the isEmpty check.
        for (String word : text.split("\\P{L}+")) {
            if (!word.isEmpty()) trainSingle(word);
        }
    }

    @Override
    public void trainMany(String[] words) {
        // Array entries are counted as given, with no splitting and no empty check.
        for (String word : words) trainSingle(word);
    }

    @Override
    public void trainFile(String filename) {
        try {
            trainMany(Files.readString(Path.of(filename)));
        } catch (IOException e) {
            // A read failure such as a missing file reaches callers as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String correct(String word) {
        String lower = word.toLowerCase();
        // Returns the lower-cased form, not the input, even when the word is already known.
        if (counts.containsKey(lower)) return lower;
        List<String> once = edits(lower);
        String best = mostFrequent(once);
        if (best != null) return best;
        List<String> twice = new ArrayList<>();
        // For a word of length n, edits gives 54n+25 strings, so "cax" has 187 and this list holds
        // each of their edits; duplicates cannot change the winner.
        for (String edit : once) twice.addAll(edits(edit));
        best = mostFrequent(twice);
        // The original word, case kept, comes back when nothing within two edits is known.
        return best != null ? best : word;
    }

    @Override
    public void trainSingle(String word) {
        trainSingle(word, 1);
    }

    @Override
    public void trainSingle(String word, int number) {
        counts.merge(word.toLowerCase(), number, Integer::sum);
    }

    private String mostFrequent(List<String> candidates) {
        String best = null;
        for (String candidate : candidates) {
            Integer count = counts.get(candidate);
            // Strict greater-than keeps the earlier candidate on a tie, so the order from edits
            // decides between equal counts.
            if (count != null && (best == null || count > counts.get(best))) best = candidate;
        }
        return best;
    }

    /** Every word one deletion, swap of neighbours, replacement or insertion (a-z) away. */
    private static List<String> edits(String word) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i <= word.length(); i++) {
            String head = word.substring(0, i), tail = word.substring(i);
            if (i < word.length()) result.add(head + tail.substring(1));
            // Swaps positions i and i+1, only where a next character exists.
            if (i < word.length() - 1) result.add(head + tail.charAt(1) + tail.charAt(0) + tail.substring(2));
            for (char c = 'a'; c <= 'z'; c++) {
                if (i < word.length()) result.add(head + c + tail.substring(1));
                // Insertion also runs at i equal to the length, which appends at the end.
                result.add(head + c + tail);
            }
        }
        return result;
    }
}
