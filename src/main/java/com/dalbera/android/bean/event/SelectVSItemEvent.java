package com.dalbera.android.bean.event;

/**
 * 选中VSItem
 */
public class SelectVSItemEvent {

}
