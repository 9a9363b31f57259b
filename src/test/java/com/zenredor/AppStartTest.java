/*
 * Checks that the Application Robolectric creates is the App singleton, that the app config and
 * both Lato fonts are ready at start, and that application domains written through SharedPref are
 * read back.
 */
package com.zenredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.zenredor.data.AppConfig;
import com.zenredor.data.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsTheAppWithItsConfigFontsAndEncryptedPrefs() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertEquals("Events", AppConfig.getInstance().applicationName);
        assertNotNull(app.getLatoBold());
        assertNotNull(app.getLatoRegular());

        // Writing and reading through two separate SharedPref instances shows the domains are
        // stored, not held in the instance.
        new SharedPref().setApplicationDomains(java.util.Arrays.asList("events.example"));
        assertEquals(java.util.Arrays.asList("events.example"), new SharedPref().getApplicationDomains());
    }
}
