/*
 * Records, per download URL, which CPU word sizes an archive carries native code for, and answers
 * whether this device can run it. loadFromFile opens the archive with zip4j and passes its entry
 * headers to computeCpuBit. computeCpuBit scans them on a cached executor thread, ORs flags into
 * reportInfo.cpuBit, stores the result in the singleton map under reportInfo.url, and then submits
 * the report. isSupported reads that map, so for a given name it returns null until that
 * background scan has run.
 */
package app.splits.install;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.ReportInfoBean;

import app.util.ExecutorManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class ApkFileInstaller {

    private static volatile ApkFileInstaller instance;

    /**
     * Keyed by reportInfo.url; written from the executor thread in computeCpuBit and read by
     * isSupported.
     */
    private HashMap<String, Integer> cpuBitMap = new HashMap<>();

    private ApkFileInstaller() {

    }

    public static ApkFileInstaller getInstance() {
        if (instance == null) {
            synchronized (ApkFileInstaller.class) {
                if (instance == null) {
                    instance = new ApkFileInstaller();
                }
            }
        }
        return instance;
    }

    private void putCpuBit(String fileName, int cpuBit) {
        if (TextUtils.isEmpty(fileName))
            return;
        cpuBitMap.put(fileName, cpuBit);
    }

    /**
     * Devices that are not 32-bit always get true. Otherwise null means unknown (empty name or no
     * recorded scan), and false comes only from a stored value of exactly 2, meaning only 64-bit
     * libraries were seen. For example, 3 (both kinds, or the no-match default) gives true.
     */
    public Boolean isSupported(String fileName) {
        if (!LibApplication.instance.is32BitDevice()) {
            return true;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        Integer cpuBit = cpuBitMap.get(fileName);
        if (cpuBit == null) {
            return null;
        }

        return cpuBit != 2;
    }

    public static void loadFromFile(File xapkFile, ReportInfoBean reportInfo) {
        if (reportInfo == null) {
            return;
        }

        try {
            if (!xapkFile.exists()) {
                return;
            }
            ZipFile zipFile = new ZipFile(xapkFile);
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            computeCpuBit(fileHeaders, reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void computeCpuBit(List<FileHeader> fileHeaders, ReportInfoBean reportInfo) {
        try {
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    if (reportInfo == null) {
                        return;
                    }
                    // Archives with fewer than two entries are skipped entirely, so no map entry
                    // is made and no report is submitted.
                    if (fileHeaders == null || fileHeaders.size() < 2) {
                        return;
                    }
                    // 2 marks 64-bit libraries, 1 marks 32-bit ones
                    for (FileHeader header : fileHeaders) {
                        String name = header.getFileName();
                        if (TextUtils.isEmpty(name))
                            continue;
                        if (name.startsWith("lib/arm64-v8a/") || name.contains("arm64_v8a.apk")) {
                            reportInfo.cpuBit |= 2;
                        } else if (name.startsWith("lib/armeabi") || name.contains("armeabi.apk") || name.contains("armeabi_v7a.apk")) {
                            reportInfo.cpuBit |= 1;
                        }
                    }
                    // Flags are ORed into the existing cpuBit, so any value the caller set is
                    // kept. If nothing matched, 0 becomes 3, and isSupported then treats the
                    // archive as runnable.
                    if (reportInfo.cpuBit == 0) {
                        reportInfo.cpuBit = 3;
                    }

                    ApkFileInstaller.getInstance().putCpuBit(reportInfo.url, reportInfo.cpuBit);

                    LibApplication.instance.submitReport(reportInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
