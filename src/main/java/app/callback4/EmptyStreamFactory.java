package app.callback4;

import java.io.OutputStream;

/**
 * A StreamFactory with nothing to do when the copy is done.
 */
public abstract class EmptyStreamFactory implements StreamFactory {

    @Override
    public void releaseStream(OutputStream outputStream) throws Exception {
    }
}
