/*
 * Tracks every registered ISpellingCorrector service, passes each one to a shared
 * SpellingConsumer, and keeps that consumer registered as a service only while at least one
 * checker is tracked. A counter guarded by this object decides when to register (on the first
 * checker) and when to unregister (when the last is removed), and the framework calls happen
 * outside the lock.
 */
package org.mitatra.jSpellCorrect.test;

import org.mitatra.jSpellCorrect.ISpellingCorrector;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

@SuppressWarnings("deprecation")
public class SpellCheckerTracker extends ServiceTracker {

	  private ServiceRegistration registration = null;

	  private boolean registering = false;

	  private int spellCheckerCount = 0;

	  private SpellingConsumer consumer = new SpellingConsumer();

	  public SpellCheckerTracker(BundleContext context) {
	    // With a null customizer, the tracker calls this class's own addingService and
	    // removedService overrides.
	    super( context, ISpellingCorrector.class.getName(), null); 
	  }

	  /*
	   * (non-Javadoc)
	   * @see org.osgi.util.tracker.ServiceTracker#addingService(org.osgi.framework.ServiceReference)
	   */
	  public Object addingService(ServiceReference reference) {
	    ISpellingCorrector checker = (ISpellingCorrector) context.getService( reference );
	    consumer.bindChecker(checker);
	    ServiceRegistration reg;
	    synchronized (this) {
	      ++spellCheckerCount;
	      // If another thread is still registering the consumer, later checkers only raise the
	      // count, so the consumer is registered once.
	      if (registering) return checker;
	      registering = (spellCheckerCount==1);
	      if (! registering) return checker;
	    }
	    // Registering outside the synchronized block keeps the lock from being held during the
	    // framework call.
	    reg = context.registerService( SpellingConsumer.class.getName(), consumer, null);
	    synchronized (this) {
	      registering = false;
	      registration = reg;
	    }
	    return checker;
	  }


	  /*
	   * (non-Javadoc)
	   * @see org.osgi.util.tracker.ServiceTracker#removedService(org.osgi.framework.ServiceReference, java.lang.Object)
	   */
	  public void removedService(ServiceReference reference, Object service) {
	    ISpellingCorrector checker = (ISpellingCorrector) service;
	    consumer.unbindChecker(checker);
	    // Releases the service obtained by getService in addingService.
	    context.ungetService(reference);
	    ServiceRegistration needsUnregistration = null;
	    synchronized(this) {
	      --spellCheckerCount;
	      if (spellCheckerCount == 0) {
	        // remember to unregister
	        needsUnregistration = registration;
	        registration = null;
	      }
	    }
	    // was this the last checker? unregister our consumer if yes
	    if (needsUnregistration!=null) needsUnregistration.unregister();
	  }
}
