package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import n1.a.b.c;

public class StartDownloadCall extends n1.a.c.b.a {
    public StartDownloadCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] c) throws NoSuchMethodException {
        Object[] v = this.a_4;
        DownloadApplication.startDownload((Context)v[0],(DownloadFileBean) v[1],(String) v[2],(c) v[3]);
        return null;
    }
}
