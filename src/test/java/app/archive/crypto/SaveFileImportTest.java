package app.archive.crypto;

import static org.junit.Assert.assertArrayEquals;

import app.archive.config.ArchiveTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A save file used into another slot: its packed entries (flags, name length, name, little-endian
 * size, payload) are renamed from the archive's slot to the target slot; the file's name picks
 * the tag, and a truncated entry ends the file.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFileImportTest {

    private static byte[] entries(Object... nameSizePayload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < nameSizePayload.length; i += 3) {
            byte[] name = ((String) nameSizePayload[i]).getBytes();
            int size = (Integer) nameSizePayload[i + 1];
            out.write(1);
            out.write(name.length);
            out.writeBytes(name);
            out.write(size);
            out.write(size >> 8);
            out.write(size >> 16);
            out.write(size >> 24);
            out.writeBytes(((String) nameSizePayload[i + 2]).getBytes());
        }
        return out.toByteArray();
    }

    private static byte[] importInto(String fileName, byte[] content) throws Exception {
        File file = new File(Files.createTempDirectory("save").toFile(), fileName);
        Files.write(file.toPath(), content);
        ArchiveTask task = new ArchiveTask();
        task.readIndex = 3;
        task.writeIndex = 4;
        task.outputPath = file.getAbsolutePath();
        SaveFileCipher.importSaveFile(task);
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void itemEntriesAreRenamedAndATruncatedEntryEndsTheFile() throws Exception {
        byte[] save = entries("ItemProps3_coins", 3, "120", "ItemProps3_gems", 999, "7");
        assertArrayEquals(entries("ItemProps4_coins", 3, "120"), importInto("ItemProps4.dat", save));
    }

    @Test
    public void theFileNamePicksTheTag() throws Exception {
        byte[] save = entries("Slot3_hero", 2, "hp", "ItemProps3_coins", 3, "120");
        assertArrayEquals(entries("Slot4_hero", 2, "hp", "ItemProps3_coins", 3, "120"),
                importInto("CharacterStatusAll_Slot4.txt", save));
        assertArrayEquals(save, importInto("Options.txt", save));
    }
}
