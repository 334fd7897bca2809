/*
 * Holds the XOR key for save files behind a lazily created shared instance, and also imports a
 * save file. The import picks a type tag from the output file's name and reads the whole file into
 * memory. It then passes the bytes, the read and write indices and the output path to
 * ArchivePacker.rewriteFile. Any exception during the import is printed and swallowed, so callers
 * get no signal of failure.
 */
package app.archive.crypto;

import app.archive.config.ArchiveTask;
import app.util.FileUtils;
import archive.pack.ArchivePacker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 存档文件的密钥
 *
 */
public class SaveFileCipher extends XorCipher {

    private static final String SLOT_TAG = "Slot";
    private static final String ITEM_PROPS_TAG = "ItemProps";

    public static final byte KEY_BYTES[] = "jp.garud.ssimulator.shiba".getBytes();
    public static final int KEY_LENGTH = KEY_BYTES.length;

    private static volatile SaveFileCipher instance;

    private SaveFileCipher() {
        super();
    }

    /**
     * 导入存档文件
     *
     * @param task 任务参数
     */
    public static void importSaveFile(ArchiveTask task) {
        try {
            final int readIndex = task.readIndex;
            final int writeIndex = task.writeIndex;
            // -1 in either index means there is nothing to import, so this returns before the file
            // is touched.
            if (readIndex == -1 || writeIndex == -1) {
                return;
            }
            final File saveFile = new File(task.outputPath);
            final String fileName = saveFile.getName();

            // With writeIndex 3 the names checked are "CharacterStatusAll_Slot3.txt" and
            // "ItemProps3". The character name is tested first, and a file containing neither is
            // skipped.
            final String characterTag = String.format("CharacterStatusAll_%s%s.txt", SLOT_TAG,
                    writeIndex);
            final String itemPropsTag = String.format("%s%s", ITEM_PROPS_TAG, writeIndex);
            final String typeTag;
            if (fileName.contains(characterTag)) {
                typeTag = SLOT_TAG;
            } else if (fileName.contains(itemPropsTag)) {
                typeTag = ITEM_PROPS_TAG;
            } else {
                return;
            }
            final FileInputStream fis = new FileInputStream(saveFile);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int bytesSoFar;
            // task.buffer is reused as the read chunk and must be non-null with a nonzero length.
            // Reading continues until read reports end of stream.
            while ((bytesSoFar = fis.read(task.buffer)) != -1) {
                bos.write(task.buffer, 0, bytesSoFar);
            }
            final byte bytes[] = bos.toByteArray();
            //close stream
            FileUtils.closeQuietly(fis);
            final ArchivePacker packer = new ArchivePacker(bytes, readIndex, writeIndex);
            // bos is passed on still holding the full file contents it was filled with.
            packer.rewriteFile(typeTag, task.outputPath, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final SaveFileCipher getInstance() {
        if (instance == null) {
            synchronized (SaveFileCipher.class) {
                if (instance == null) {
                    instance = new SaveFileCipher();
                }
            }
        }
        return instance;
    }

    @Override
    public byte[] getKey() {
        return KEY_BYTES;
    }

    @Override
    public int getKeyLength() {
        return KEY_LENGTH;
    }
}
