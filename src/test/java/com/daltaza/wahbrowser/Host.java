/*
 * Runs the whole app interactively under Robolectric. It starts MainActivity and then reads one
 * command per line until input ends or no screen is left. Each command is applied to the top
 * activity, or to views of a showing dialog. After that it runs pending main-looper tasks, removes
 * finishing screens, pushes a screen for each activity the top one started, and prints the new top
 * screen. screens is a stack whose head is the current screen. toasts, queued and asked remember
 * what print has already reported, so each toast, queued download and permission request is
 * printed once.
 */
package com.daltaza.wahbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app as Android would, with Robolectric as the host, and drives it from standard
 * input: type ID TEXT, tap ID, back, download URL MIMETYPE, grant. Prints the screen after each line.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int toasts;
    private int queued;
    private ShadowActivity.PermissionsRequest asked;

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop also stops once the last screen is gone, even if more input lines remain.
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
            // A limit of 3 keeps spaces in the text. For example, "type url hello world" splits
            // into "type", "url" and "hello world". An empty line gives one empty word and falls
            // through to the "?" output.
            String[] words = line.trim().split(" ", 3);
            Activity top = screens.peek().get();
            AlertDialog dialog = showingDialog();
            // While a dialog shows, ids are looked up among its views only. This lets "tap
            // button1" reach a dialog button through the android id fallback in find.
            View view = words.length > 1 ? find(dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), words[1]) : null;
            if (words[0].equals("type") && view instanceof TextView) {
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            } else if (words[0].equals("tap") && view != null) {
                view.performClick();
            } else if (words[0].equals("back")) {
                top.onBackPressed();
            } else if (words[0].equals("download") && top instanceof MainActivity2) {
                // Simulates the page starting a download with a fixed user agent, no content
                // disposition, the third word as MIME type and length 0. It applies only when the
                // top screen is a MainActivity2.
                shadowOf(((MainActivity2) top).webView).getDownloadListener().onDownloadStart(words[1],
                        "Mozilla/5.0", null, words.length > 2 ? words[2] : null, 0);
            } else if (words[0].equals("grant") && shadowOf(top).getLastRequestedPermission() != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every requested permission is reported as granted.
                int[] results = new int[request.requestedPermissions.length];
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            } else {
                System.out.println("? " + line);
            }
            // Posted work, such as tasks queued by a click or a dialog button, runs before started
            // activities and finishing screens are read. Without this, a command's effects could
            // be missed until the next line.
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
                // Intents without a component, such as implicit view intents, are drained but
                // never turned into screens. Only intents started by the top activity are read.
                if (next.getComponent() != null) {
                    started.add(next);
                }
            }
            // Iterates over a copy because screens is modified inside the loop. Each finishing
            // screen is taken through pause, stop and destroy before removal.
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                }
            }
            // New screens are pushed after finishing ones are removed, so a screen that finishes
            // and starts another is replaced by it. When one command starts several activities,
            // the last one ends up on top.
            for (Intent next : started) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, next).setup());
            }
            print();
        }
    }

    private AlertDialog showingDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Only the most recently created alert dialog is considered, and only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(View root, String name) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so the lookup falls back to ids of the
        // android package, such as button1.
        View view = id == 0 ? null : root.findViewById(id);
        return view != null ? view : root.findViewById(context.getResources().getIdentifier(name, "id", "android"));
    }

    private void print() {
        if (screens.isEmpty()) {
            System.out.println("== (app closed)");
            return;
        }
        Activity top = screens.peek().get();
        List<String> views = new ArrayList<>();
        collect(top.findViewById(android.R.id.content), views);
        System.out.println("== " + top.getClass().getSimpleName() + ": " + String.join(", ", views));
        // Comparing against the stored count prints only new toasts. If several appeared since the
        // last print, only the latest text is shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage()
                    + " | button1: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + " | button2: " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        // The comparison is by identity, so the same request object is announced only once, even
        // across many prints.
        if (request != null && request != asked) {
            asked = request;
            System.out.println("asks for: " + String.join(", ", request.requestedPermissions));
        }
        DownloadManager downloads = (DownloadManager) top.getSystemService(Context.DOWNLOAD_SERVICE);
        // queued indexes the next request not yet printed, so each DownloadManager request is
        // printed once, in order.
        for (; queued < shadowOf(downloads).getRequestCount(); queued++) {
            System.out.println("download queued: " + shadowOf(shadowOf(downloads).getRequest(queued)).getDestination());
        }
    }

    private void collect(View view, List<String> views) {
        // Views without an id, and the content frame itself, are skipped. WebView is tested before
        // TextView, so a web view prints its last loaded URL while buttons and edit fields print
        // their text in quotes.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String text = view instanceof WebView ? " " + shadowOf((WebView) view).getLastLoadedUrl()
                    : view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            views.add(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
