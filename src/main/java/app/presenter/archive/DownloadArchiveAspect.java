/*
 * Around-closure for ArchiveUploadPresenter.G3. It forwards its captured state to
 * invokeArchiveDownload.
 */
package app.presenter.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 悬浮窗我的存档（下载存档）
 */
public class DownloadArchiveAspect extends AroundClosure {

    public DownloadArchiveAspect(Object[] mArgs) {
        super(mArgs);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout is fixed by G3 as presenter, context, bean, join point. The args
        // parameter is not read.
        ArchiveUploadPresenter.invokeArchiveDownload((ArchiveUploadPresenter) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
