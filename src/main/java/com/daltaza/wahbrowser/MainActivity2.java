/*
 * Browser screen: loads the "url_address" extra into a WebView with JavaScript on and shows that
 * address in the text box. Downloads from the page first check storage permission. When it is
 * granted, a confirmation dialog queues the file with DownloadManager. The search button starts
 * another instance of this activity with a search URL. The home button closes this one and opens
 * MainActivity. Back moves through the WebView history before falling back to g.a(). The ad banner
 * is set up the same way as on the start screen.
 */
package com.daltaza.wahbrowser;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import b.b.c.j;
import b.b.c.x;

import c.b.b.a.a.e;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class  MainActivity2 extends j implements View.OnClickListener {
    //Ads
    public AdView adView;
    public ImageButton searchButton;
    public EditText urlInput;
    public  WebView webView;
    public  String url ;
    public  ImageButton homeButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen mode, unlike the blur-behind flag on the start screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide the action bar
        x actionBar = y();
        // Same one-time guard on s as in MainActivity.
        if (!actionBar.s) {
            actionBar.s = true;
            actionBar.g(false);
        }
        setContentView(R.layout.activity_main2);
        searchButton = findViewById(R.id.search_btn);
        urlInput = findViewById(R.id.urlinput);
        homeButton = findViewById(R.id.home_btn);


        //Getting url address from the launching intent
        webView = findViewById(R.id.search_web);
        // The activity must be started with the "url_address" extra. With no extras, getExtras()
        // returns null and this line throws.
        url = getIntent().getExtras().get("url_address").toString();

        //Setting url in text view
        urlInput.setText(url);

        //Working on Web View
        //Seting url in webview
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        searchButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);


        //DownLoad Manager
        webView.setDownloadListener(new DownloadListener() {
            // Called by the WebView when a link leads to a file. Here url is the file's address,
            // not the page's.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                //Checking permission

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    MainActivity2 activity = MainActivity2.this;
                    String[] permissionRequest = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Reject null or empty permission names
                    for (int i = 0; i < permissionRequest.length; i++) {
                        if (TextUtils.isEmpty(permissionRequest[i])) {
                            throw new IllegalArgumentException("Permission request for permissions "
                                    + Arrays.toString(permissionRequest) + " must not contain null or empty values");
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (activity instanceof b.i.b.c_2.b_2) {
                            activity.b(1);
                        }
                        // Request code 1 identifies this request in the permission result. This
                        // branch only asks for the permission and does not show the download
                        // dialog.
                        activity.requestPermissions(permissionRequest, 1);
                    } else if (activity instanceof b.i.b.c_2.a_2) {
                        new Handler(Looper.getMainLooper()).post(new b.i.b.a_2(permissionRequest, activity, 1));
                    }
                }
                else {
                    // Permission is already held, or is granted at install, so the user is asked
                    // to confirm the file.
                    showDownloadDialog(url,userAgent, contentDisposition, mimetype);
                }


            }



        });

        // Initialize the Google Mobile Ads SDK.
        b.t.a_2.v(this, new c.b.b.a.a.u.c_2() {
            @Override
            public void a(c.b.b.a.a.u.b_2 initializationStatus) {
            }
        });

        // Create an ad request.
        adView = findViewById(R.id.adView);
        e.a_2 adRequestBuilder = new e.a_2();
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






    }

    //Function to download
    public  void  showDownloadDialog(final String url, final String userAgent, final String contentDisposition, final String mimetype)
    {
        // The file name is built from the URL, the Content-Disposition header and the MIME type.
        // It is used both in the message and as the saved file name.
        final String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

        new AlertDialog.Builder(this)

                .setTitle("Downloading.....")
                .setMessage("Do you want to Download ?   " + fileName + "  ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // The WebView's cookies and user agent are copied onto the request, so the
                        // download is sent with the same session the page used.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("Cookie",cookies);
                        request.addRequestHeader("User-Agent", userAgent);


                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); /*show the notification while downloading and after completion*/
                        DownloadManager downloadManager =  (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        // The file is saved under the public Downloads directory with the guessed
                        // name.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                        // The ID returned by enqueue is not kept, so nothing here follows the
                        // download's progress.
                        downloadManager.enqueue(request);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Closes the dialog without queuing anything.
                        dialog.cancel();
                    }
                })
                .show();
    }




    //On Click Listerner
    @Override
    public void onClick(View v) {
        if (v == homeButton) {
            // finish() removes this screen from the back stack, and then a new start screen is
            // opened.
            finish();
            Intent i = new Intent(MainActivity2.this,MainActivity.class);
            startActivity(i);


        }

        if (v == searchButton) {
            String url_text = urlInput.getText().toString();
            if (TextUtils.isEmpty(url_text)) {
                Toast.makeText(MainActivity2.this, "Please enter Url or web address", Toast.LENGTH_SHORT).show();
            } else {
                url_text =  url_text.replace("https://www.","");
                String url = "https://www.google.com/search?q=" + Uri.encode(url_text);
                // A new instance of this activity is started without finishing the current one, so
                // each search adds one screen to the back stack.
                Intent i = new Intent(MainActivity2.this, MainActivity2.class);
                i.putExtra("url_address", url);
                startActivity(i);
                urlInput.setText("");
                urlInput.requestFocus();

            }


        }

    }


    //Back button Task
    @Override
    public void onBackPressed() {
        // Steps back through the page history first. Only when there is no history left does g.a()
        // run, and super.onBackPressed() is not called.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else{
            g.a();
        }


    }
}
