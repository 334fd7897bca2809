/*
 * Game-info view for a topic compilation that can remove one game by id.
 */
package app.topic.view;

import game.info.GameInfoView;

public interface TopicCompilationView extends GameInfoView {

    void removeGame(String gameId);


}
