package login.view;

/**
 * The reset-password form.
 */
public interface CodeCountdownView extends CountdownLoginView {
}
