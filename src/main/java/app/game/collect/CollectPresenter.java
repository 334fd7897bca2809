/*
 * Pager of topic views; adds nothing to FragmentPager but its view type.
 */
package app.game.collect;

import app.topic.view.TopicBaseView;
import app.ui.page.FragmentPager;

public class CollectPresenter extends FragmentPager<TopicBaseView> {
}
