/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView, under a toolbar whose
 * up arrow closes the screen the same way Back does.
 */
package com.example.sohaibraza.myapplication;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.masha.photos.birthday.cake.R;

public class PrivacyPolicy extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar() returns the toolbar installed on the line above, so these calls
        // must stay after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.privacy_web_view);
        webView.loadUrl("file:///android_asset/fun_tech_privacy_policy.html");
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of opening
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through the normal Back handling, which closes this screen; returning
        // true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
