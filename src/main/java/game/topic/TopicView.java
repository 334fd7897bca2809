package game.topic;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import game.info.GameInfoView;

/**
 * Topic game list that also shows the topic header.
 */
public interface TopicView extends GameInfoView {
	void showCompilation(CompilationsItem item);

	/**
	 * Shows whether the topic is followed (collected).
	 */
	void setFollowed(boolean followed);
}
