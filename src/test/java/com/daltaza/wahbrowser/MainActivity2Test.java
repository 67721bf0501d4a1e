/*
 * Robolectric tests of MainActivity2. Each test opens it through open() with an address in the
 * "url_address" extra, the same extra the start screen is expected to send. The tests cover
 * showing and loading that address, the search button re-searching the address, home, back through
 * web history, and downloads. The download flow asks for storage permission first, then confirms
 * with a dialog, then queues a DownloadManager request that carries the page's cookie and user
 * agent.
 */
package com.daltaza.wahbrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.WindowManager;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * The last path segment, report.pdf, is what the dialog message and the download's destination
     * file name are expected to contain.
     */
    private static final String FILE = "https://files.example.com/docs/report.pdf";

    private MainActivity2 open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class);
        // setup() takes the activity through create, start and resume, so its views and web view
        // exist when the test reads them.
        return Robolectric.buildActivity(MainActivity2.class, intent.putExtra("url_address", url)).setup().get();
    }

    @Test
    public void showsAndLoadsTheAddress() {
        MainActivity2 activity = open("https://www.example.com");
        assertEquals("https://www.example.com", activity.urlInput.getText().toString());
        assertEquals("https://www.example.com", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(activity.webView).getWebViewClient());
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Test
    public void searchAgainDropsTheSchemeOrAsksForText() {
        MainActivity2 activity = open("https://www.example.com");
        activity.searchButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.google.com/search?q=example.com", next.getStringExtra("url_address"));
        assertEquals("", activity.urlInput.getText().toString());

        activity.searchButton.performClick();
        assertEquals("Please enter Url or web address", ShadowToast.getTextOfLatestToast());
        // An empty field only shows the toast; nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeFinishesAndStartsTheStartScreen() {
        MainActivity2 activity = open("https://www.example.com");
        activity.homeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        MainActivity2 activity = open("https://www.example.com");
        shadowOf(activity.webView).pushEntryToHistory("https://www.example.com");
        shadowOf(activity.webView).pushEntryToHistory("https://www.example.com/next");
        activity.onBackPressed();
        // With an earlier entry in history, the first back press calls goBack once and keeps the
        // activity open. The second press is expected to finish it instead.
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadAsksForStorageFirst() {
        MainActivity2 activity = open("https://www.example.com");
        // The arguments are URL, user agent, content disposition, MIME type and content length.
        // Without storage permission granted, the only effect is a permission request with code 1,
        // and no dialog appears.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(FILE, "agent", null, "application/pdf", 1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadDialogEnqueuesOnYesOnly() {
        MainActivity2 activity = open("https://www.example.com");
        // Granting storage permission first lets the listener go straight to the confirmation
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This cookie for FILE is expected to reappear as the request's Cookie header.
        CookieManager.getInstance().setCookie(FILE, "session=42");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        shadowOf(activity.webView).getDownloadListener().onDownloadStart(FILE, "agent", null, "application/pdf", 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Downloading.....", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("report.pdf"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any posted work, so a late enqueue after No would still be caught by the
        // count check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads.getRequestCount());

        // Each call opens a new dialog, so the latest one is the dialog answered with Yes here.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(FILE, "agent", null, "application/pdf", 1);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest saved = shadowOf(downloads.getRequest(0));
        assertEquals(FILE, saved.getUri().toString());
        // The file is expected to land in a Download directory under the URL's own file name.
        assertTrue(saved.getDestination().getPath().endsWith("/Download/report.pdf"));
        List<Pair<String, String>> headers = saved.getRequestHeaders();
        assertTrue(headers.contains(Pair.create("Cookie", "session=42")));
        assertTrue(headers.contains(Pair.create("User-Agent", "agent")));
    }
}
