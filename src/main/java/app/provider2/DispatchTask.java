/*
 * Wraps one Dispatcher.dispatch call so it can run later as a Runnable. The seven constructor
 * arguments are stored unchanged, and run forwards them in the same order. The Ref.ObjectRef
 * holder is passed by reference, so the creator and dispatch share one mutable slot.
 */
package app.provider2;

import android.content.Intent;

import kotlin.jvm.internal.Ref;

public final class DispatchTask implements Runnable {
    public final Ref.ObjectRef resultRef;
    public final Dispatcher.NotificationOption option;
    public final Dispatcher dispatcher;
    public final String name;
    public final Class[] types;
    public final Intent intent;
    public final boolean flag;

    public DispatchTask(Ref.ObjectRef resultRef, Dispatcher.NotificationOption option, Dispatcher dispatcher, String name, Class[] types, Intent intent, boolean flag) {
        this.resultRef = resultRef;
        this.option = option;
        this.dispatcher = dispatcher;
        this.name = name;
        this.types = types;
        this.intent = intent;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Each run repeats the same call with the same stored values; nothing is reset between
        // runs.
        Dispatcher.dispatch(this.resultRef, this.option, this.dispatcher, this.name, this.types, this.intent, this.flag);
    }
}
