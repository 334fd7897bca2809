package com.dalbera.lib.activity;

/**
 * Base of the launcher. A push message the launcher is opened with is only kept by the push module
 * while this activity shows (FCMApp), and opened by the next page host.
 */
public class WelcomeActivity extends BaseActivity {
}
