package com.dalbera.plugin.virtual_space.ui.activity;

import com.dalbera.lib.activity.TransparentActivity;

/**
 * The see-through host of the virtual space's permission pages, kept apart from the store's pages
 * in the task list.
 */
public class BehindActivity extends TransparentActivity {
}
