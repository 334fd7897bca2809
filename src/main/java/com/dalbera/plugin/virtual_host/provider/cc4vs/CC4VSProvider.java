/*
 * Answers cross-process ContentProvider.call requests and has no database, type names or URI
 * matcher. A call with the method name method_cc_4_vs is passed to HandlerRegistry with arg and
 * extras, and the handler's Bundle goes back to the caller.
 */
package com.dalbera.plugin.virtual_host.provider.cc4vs;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.dalbera.lib.provider.BaseProvider;

import app.virtual.handler.HandlerRegistry;

public class CC4VSProvider extends BaseProvider {

    private static final String CALL_METHOD_CC4VS = "method_cc_4_vs";

    @Override
    public SQLiteOpenHelper createDatabaseHelper() {
        return null;
    }

    @Override
    public String[] createTypeNames() {
        return new String[0];
    }

    @Override
    public UriMatcher createUriMatcher() {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any exception, including one from a handler or a null context, is swallowed. The caller
        // then gets null, the same result as for an unknown method.
        try {
            // Requests naming this app's own package are ignored
            if (getContext().getPackageName().equals(arg)) {
                return null;
            }
            if(CALL_METHOD_CC4VS.equals(method)){
                return HandlerRegistry.getInstance().dispatch(arg, extras);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
