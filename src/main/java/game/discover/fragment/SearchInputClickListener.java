/*
 * Forwards every click on the search input to the pager fragment's Y8 method.
 */
package game.discover.fragment;

import android.view.View;

public class SearchInputClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View view)
	{
		fragment.Y8();
	}
	
	public final GameDiscoverPagerFragment fragment;
	
	public SearchInputClickListener(GameDiscoverPagerFragment fragment)
	{
		this.fragment = fragment;
	}
}
