/*
 * Around-closure for ArchiveUploadPresenter.U2. It forwards a three-entry state to
 * invokeUploadArchives.
 */
package app.presenter.archive;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 悬浮窗（上传游戏存档）
 */
public class UploadAspect extends AroundClosure {

    public UploadAspect(Object[] mArgs) {
        super(mArgs);
    }

    @Override
    public Object run(Object[] args) {
        // Index 2 holds the join point here, because U2 captures no bean.
        ArchiveUploadPresenter.invokeUploadArchives((ArchiveUploadPresenter) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
