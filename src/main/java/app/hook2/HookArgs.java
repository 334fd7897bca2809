package app.hook2;

import app.hook5.MethodCall;
import strings.StringDecoder;

/**
 * The arguments of a hooked call, for handlers that take it apart; the first two arguments name the
 * call for the message of a missing one.
 */
public final class HookArgs {
    private HookArgs() {
    }

    public static Object[] collectArgs(byte[] name, byte[] key, MethodCall methodCall) {
        if (methodCall == null) {
            throw new NullPointerException(StringDecoder.decode(name, key));
        }
        return methodCall.getArgs();
    }
}
