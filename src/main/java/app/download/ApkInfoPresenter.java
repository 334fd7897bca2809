package app.download;

import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.support2.InstalledPackageCache;
import app.ui.page.ListPresenter;
import download.ApkInfoView;

import java.util.List;

public class ApkInfoPresenter extends ListPresenter<ApkInfoView, ApkInfoBean> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // Local APK list from the installed package cache, delivered through the page callback's
        // success path with no network request.
        List<ApkInfoBean> apkInfoList = InstalledPackageCache.getInstance().getSortedBeans();
        pageCallback.onSuccess(
            new EntityResponseBean.Builder<List<ApkInfoBean>>()
                .setList(apkInfoList).build()
        );
    }
}
