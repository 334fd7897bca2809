package app.cache2;

import app.archive.download2.XorCipher;
import app.download.task.unzip.UnzipTask;
import archive.pack.ArchivePacker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Key of the lighting (Yh) archives, and the slot move of their save files: a file written for
 * slot firstIndex is rewritten for slot secondIndex.
 */
public class ItemPropsCache extends XorCipher {

    private static final String SLOT_TAG = "Slot";
    private static final String ITEM_PROPS_TAG = "ItemProps";

    public static final byte[] KEY_BYTES = "jp.garud.ssimulator.shiba".getBytes();
    public static final int KEY_LENGTH = KEY_BYTES.length;

    private static volatile ItemPropsCache instance;

    private ItemPropsCache() {
    }

    public static final ItemPropsCache getInstance() {
        if (instance == null) {
            synchronized (ItemPropsCache.class) {
                if (instance == null) {
                    instance = new ItemPropsCache();
                }
            }
        }
        return instance;
    }

    /**
     * Rewrites the entry names inside the file just extracted when it is the character or item
     * file of the new slot; any other file is left as it is.
     */
    public static void cacheItemProps(UnzipTask task) {
        try {
            final int readIndex = task.firstIndex;
            final int writeIndex = task.secondIndex;
            if (readIndex == -1 || writeIndex == -1) {
                return;
            }
            final File saveFile = new File(task.destName);
            final String fileName = saveFile.getName();
            final String characterTag = String.format("CharacterStatusAll_%s%s.txt", SLOT_TAG, writeIndex);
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
            int read;
            while ((read = fis.read(task.buffer)) != -1) {
                bos.write(task.buffer, 0, read);
            }
            fis.close();
            new ArchivePacker(bos.toByteArray(), readIndex, writeIndex).rewriteFile(typeTag, task.destName, bos);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
