/*
 * Start screen: a text box with a go button, an ad banner and eleven site shortcut icons. The
 * activity is the single click listener for every one of these views. onClick tells them apart by
 * reference and opens MainActivity2 with the "url_address" extra. Typed text is always turned into
 * a search query URL, never opened directly. Shortcut icons pass fixed addresses.
 */
package com.daltaza.wahbrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.c.j;
import b.b.c.x;

import c.b.b.a.a.e;

import com.google.android.gms.ads.AdView;

/**
 * Implements OnClickListener itself, so each registered view reports to the one onClick below.
 */
public class MainActivity extends j implements View.OnClickListener {
    //Variable for Text Input
    public EditText urlInput;
    /**
     * Triggers the search built from urlInput.
     */
    public ImageButton goButton;

    //Ads
    public AdView adView;

    //Site shortcut icons
    public ImageView googleIcon;
    public ImageView facebookIcon;
    public ImageView youtubeIcon;
    public ImageView amazonIcon;
    public ImageView flipkartIcon;
    public ImageView instagramIcon;
    public ImageView twitterIcon;
    public ImageView pinterestIcon;
    public ImageView linkedinIcon;
    public ImageView tinderIcon;
    public ImageView covidIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets FLAG_BLUR_BEHIND in both the flags and the mask, leaving the other window flags
        // unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Hide the action bar
        x actionBar = y();
        // g(false) runs only when s is not yet set, and s is set first, so repeated creation does
        // not repeat the call.
        if (!actionBar.s) {
            actionBar.s = true;
            actionBar.g(false);
        }
        setContentView(R.layout.activity_main);

        urlInput = findViewById(R.id.editText);
        goButton = findViewById(R.id.go_btn);
        // Registered after setContentView, because findViewById returns null before the layout is
        // inflated.
        goButton.setOnClickListener(this);

        // Initialize the Google Mobile Ads SDK.
        b.t.a_2.v(this, new c.b.b.a.a.u.c_2() {
            @Override
            public void a(c.b.b.a.a.u.b_2 initializationStatus) {
            }
        });

        // Create an ad request.
        adView = findViewById(R.id.adView);
        e.a_2 adRequestBuilder = new e.a_2();
        // Declared final so the listener below can reuse this same request object.
        final e adRequest = new e(adRequestBuilder);

        // Start loading the ad in the background.
        adView.a(adRequest);

        // Set the ad listener.
        adView.setAdListener(new c.b.b.a.a.c_2() {
            @Override
            public void b() {

            }

            @Override
            public void c(c.b.b.a.a.j error) {
                //retry loading the ad
                adView.a(adRequest);
            }

            @Override
            public void f() {

            }

            @Override
            public void h() {

            }

            @Override
            public void K() {

            }
        });

        //Shortcut icons
        googleIcon = findViewById(R.id.google);
        facebookIcon = findViewById(R.id.facebook);
        youtubeIcon = findViewById(R.id.youtube);
        amazonIcon = findViewById(R.id.amazon);
        flipkartIcon = findViewById(R.id.flipkart);
        instagramIcon = findViewById(R.id.instagram);
        twitterIcon = findViewById(R.id.twitter);
        // The field names and the resource ids are spelled differently. The ids must match the
        // layout as written.
        pinterestIcon = findViewById(R.id.pintrest);
        linkedinIcon = findViewById(R.id.linkdin);
        tinderIcon = findViewById(R.id.tinder);
        covidIcon = findViewById(R.id.covid);


        //Click on shortcut icons
        googleIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        youtubeIcon.setOnClickListener(this);
        amazonIcon.setOnClickListener(this);
        flipkartIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        pinterestIcon.setOnClickListener(this);
        linkedinIcon.setOnClickListener(this);
        tinderIcon.setOnClickListener(this);
        covidIcon.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The branches are independent ifs, but v is a single view, so at most one branch matches
        // a click.
        if (v == goButton) {
            String url_text = urlInput.getText().toString();
            // Only an empty string is rejected. Text made only of spaces still goes on to become a
            // search.
            if (TextUtils.isEmpty(url_text)) {
                Toast.makeText(MainActivity.this, "Please enter Url or web address", Toast.LENGTH_SHORT).show();
            } else {
                // Uri.encode escapes reserved characters, so "cats & dogs" becomes
                // q=cats%20%26%20dogs and the & is not read as a new parameter.
                String url = "https://www.google.com/search?q=" + Uri.encode(url_text);
                Intent i = new Intent(MainActivity.this, MainActivity2.class);
                i.putExtra("url_address", url);
                startActivity(i);
                // Cleared and focused so the box is ready for new input when the user comes back.
                urlInput.setText("");
                urlInput.requestFocus();

            }


        }


        // Each shortcut builds the same intent as the search path, with a fixed address in place
        // of a query.
        if (v == googleIcon) {
            String url = "https://www.google.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }
        if (v == facebookIcon) {
            String url = "https://www.facebook.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }
        if (v == youtubeIcon) {
            String url = "https://www.youtube.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }
        if (v == amazonIcon) {
            String url = "https://www.amazon.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }
        if (v == flipkartIcon) {
            String url = "https://www.flipkart.com/";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        if (v == instagramIcon) {
            String url = "https://www.instagram.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        if (v == twitterIcon) {
            String url = "https://www.twitter.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        if (v == pinterestIcon) {
            String url = "https://www.pinterest.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        if (v == linkedinIcon) {
            String url = "https://www.linkedin.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        if (v == tinderIcon) {
            String url = "https://www.tinder.com";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }

        // Same pattern as the other shortcuts, for a fixed page path.
        if (v == covidIcon) {
            String url = "https://www.worldometers.info/coronavirus/";
            Intent i = new Intent(MainActivity.this, MainActivity2.class);
            i.putExtra("url_address", url);
            startActivity(i);

        }


    }
}
