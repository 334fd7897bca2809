package game.topic;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import game.info.GameInfoView;

/**
 * Topic game list that also shows the topic header.
 */
public interface TopicView extends GameInfoView {
	void showCompilation(CompilationsItem item);

	/**
	 * Turns the loading indicator on or off.
	 */
	void setLoading(boolean loading);
}
