/*
 * Holds one entry parsed by ArchivePacker: its flag byte, its name and its raw data bytes.
 */
package archive.pack;

public class PackEntry {
    public byte flags;
    public String name;
    public byte[] data;

}
