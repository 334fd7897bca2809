package com.dalbera.lib.activity;

/**
 * See-through page host held in landscape (its manifest entry).
 */
public class TransparentLandSpaceActivity extends TransparentActivity {
}
