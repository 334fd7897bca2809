package app.presenter.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 悬浮窗我的存档（下载存档）
 */
public class UseArchiveAspect extends AroundClosure {

    public UseArchiveAspect(Object[] mArgs) {
        super(mArgs);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // Behind this class's u5; proceeding runs gotoDownload, with state unpacked as presenter,
        // context, bean, join point.
        ArchiveUploadPresenter.invokeGotoDownload((ArchiveUploadPresenter) state[0], (Context) state[1], (ArchiveBean) state[2], (JoinPoint) state[3]);
        return null;
    }
}
