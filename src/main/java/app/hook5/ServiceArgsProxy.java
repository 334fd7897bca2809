package app.hook5;

/**
 * The handler for the calls of a hooked service that have none of their own: their package
 * arguments are put in line with the host before the original runs.
 */
public class ServiceArgsProxy extends UidRemapper {
    public static final Companion Companion = new Companion();

    private static final ServiceArgsProxy sSyncEnvironment = new ServiceArgsProxy();

    public static final class Companion {
        public ServiceArgsProxy getSyncEnvironment() {
            return sSyncEnvironment;
        }
    }
}
