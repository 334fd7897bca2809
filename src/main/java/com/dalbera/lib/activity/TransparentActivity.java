package com.dalbera.lib.activity;

/**
 * Page host with a see-through window (its theme), for pages that draw as dialogs or overlays.
 */
public class TransparentActivity extends BaseActivity {
}
