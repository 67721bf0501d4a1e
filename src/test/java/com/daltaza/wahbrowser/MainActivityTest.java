/*
 * Robolectric tests of MainActivity, the start screen. They check ads start-up with a banner
 * request that is retried after a failed load, the go button turning typed text into a Google
 * search, and each shortcut opening its fixed site in MainActivity2. startedUrl checks that the
 * next started activity is MainActivity2 and returns its "url_address" extra. Because it consumes
 * that intent, successive calls see one click each.
 */
package com.daltaza.wahbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c.b.b.a.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String startedUrl(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url_address");
    }

    @Test
    public void opensWithAdsAndRetriesAFailedLoad() {
        // initialised is static, so it is reset here to make sure the start below is what sets it.
        b.t.a_2.initialised = false;
        MainActivity activity = open();
        assertTrue(b.t.a_2.initialised);
        e request = activity.adView.request;
        assertNotNull(request);
        // After the request is cleared, reporting a load error through the listener must bring
        // back the same request object. This shows the retry reuses the request the activity first
        // made.
        activity.adView.request = null;
        activity.adView.listener.c(new c.b.b.a.a.j());
        assertSame(request, activity.adView.request);
    }

    @Test
    public void goSearchesTheEncodedTextOrAsksForIt() {
        MainActivity activity = open();
        activity.urlInput.setText("a b&c");
        activity.goButton.performClick();
        // "a b&c" becomes "a%20b%26c": the space is encoded as %20, not +, and "&" as %26, so it
        // cannot end the q parameter. The field is then cleared, so the second click sees empty
        // text.
        assertEquals("https://www.google.com/search?q=a%20b%26c", startedUrl(activity));
        assertEquals("", activity.urlInput.getText().toString());

        activity.goButton.performClick();
        assertEquals("Please enter Url or web address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachShortcutOpensItsSite() {
        MainActivity activity = open();
        int[] ids = {R.id.google, R.id.facebook, R.id.youtube, R.id.amazon, R.id.flipkart, R.id.instagram,
                R.id.twitter, R.id.pintrest, R.id.linkdin, R.id.tinder, R.id.covid};
        // Paired with ids by index, so both arrays must keep the same order and length.
        String[] urls = {"https://www.google.com", "https://www.facebook.com", "https://www.youtube.com",
                "https://www.amazon.com", "https://www.flipkart.com/", "https://www.instagram.com",
                "https://www.twitter.com", "https://www.pinterest.com", "https://www.linkedin.com",
                "https://www.tinder.com", "https://www.worldometers.info/coronavirus/"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(urls[i], startedUrl(activity));
        }
    }
}
