/*
 * Class whose single writeChunk method, taking a string, byte array and three ints, has an empty
 * body.
 */
package app.callback2;

public class ChunkReceiver{
    public void writeChunk(String str, byte[] bArr, int i, int i2, int i3){
    }
}
