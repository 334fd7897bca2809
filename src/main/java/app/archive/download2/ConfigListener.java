/*
 * Receives the outcome of ArchiveManager.fetchArchive for one unzip task and moves it to the main
 * thread, where ConfigReadyRunnable or ConfigFailRunnable calls back into the ArchiveHelper that
 * made the request.
 */
package app.archive.download2;

import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnVSArchiveMainBeanListener;

import app.clean.rule.CleanRule;
import app.clean.rule.FileRule;
import app.clean.rule.RuleBase;
import app.clean.rule.ScanRule;
import app.download.task.unzip.UnzipTask;
import app.download.task.model.GameInfo2;
import app.host.util.ThreadUtils;

public class ConfigListener implements OnVSArchiveMainBeanListener<RuleBase> {

    public final ArchiveHelper archiveHelper;

    public final UnzipTask task;

    public ConfigListener(ArchiveHelper archiveHelper, UnzipTask task) {
        this.archiveHelper = archiveHelper;
        this.task = task;
    }

    @Override
    public void checkFail() {
        ThreadUtils.runOnMainThread(new ConfigFailRunnable(this));
    }

    @Override
    public void checkSuccess(GameInfo2 config, RuleBase rule) {
        // Stores the config as unzipState and the rule in the task field that matches its type,
        // tested in the order ScanRule, FileRule, CleanRule. A rule of any other type leaves those
        // fields untouched, but the ready step still fires.
        task.unzipState = config;
        if (rule instanceof ScanRule) {
            task.unzipHelper = ((ScanRule) rule);
        } else if (rule instanceof FileRule) {
            task.unzipCallback = ((FileRule) rule);
        } else if (rule instanceof CleanRule) {
            task.unzipStep = ((CleanRule) rule);
        }
        ThreadUtils.runOnMainThread(new ConfigReadyRunnable(this));
    }

}
