/*
 * Lists games with available updates and drives an update-all button that toggles between starting
 * and cancelling every listed download. A click goes from UpdateClickListener through
 * TaskExecutor's click aspect to onUpdateAllClick. Starting then goes through ca, which wraps
 * startAllDownloads in a StartAllAdvice and passes it to AspectPermission along with the method's
 * @Permission annotation, so downloads start only if that aspect proceeds. The fragment registers
 * with DownloadManager and GameUpdateManager in onCreate and unregisters in onDestroy, and
 * onGameAction keeps the list in step with update events.
 */
package app.ui.game.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.aspect.AspectPermission;
import app.aspect.TaskExecutor;
import app.base.ui.LinearRecycleFragment;
import app.util.FileUtils;
import app.recycler.list.BaseNewHolder;
import app.base.DownloadApplication;
import app.core.main.helper.dot.RedDotManager;
import app.navigation.PageLauncher;
import app.misc.GameUpdateManager;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.download.core.DownloadManager;
import app.download.DownloadTaskPresenter;
import download.DownloadGameView;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ui.holder.GameAppUpdateBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Iterator;

public class GameAppUpdateFragment extends LinearRecycleFragment<DownloadTaskPresenter, GameInfoAndTagBean, GameAppUpdateBinding> implements DownloadGameView, GameItemHorizontalHolder.GameItemListener {

    /**
     * Join point for the permission-checked start, built once in the static initializer.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static Annotation permissionAnnotation;

    static {
        initPointcuts();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DownloadManager.getInstance().add(this);
        GameUpdateManager.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().remove(this);
        GameUpdateManager.getInstance().remove(this);
    }

    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("GameAppUpdateFragment.java", GameAppUpdateFragment.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "addDownAll", "com.dalbera.android.fragment.manager.GameAppUpdateFragment", "", "", "", "void"), 84);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        UpdateClickListener onClickListener = new UpdateClickListener(this);
        this.binding.updateButton.setOnClickListener(onClickListener);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response, boolean cache) {
        super.onDataLoaded(response, cache);
        // Clears red-dot marker 2 after every load, whether the data came from cache or not.
        RedDotManager.getInstance().clear(2);
    }

    @Override
    public void onGameAction(GameInfoAndTagBean gameInfoAndTagBean, int action) {
        // Action 0 replaces the game with the same id in place, or appends it if absent. Action 1
        // removes the first game with the same package name, and any other action changes nothing.
        // Example: with ids [1, 2, 3], action 0 for id 2 removes index 1 and inserts the new bean
        // there, giving [1, 2', 3]. For id 4 nothing matches, size stays 3 and the bean is
        // appended.
        int size = this.items.size();
        if (action == 0) {
            int index = 0;
            while (true) {
                if (index >= this.items.size()) {
                    break;
                } else if (this.items.get(index).getGame().id == gameInfoAndTagBean.getGame().id) {
                    this.items.remove(this.items.get(index));
                    size = index;
                    break;
                } else {
                    index++;
                }
            }
            this.items.add(size, gameInfoAndTagBean);
            this.adapter.notifyDataSetChanged();
        } else if (1 == action) {
            Iterator<GameInfoAndTagBean> iterator = this.items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                GameInfoAndTagBean next = iterator.next();
                if (FileUtils.equalsSafe(next.getGame().packageName, gameInfoAndTagBean.getGame().packageName)) {
                    // Removing through the list rather than the iterator holds only because the
                    // loop breaks straight after.
                    this.items.remove(next);
                    this.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Runs after every action so the empty state reflects the list as it now stands.
        onEmpty();
    }

    public void onUpdateAllClick(View view) throws Throwable {
        // An unselected button starts all downloads through the permission check, while a selected
        // one cancels each listed item's task by its download URL and resets the label. On the
        // start path startAllDownloads flips the selected flag, so if the permission aspect does
        // not proceed the button stays unselected.
        if (!this.items.isEmpty()) {
            if (!view.isSelected()) {
                ca();
                return;
            }
            for (GameInfoAndTagBean gameInfoAndTagBean : this.items) {
                DownloadApplication.removeDownloadTask(gameInfoAndTagBean.getGame().getVersionInfo().getDownUrl());
            }
            this.binding.updateButton.setText(R.string.playmods_text_manager_game_update_all);
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * These download callbacks are empty, so download events alone never change this list.
     */
    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
    }

    // Named "ca" because its @Permission annotation is looked up by that name below.
    @Permission(needStorageOK = true)
    private void ca() throws Throwable {
        // The closure state is (fragment, join point), the order StartAllAdvice.run reads it in.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this);
        AspectPermission permissionAspect = AspectPermission.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = new StartAllAdvice(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = permissionAnnotation;
        if (annotation == null) {
            annotation = GameAppUpdateFragment.class.getDeclaredMethod("ca").getAnnotation(Permission.class);
            permissionAnnotation = annotation;
        }
        permissionAspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    /**
     * Runs only from StartAllAdvice once the permission aspect proceeds. It sets the pause label,
     * flips the button's selected flag and passes each listed game, as a DownloadFileBean, to
     * DownloadApplication.e2 with an empty string.
     */
    public static final void startAllDownloads(GameAppUpdateFragment gameAppUpdateFragment, JoinPoint joinPoint) {
        gameAppUpdateFragment.binding.updateButton.setText(R.string.playmods_text_manager_game_update_pause);
        gameAppUpdateFragment.binding.updateButton.setSelected(!gameAppUpdateFragment.binding.updateButton.isSelected());
        for (GameInfoAndTagBean gameInfoAndTagBean : gameAppUpdateFragment.items) {
            DownloadApplication.e2(gameAppUpdateFragment.activity, DownloadFileBean.buildDownloadFileBean(gameInfoAndTagBean.getGame()), "");
        }
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        if (gameInfoAndTagBean != null) {
            PageLauncher.openDetail(this.activity, String.valueOf(gameInfoAndTagBean.getGame().id));
        }
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // Every row uses this one holder type and the single layout from getItemLayout, so
        // viewType is ignored.
        GameItemHorizontalHolder gameItemHorizontalHolder = new GameItemHorizontalHolder(view, this.adapter, true);
        // Update rows show the version.
        gameItemHorizontalHolder.setCallback(this).setStateVisible(true);
        gameItemHorizontalHolder.setItemClickListener(this);
        return gameItemHorizontalHolder;
    }

    public static class UpdateClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart joinPointStaticPart;

        static {
            initJoinPoint();
        }

        public final GameAppUpdateFragment fragment;

        public UpdateClickListener(GameAppUpdateFragment fragment) {
            this.fragment = fragment;
        }

        private static void initJoinPoint() {
            Factory joinPointFactory = new Factory("GameAppUpdateFragment.java", UpdateClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.manager.GameAppUpdateFragment$1", "android.view.View", "v", "", "void"), 62);
        }

        /**
         * Reached only through UpdateClickAdvice when TaskExecutor proceeds the click join point;
         * any Throwable from onUpdateAllClick, including from the permission lookup, travels back
         * to onClick and is rethrown unchanged.
         */
        public static final void invokeClick(UpdateClickListener updateClickListener, View view, JoinPoint joinPoint) throws Throwable {
            updateClickListener.fragment.onUpdateAllClick(view);
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
                TaskExecutor executor = TaskExecutor.aspectOf();
                Object[] state = {this, view, joinPoint};
                // The state order (listener, view, join point) must match what
                // UpdateClickAdvice.run casts.
                executor.aroundOnClick(new UpdateClickAdvice(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /**
     * Both item-click overloads ignore null beans and open the detail page by the game's numeric
     * id.
     */
    @Override
    public void onItemClick(View view, GameInfoAndTagBean gameInfoAndTagBean) {
        if (gameInfoAndTagBean != null) {
            PageLauncher.openDetail(this.activity, String.valueOf(gameInfoAndTagBean.getGame().id));
        }
    }

    @Override
    public void onGameSelected(GameInfoAndTagBean gameInfoAndTagBean) {
    }

    @Override
    public int getRefreshTargetId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameAppUpdateFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.layout_download_horizontal_item;
    }
}
