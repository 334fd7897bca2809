/*
 * Binder stub for network app choice results that accepts each onNetAppChosen call and does
 * nothing with its arguments.
 */
package app.callback5;

import android.os.RemoteException;

import app.settings.OnNetAppChoiceResultListener;

public class SilentServiceCallback extends OnNetAppChoiceResultListener.Stub {

    @Override
    public void onNetAppChosen(String packageName, int req, String type, String description, String fileType, String versionCode)
            throws RemoteException {

    }

}
