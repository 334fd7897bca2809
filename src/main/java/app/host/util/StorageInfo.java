/*
 * Reports free and total bytes of the download-cache, data and external storage partitions through
 * StatFs, and turns byte counts into readable units. Each query multiplies a block count by the
 * block size. External queries return -1 when external storage is not mounted. getAvailableStorage
 * prefers external storage and falls back to the data partition.
 */
package app.host.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class StorageInfo {

    /**
     * 获取系统缓存区的可用大小
     * @return long
     */
    public static long getDownloadCacheAvailable() {
        File path = Environment.getDownloadCacheDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Both values are held as long before multiplying, so 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 without int overflow.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long available  = availableBlocks * blockSize;
        return available;
    }

    /**
     * 获取Data目录的可用空间大小。
     */
    public static long getDataFreeSpace() {
        // Computes the same available-bytes figure as getDataAvailableSpace.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blocSize = statFs.getBlockSize();
        long availaBlock = statFs.getAvailableBlocks();
        return availaBlock * blocSize;
    }

    /**
     * 判断SDCard是否存在
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取SDCard的剩余空间
     */
    public static long getExternalFreeSpace() {
        if(!isExternalStorageMounted()) {
            // -1 marks unmounted storage, which keeps it distinct from a mounted card with 0 bytes
            // free.
            return -1;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blocSize = statFs.getBlockSize();
        long availaBlock = statFs.getAvailableBlocks();
        return availaBlock * blocSize;
    }

    /**
     * 获取SDCard的总空间
     */
    public static long getExternalTotalSpace() {
        if(!isExternalStorageMounted()) {
            return -1;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blocSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        // The total counts every block, including those not available to apps, so it exceeds free
        // space even on an empty card.
        return totalBlocks * blocSize;
    }

    /**
     * 获得Data区剩余空间
     */
    public static long getDataAvailableSpace(){
        File path = Environment.getDataDirectory();

        StatFs statfs = new StatFs(path.getPath());
        long blocSize = statfs.getBlockSize();
        //获取可供程序使用的Block数量
        long blockAvailable = statfs.getAvailableBlocks();
        //block数目乘以一个block的容量，结果是Memory size；

        return blocSize * blockAvailable;
    }

    /**
     * 获得Data区总共容量
     */
    public static long getDataTotalSpace(){
        File path = Environment.getDataDirectory();

        StatFs statfs = new StatFs(path.getPath());
        long blocSize = statfs.getBlockSize();
        //获取所有Block数量
        long blockTotal = statfs.getBlockCount();
        //Return the total size of the file system, same as getAllBlocks() * getBlockSize().
        return blocSize * blockTotal;
    }

    /**
     * 判断SDCard上是否有足够的空间
     * @param pSize 所需大小
     */
    public static boolean hasEnoughExternalSpace(final long pSize) {
        long freeSize = getExternalFreeSpace();
        // The comparison is strict, so needing exactly the free amount gives false; -1 (unmounted)
        // or 0 free always gives false.
        return freeSize > 0 && pSize < freeSize;
    }

    /**
     * 文件大小格式化
     * @param size 字节Byte
     * @return SizeUnit
     */
    public static String formatFileSize(long size) {
        // Zero and negative sizes both format as "0", with no unit.
        if(size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // digitGroups is floor(log base 1024 of size). For example, 1536 gives 1.058, which rounds
        // down to 1, and 1536/1024 then formats as "1.50KB". Likewise 500 gives "500.00B". No
        // space separates the number from the unit.
        int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0));
        return new DecimalFormat("#,##0.00")
                .format(size / Math.pow(1024.0, digitGroups))
                + units[digitGroups];
    }

    /**
     * 获取可用存储空间
     *
     * @param context 上下文环境
     * @return 可用存储空间的大小，单位为字节
     */
    public static long getAvailableStorage(Context context) {
        // 判断外部存储是否挂载
        if (isExternalStorageMounted()) {
            // 获取外部存储的绝对路径
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // 获取外部存储的统计信息对象
            StatFs statFs = new StatFs(path);
            // 获取每个存储块的大小
            long blocSize = statFs.getBlockSize();
            // 获取可用的存储块数量
            long availaBlock = statFs.getAvailableBlocks();
            // 计算并返回可用存储空间的大小
            return availaBlock * blocSize;
        }
        // 如果外部存储未挂载，返回数据可用空间
        return getDataFreeSpace();
    }



}
