/*
 * Pages through the comments of one game as CommentItemBean items. The game id and language
 * strings are copied into the request params exactly as they are passed.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import request.PagedRequest;

public class CommentListRequest extends PagedRequest<CommentItemBean> {
    
    
    public CommentListRequest() {
    
    }
    
    
    @Override
    public String getPath() {
        return "game/comment/commentList";
    }
    
    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setLanguage(String language) {
        params.language = language;
    }

}
