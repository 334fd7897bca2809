/*
 * Around-closure for ArchiveDownPresenter.u5. It forwards its captured state to
 * invokeGotoDownloadStatic, which re-enters gotoDownload.
 */
package app.presenter.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 悬浮窗我的下载（点击使用）
 */
public class GotoDownloadAspect extends AroundClosure {

    public GotoDownloadAspect(Object[] mArgs) {
        super(mArgs);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // NoSuchMethodException from gotoDownload propagates out of run. The closure always
        // returns null.
        ArchiveDownPresenter.invokeGotoDownloadStatic((ArchiveDownPresenter) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
