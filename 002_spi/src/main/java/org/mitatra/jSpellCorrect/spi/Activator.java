/*
 * OSGi bundle activator that, on start, creates a ToySpellingCorrector and registers it as a
 * service under the ISpellingCorrector interface name, then withdraws that registration on stop.
 */
package org.mitatra.jSpellCorrect.spi;

import java.util.Properties;

import org.mitatra.jSpellCorrect.ISpellingCorrector;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

    /**
     * Set in start and read in stop, so stop depends on start having completed.
     */
    private ServiceRegistration registration;
    private ISpellingCorrector spellChecker;         
    
    @Override
    public void start(BundleContext context) throws Exception {
        spellChecker = new ToySpellingCorrector();
        // The empty Properties gives the service no attributes for consumers to filter on.
        this.registration = context.registerService(ISpellingCorrector.class.getName(), this.spellChecker, new Properties());
    }
  
    @Override
    public void stop(BundleContext context) throws Exception {
        registration.unregister();
    }     
}
