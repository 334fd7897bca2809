/*
 * Reports free and total space on the device's storage areas using StatFs, computed as block count
 * times block size in bytes. Methods on external storage return -1 when it is not mounted, and
 * hasEnoughExternalSpace treats that value as not enough. formatSize turns a byte count into text
 * with a binary unit.
 */
package app.support2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 获取手机内部存储状态
 */
public class StorageInfo {


    /**
     * 获取缓存空间可用量
     *
     * @return 可用量
     */
    public static long getDownloadCacheAvailableBytes() {
        // 拿到缓存路径
        File file = Environment.getDownloadCacheDirectory();
        // StatFs describes the whole file system that holds the download cache directory, not just
        // the directory itself.
        StatFs statFs = new StatFs(file.getPath());
        // 获取区块的大小(单位:byte)
        long blockSize = statFs.getBlockSize();
        // 获取可用的区域数量
        long count = statFs.getAvailableBlocks();
        // Both factors are longs, so the product is computed in 64 bits.
        return count * blockSize;
    }


    /**
     * 获取data路径的可用量
     */
    public static long getDataAvailableBytes() {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        // 获取可用的区域数量
        long count = statFs.getAvailableBlocks();
        return blockSize * count;
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取外部存储空间可用量 (单位:byte)
     *
     * @return 可用量
     */
    public static long getExternalAvailableBytes() {
        long result = -1L;
        if (isExternalStorageMounted()) {
            // 外部存储路径
            File externalFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalFile.getPath());
            long blockSize = statFs.getBlockSize();
            // 获取可用的区域数量
            long count = statFs.getAvailableBlocks();
            // Example: 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes.
            result = blockSize * count;
        }
        return result;
    }

    /**
     * 获取外部存储空间大小 (单位:byte)
     *
     * @return 总量
     */
    public static long getExternalTotalBytes() {
        long result = -1L;
        if (isExternalStorageMounted()) {
            // 外部存储路径
            File externalFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalFile.getPath());
            long blockSize = statFs.getBlockSize();
            // 获取总的区域数量
            long count = statFs.getBlockCount();
            result = blockSize * count;
        }
        return result;
    }


    /**
     * 可用磁盘空间
     */
    public static long getDataFreeBytes(){
    File path = Environment.getDataDirectory();
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    // Same computation as getDataAvailableBytes.
    return blockSize * availableBlocks;
  }

    /**
     * 总磁盘空间
     */
    public static long getDataTotalBytes(){

      File path = Environment.getDataDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSize();
      long availableBlocks = stat.getBlockCount();
      return blockSize * availableBlocks;
    }


    /**
     * 检查是否有足够的外部存储空间
     */
    public static boolean hasEnoughExternalSpace(long fileSize) {
        long availableBytes = getExternalAvailableBytes();
        // Unmounted (-1) or zero space is never enough, and a file exactly the size of the free
        // space is rejected as well.
        return availableBytes > 0 && fileSize < availableBytes;
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(long fileSize) {
        if (fileSize <= 0) {
            // Zero and negative sizes return "0" with no unit, which also keeps log10 away from
            // non-positive input.
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the floor of log base 1024 of the size and picks the unit. Example: 1536
        // gives about 1.06, so 1, and 1536/1024 = 1.5 formats as "1.50KB"; 500 gives 0 and
        // "500.00B".
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.00").format(fileSize / Math.pow(1024, digitGroups)) + units[digitGroups];
    }

    /**
     * 获取可用存储空间（优先外部存储）
     * @param context 应用程序上下文
     * @return 可用字节数
     */
    public static long getAvailableStorageBytes(Context context) {
        long availableBytes = -1;

        // 1. 优先使用外部存储（如果可用）
        if (isExternalStorageMounted()) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSize();
            // Same block arithmetic as getExternalAvailableBytes.
            availableBytes = statFs.getAvailableBlocks() * blockSize;
        } else {
            // 2. 回退到内部存储
            availableBytes = getDataAvailableBytes();
        }

        return availableBytes;
    }

}
