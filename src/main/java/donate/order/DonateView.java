/*
 * Adds no methods to the pager listener contract it extends.
 */
package donate.order;

import app.list.PagerListener;

public interface DonateView extends PagerListener {
}
