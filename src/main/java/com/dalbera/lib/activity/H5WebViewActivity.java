package com.dalbera.lib.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.holder.H5WebViewHolder;

/**
 * Plays an H5 mini game in the app's own web view, under a bar with the game's name and a back
 * arrow; used when no Custom Tabs browser is installed.
 */
public class H5WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public H5WebViewHolder binding;

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new H5WebViewHolder().inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.leftIcon.setOnClickListener(v -> finish());
        WebView webView = binding.webViewHolder.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadingHolder.getRootView().setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
