/*
 * String constants that name remote API calls: share lists (top, hot, new, search, download), a
 * user's archive list, set detail, adding and updating user archives, sharing, and feedback. Each
 * is a plain key, and nothing here builds a URL or sends a request.
 */
package api.endpoint;

public class ApiPaths {
    public static final String TOP_LIST = "v4.archiveShare.topList";
    public static final String HOT_LIST = "v4.archiveShare.hotList";
    public static final String NEW_LIST = "v4.archiveShare.newList";

    public static final String USER_ARCHIVE_LIST = "v3.archive.userArchiveList";
    public static final String DOWNLOAD_LIST = "v4.archiveShare.downloadList";

    public static final String SET_DETAIL = "v3.archive.setDetail";

    public static final String ADD_USER_ARCHIVE = "v3.archive.addUserArchive";
    public static final String UPDATE_USER_ARCHIVE = "v3.archive.updateUserArchive";
    public static final String DOWNLOAD_SHARE = "v4.archiveShare.downloadShare";
    /**
     * These two feedback keys are slash-separated paths, while every other key is a dotted name
     * that starts with v3 or v4.
     */
    public static final String FEEDBACK_TYPE = "space/questionFeedbackType";
    public static final String ADD_FEEDBACK = "space/addFeedback";
    public static final String SEARCH_LIST = "v4.archiveShare.searchList";
    public static final String ADD_AND_SHARE = "v4.archive.addAndShare";
    public static final String SHARE = "v4.archiveShare.share";
}
