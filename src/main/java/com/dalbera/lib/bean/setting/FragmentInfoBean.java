/*
 * Pairs a fragment with the layout id of its container, plus hide, show and add flags.
 */
package com.dalbera.lib.bean.setting;

import androidx.fragment.app.Fragment;

public class FragmentInfoBean {
	public int layoutId;
	public Fragment fragment;
	
	public boolean hide;
	public boolean show;
	public boolean add;
	
	/**
	 * Delegates with hide false; neither constructor sets show or add, so both start false.
	 */
	public FragmentInfoBean(int layoutId,Fragment fragment) {
		this(layoutId,fragment,false);
	}
	
	public FragmentInfoBean(int layoutId,Fragment fragment,boolean hide) {
		this.layoutId = layoutId;
		this.fragment = fragment;
		this.hide = hide;
	}
}
