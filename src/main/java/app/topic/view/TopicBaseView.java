/*
 * Topic view type that adds nothing to PagerListener.
 */
package app.topic.view;

import app.list.PagerListener;

public interface TopicBaseView extends PagerListener {
}
