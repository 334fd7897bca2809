package com.dalbera.plugin.virtual_space.ui.activity;

import com.dalbera.lib.activity.BaseActivity;

/**
 * The host activity of the virtual-space app settings page (config.fragment.VSConfigFragment). It
 * is the ordinary fragment host; only its own component name sets it apart, so the page runs in
 * an activity of its own.
 */
public class VSOpenConfigActivity extends BaseActivity {
}
