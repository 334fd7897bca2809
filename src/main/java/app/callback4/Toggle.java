package app.callback4;

/**
 * The two actions of a download-or-open button: a starts the download, b opens the app and says
 * whether it could. Statistics advice finds the implementations' a and b by these names.
 */
public interface Toggle {

    void a();

    boolean b();
}
