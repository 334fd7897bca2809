/*
 * A file-backed cache of feedback categories that tells registered FeedbackTypeListeners when a
 * list is ready. loadFeedbackTypes runs on a cached executor. It uses the in-memory list first,
 * then a network request, then the stored list, and finally a bundled JSON asset. A successful
 * response is kept in memory and in the bean, and the bean is then written to "feedback.inf".
 */
package user.cache;

import app.listener.registry.ListenerRegistry;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.bean.feedback.FeedbackCacheBean;

import app.base.lib.cache.FileBeanCache;
import callback.CallbackDispatcher;
import app.network.JsonParser;
import request.ApiRequest;
import app.util.ExecutorManager;
import app.util.FileUtils;
import f1.u.e.f.listener.FeedbackTypeListener;
import app.model.FeedbackType;
import f1.u.e.f.request.feedback.FeedbackTypeRequest;

import java.util.List;

public class FeedbackCache extends FileBeanCache<FeedbackCacheBean, FeedbackTypeListener>
        implements FeedbackTypeListener {

    private static volatile FeedbackCache instance;

    /**
     * Memory copy of the list; null or empty makes the next load go to the network.
     */
    private List<FeedbackType> feedbackTypes;

    public static FeedbackCache getInstance() {
        if (instance == null) {
            synchronized (FeedbackCache.class) {
                if (instance == null) {
                    instance = new FeedbackCache();
                }
            }
        }
        return instance;
    }

    private FeedbackCache() {
    }

    @Override
    public String getFileName() {
        return "feedback.inf";
    }

    @Override
    public void onLoaded() {
        // Makes sure bean exists after a file load, since the failure callback reads
        // bean.mItemTypeBeanList without a null check.
        if (bean == null) {
            bean = new FeedbackCacheBean();
        }
    }

    @Override
    public void onFeedbackTypesLoaded(final List<FeedbackType> types) {
        // The cache is itself a listener, so every load path ends here and the result reaches each
        // registered listener.
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<FeedbackTypeListener>() {
            @Override
            public void visit(FeedbackTypeListener typeListener) {
                typeListener.onFeedbackTypesLoaded(types);
            }
        });
    }


    public void loadFeedbackTypes() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // A non-empty memory list is delivered right away on the executor thread, with no
                // request.
                if (feedbackTypes != null && !feedbackTypes.isEmpty()) {
                    onFeedbackTypesLoaded(feedbackTypes);
                } else {
                    ApiRequest<List<FeedbackType>> request = new FeedbackTypeRequest();
                    request.withCallback(new CallbackDispatcher<List<FeedbackType>>() {
                        @Override
                        public void onFailure(EntityResponseBean<List<FeedbackType>> resp) {
                            // The stored list is delivered but not copied into feedbackTypes, so
                            // the next load requests again.
                            if (bean.mItemTypeBeanList != null && !bean.mItemTypeBeanList.isEmpty()) {
                                onFeedbackTypesLoaded(bean.mItemTypeBeanList);
                            } else {
                                // When no list is stored, the types are read from the
                                // bundled asset instead and kept in memory.
                                String s = FileUtils.readAssetToString(LibApplication.instance, "app_feedback_type.json");
                                feedbackTypes = JsonParser.getInstance().parseList(s, FeedbackType.class);
                                onFeedbackTypesLoaded(feedbackTypes);
                            }
                        }

                        @Override
                        public void onSuccess(EntityResponseBean<List<FeedbackType>> failureResp) {
                            // The response data goes both to memory and to the persisted bean; an
                            // empty list here makes the next load request again.
                            bean.mItemTypeBeanList = feedbackTypes = failureResp.data;
                            onFeedbackTypesLoaded(feedbackTypes);
                            // Listeners are notified before the file is written.
                            saveToFile();
                        }
                    });

                    request.execute();
                }

            }
        });
    }

    public void clearFeedbackTypes() {
        // Forces the next loadFeedbackTypes to skip the memory copy.
        this.feedbackTypes = null;
    }
}
