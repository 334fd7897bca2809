package com.dalbera.lib.activity;

/**
 * Page host held in landscape (its manifest entry).
 */
public class BaseLandSpaceActivity extends BaseActivity {
}
