/*
 * Receives the result of ArchiveConfigCache.loadConfigForKey for one task and one helper. On
 * success it stores the GameConfig and the parser on the task and then posts
 * helper.onDownloadSuccess; on failure it posts helper.onConfigFailed.
 */
package archive.helper.action;

import archive.callback.DownloadCallback;

import app.archive.config.ArchiveParser;
import app.archive.config.ArchiveTask;
import app.archive.config.DirFilter;
import app.archive.config.FileRules;
import app.archive.config.PathConfig;
import app.game.config.GameConfig;

public class ArchiveActionCallback implements DownloadCallback {

    public final ArchiveActionBaseHelper helper;
    public final ArchiveTask task;

    public ArchiveActionCallback( ArchiveActionBaseHelper archiveActionBaseHelper, ArchiveTask task ) {
        this.helper = archiveActionBaseHelper;
        this.task = task;
    }

    @Override
    public void onDownloaded( final GameConfig config, final ArchiveParser parser ) {
        task.gameConfig = config;
        // At most one of fileRules, dirFilter or pathConfig is set, chosen by the parser's runtime
        // type; a parser of any other type leaves all three untouched.
        if( parser instanceof FileRules ) {
            task.fileRules = (FileRules)parser;
        }else if( parser instanceof DirFilter ) {
            task.dirFilter = (DirFilter)parser;
        }else if( parser instanceof PathConfig ) {
            task.pathConfig = (PathConfig) parser;
        }

        // The task fields are assigned before posting, so onDownloadSuccess finds them filled.
        helper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                helper.onDownloadSuccess(task);
            }
        });
    }

    @Override
    public void checkFail() {
        helper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                helper.onConfigFailed(task);
            }
        });
    }
}
