package org.mitatra.jSpellCorrect.test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.mitatra.jSpellCorrect.ISpellingCorrector;

/**
 * Dummy SpellingConsumer class, does nothing
 * but train and invoke correct()
 *
 */
public class SpellingConsumer {

	  /**
	   * Synchronized because bind and unbind are called from framework threads that may overlap.
	   */
	  private final Collection<ISpellingCorrector> checkers = Collections.synchronizedCollection( new ArrayList<ISpellingCorrector>() );
	  /**
	   * accept new checker
	   * @param checker
	   */
	  public void bindChecker(ISpellingCorrector checker)
	  {
		checkers.add(checker);
	    System.out.println("SpellingConsumer: Added checker.");
	    // Trains one word, then asks for a near miss, so each new checker is exercised once as it
	    // arrives.
	    checker.trainSingle("Go");
	    System.out.println("SpellingConsumer: Correction for goo is "+ checker.correct("goo"));
	    
	  }
	  
	  /**
	   * remove checker
	   * @param checker
	   */
	  public void unbindChecker(ISpellingCorrector checker)
	  {
		  // Removes one entry equal to the checker, and does nothing if it is absent.
		  checkers.remove(checker);
	    System.out.println("SpellingConsumer: Removed checker.");
	  }
	  

}
