/*
 * Ties a SpellCheckerTracker to the bundle's lifecycle: start creates it with the bundle context
 * and opens it, and stop closes it.
 */
package org.mitatra.jSpellCorrect.test;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

@SuppressWarnings("deprecation")
public class Activator implements BundleActivator {

	  SpellCheckerTracker tracker;

	  public Activator() {
	    
	  }

	  /*
	   * (non-Javadoc)
	   * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	   */
	  public void start(BundleContext context) throws Exception {
	    tracker = new SpellCheckerTracker(context);
	    tracker.open();
	  }

	  /*
	   * (non-Javadoc)
	   * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	   */
	  public void stop(BundleContext context) throws Exception {
	    // Relies on start having set tracker; closing the tracker makes it call removedService for
	    // each checker it still tracks.
	    tracker.close();
	  }
}
