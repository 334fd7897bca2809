/*
 * Describes one file inside an xapk archive to be placed on the device. Its archive name, install
 * location and install path come from JSON, and the matching zip entry is attached afterward.
 */
package app.bundle.xapk;

import com.alibaba.fastjson.annotation.JSONField;

import net.lingala.zip4j.model.FileHeader;

public class InstallFile {

    @JSONField(name = "file")
    public String fileName;
    @JSONField(name = "install_location")
    public String installLocation;
    @JSONField(name = "install_path")
    public String installPath;

    public FileHeader fileHeader;

    public InstallFile() {
    }

    /**
     * Returns this, so the zip entry can be chained right after construction.
     */
    public InstallFile setFileHeader(FileHeader fileHeader) {
        this.fileHeader = fileHeader;
        return this;
    }

    public InstallFile(String fileName, String installLocation, String installPath) {
        this.fileName = fileName;
        this.installLocation = installLocation;
        this.installPath = installPath;
    }
}
