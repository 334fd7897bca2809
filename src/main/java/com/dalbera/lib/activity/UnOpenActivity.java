package com.dalbera.lib.activity;

/**
 * Page host for the pages started with f_unOpen set, such as UnOpenFragment.
 */
public class UnOpenActivity extends BaseActivity {
}
