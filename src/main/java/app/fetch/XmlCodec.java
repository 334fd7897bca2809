package app.fetch;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Allows serialization and deserialization of an object of type T to/from xml.
 */
public interface XmlCodec<T> {
    /** Writes an instance of type T to the specified serializer. */
    void write(T object, XmlSerializer serializer) throws IOException;

    /**
     * Constructs an instance of type T from the parser, assumed to be placed at the start of the
     * object being read.
     */
    T read(XmlPullParser parser) throws IOException, XmlPullParserException;
}
