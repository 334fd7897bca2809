package app.callback4;

import java.io.OutputStream;

/**
 * Gives the output of a copy: a stream that writes from an offset, and is told when the copy is
 * done with it.
 */
public interface StreamFactory {

    OutputStream createStream(long offset) throws Exception;

    void releaseStream(OutputStream outputStream) throws Exception;
}
