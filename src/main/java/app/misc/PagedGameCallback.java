/*
 * Handles the server response for one page of a paged version check. It appends the page to the
 * result shared by all pages, then either requests the next page or finishes the load.
 */
package app.misc;

import callback.CallbackDispatcher;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class PagedGameCallback extends CallbackDispatcher<List<GameInfoAndTagBean>> {
    public final GameUpdateManager manager;
    /**
     * Shared accumulator created once by loadGamesPaged and passed to each page's callback, so
     * pages append in request order.
     */
    public final EntityResponseBean result;
    public final boolean lastPage;
    public final boolean applyTags;
    public final boolean notifyChanges;
    public final CallbackDispatcher responseCallback;
    public final List games;
    public final int start;
    public final int pageSize;
    public final int total;

    public PagedGameCallback(GameUpdateManager manager, EntityResponseBean result, boolean lastPage, boolean applyTags, boolean notifyChanges, CallbackDispatcher responseCallback, List games, int start, int pageSize, int total) {
        this.manager = manager;
        this.result = result;
        this.lastPage = lastPage;
        this.applyTags = applyTags;
        this.notifyChanges = notifyChanges;
        this.responseCallback = responseCallback;
        this.games = games;
        this.start = start;
        this.pageSize = pageSize;
        this.total = total;
    }

    @Override
    public void onFailure(EntityResponseBean<List<GameInfoAndTagBean>> response) {
        super.onFailure(response);
        // applyUpdateTags with pending false does nothing. A failure on any page ends the chain,
        // and the caller gets an empty response through onFailure on the main thread; pages
        // already received are not reported.
        if (this.applyTags) {
            this.manager.applyUpdateTags(null, false, false);
        }

        LibApplication.instance.runOnMainThread(new NotifyFailureRunnable(this));
    }

    @Override
    public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> response) {
        super.onSuccess(response);
        ((ArrayDataBean) this.result.data).list.addAll(response.data);
        // After the last page, the accumulated list drives the tagging, but the caller's onSuccess
        // receives collectUpdatableGames from the cache, not this list.
        if (this.lastPage) {
            if (this.applyTags) {
                this.manager.applyUpdateTags(((ArrayDataBean) this.result.data).list, true, this.notifyChanges);
            }

            LibApplication.instance.runOnMainThread(new NotifySuccessRunnable(this));
        } else {
            // The next request begins where this page ended.
            this.manager.loadGamePage(this.games, this.responseCallback, this.applyTags, this.notifyChanges, this.start + this.pageSize, this.pageSize, this.total, this.result);
        }

    }
}
