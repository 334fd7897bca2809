/*
 * Around-closure for ArchiveDownPresenter.G3. It forwards its captured state to
 * invokeDownloadStatic.
 */
package app.presenter.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 悬浮窗我的下载（点击下载）
 */
public class DownloadAspect extends AroundClosure {

    public DownloadAspect(Object[] mArgs) {
        super(mArgs);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes follow G3's array of presenter, context, bean, join point. A different order
        // would fail the casts.
        ArchiveDownPresenter.invokeDownloadStatic((ArchiveDownPresenter) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
