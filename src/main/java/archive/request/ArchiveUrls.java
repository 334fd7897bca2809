/*
 * Holds the relative request paths for the archive endpoints, and each request class in this
 * package returns one of them from getPath. Every path starts with archive/, and PRAISE and
 * SHARE_DOWNLOAD_STATUS both sit under SHARE. None has a leading slash.
 */
package archive.request;

public class ArchiveUrls {

    /**
     * 存档信息
     */
    public static final String ARCHIVE_INFO = "archive/getArchiveInfo";
    /**
     * 点赞
     */
    public static final String PRAISE = "archive/share/praise";
    /**
     * 分享存档
     */
    public static final String SHARE = "archive/share";
    /**
     * 我的存档
     */
    public static final String MY_ARCHIVE_LIST = "archive/getMyArchiveList";
    /**
     * 存档列表
     */
    public static final String ARCHIVE_LIST = "archive/getArchiveList";
    /**
     * 分享存档下载状态
     */
    public static final String SHARE_DOWNLOAD_STATUS = "archive/share/downloadStatus";
    /**
     * 保存存档
     */
    public static final String SAVE_ARCHIVE = "archive/saveArchive";
    /**
     * 搜索存档列表
     */
    public static final String SEARCH_ARCHIVE_LIST = "archive/searchArchiveList";

}
