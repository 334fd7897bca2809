package app.base;

import com.dalbera.android.network.download.DownloadFileBean;

import n1.a.b.c;

public class RunAfterAdCall extends n1.a.c.b.a {
    public RunAfterAdCall(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] c) {
        Object[] v = this.a_4;
        DownloadApplication.runAfterAd((DownloadFileBean) v[0],(Runnable) v[1],(c) v[2]);
        return null;
    }
}
