/*
 * Integration test that boots an embedded Felix framework, installs three bundle jars from
 * ../bundle and starts them in that order. Standard output is captured so the consumer's printed
 * correction can be checked, and it is restored in finally. It then stops and restarts the spi
 * bundle and checks that the SpellingConsumer service registration goes away and comes back.
 */
package org.mitatra.jSpellCorrect.test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class BundlesIT {

    @Test
    public void consumerServiceFollowsProvider() throws Exception {
        // onFirstInit clears target/felix-cache at first init, so bundles left from earlier runs
        // are not reused.
        Felix felix = new Felix(Map.of("org.osgi.framework.storage", "target/felix-cache",
                "org.osgi.framework.storage.clean", "onFirstInit"));
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Auto-flush makes sure that output printed by the bundles is in the buffer before the
        // assertion reads it.
        System.setOut(new PrintStream(out, true));
        try {
            felix.start();
            BundleContext context = felix.getBundleContext();
            String[] names = {"jSpellCorrect", "spi", "test"};
            Bundle[] bundles = new Bundle[names.length];
            for (int i = 0; i < names.length; i++) {
                bundles[i] = context.installBundle(new File("../bundle/" + names[i] + "-1.0.0.jar").toURI().toString());
            }
            for (Bundle bundle : bundles) bundle.start();
            String consumer = SpellingConsumer.class.getName();
            assertTrue(out.toString().contains("SpellingConsumer: Correction for goo is go"));
            assertNotNull(context.getAllServiceReferences(consumer, null));
            // Index 1 is the spi bundle, following the order in names.
            bundles[1].stop();
            assertNull(context.getAllServiceReferences(consumer, null));
            bundles[1].start();
            assertNotNull(context.getAllServiceReferences(consumer, null));
        } finally {
            System.setOut(console);
            felix.stop();
            // Waits up to ten seconds for the framework to shut down.
            felix.waitForStop(10000);
        }
    }
}
