package login.view;

/**
 * The register form.
 */
public interface ResendView extends CountdownLoginView {
}
