/*
 * Publishes a new comment on a game and yields the created CommentBean. The content, the image
 * string, the star rating and the game id are all sent as string params.
 */
package app.game.comment;

import com.dalbera.lib.bean.comment.CommentBean;

import request.ObjectRequest;

public class CommentPublishRequest extends ObjectRequest<CommentBean> {
    
    
    public CommentPublishRequest() {
    }

    @Override
    public String getPath() {
        return "game/comment/comment";
    }

    public void setContent(String content) {
        params.content = content;
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setImgs(String imgs){
        params.imgs=imgs;
    }

    /**
     * The star rating goes into the params as a string, unchanged.
     */
    public void setStar(String star) {
        params.star = star;
    }
}
