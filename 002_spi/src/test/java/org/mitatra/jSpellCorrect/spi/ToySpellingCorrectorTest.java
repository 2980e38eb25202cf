/*
 * Unit tests drive a fresh ToySpellingCorrector in each test through every training path and check
 * what correct() returns. JUnit's TemporaryFolder rule provides the files that trainFile reads and
 * removes them after each test.
 */
package org.mitatra.jSpellCorrect.spi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToySpellingCorrectorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ToySpellingCorrector corrector = new ToySpellingCorrector();

    @Test
    public void higherCountWinsAtSameDistance() {
        corrector.trainSingle("car");
        corrector.trainSingle("cat", 2);
        // "cax" is one replacement from both words, and cat's count of 2 beats car's 1.
        assertEquals("cat", corrector.correct("cax"));
        // "Car" lowers to "car", so car reaches 3 against cat's 2 and takes over.
        corrector.trainSingle("Car");
        corrector.trainSingle("car");
        assertEquals("car", corrector.correct("cax"));
    }

    @Test
    public void trainsEveryWordOfTextAndArray() {
        corrector.trainMany("The quick, brown fox.");
        corrector.trainMany(new String[] {"jumps"});
        assertEquals("the", corrector.correct("thw"));
        // "fx" needs one insertion of "o" to reach "fox".
        assertEquals("fox", corrector.correct("fx"));
        assertEquals("jumps", corrector.correct("jumpz"));
    }

    @Test
    public void trainsFromFile() throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), "hello\nworld");
        corrector.trainFile(file.getPath());
        assertEquals("world", corrector.correct("wrld"));
    }

    @Test(expected = UncheckedIOException.class)
    public void unreadableFileRaises() {
        // Files.readString fails on the missing path, and trainFile wraps that failure.
        corrector.trainFile(new File(folder.getRoot(), "missing").getPath());
    }

    @Test
    public void correctsByDistance() {
        corrector.trainSingle("form", 5);
        corrector.trainSingle("from");
        corrector.trainSingle("spelling");
        // "From" lowers to the known "from", which returns before any edit search, so form's
        // higher count does not matter.
        assertEquals("from", corrector.correct("From"));
        assertEquals("spelling", corrector.correct("speling"));
        // "spelin" is two insertions away, so only the second round finds it.
        assertEquals("spelling", corrector.correct("spelin"));
        // Nothing known lies within two edits, so the input comes back with its case kept.
        assertEquals("Xyzzyq", corrector.correct("Xyzzyq"));
    }
}
