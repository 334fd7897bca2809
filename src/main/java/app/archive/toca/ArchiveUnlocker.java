/*
 * Drives the use step for a game archive: it shows confirm dialogs at each stage and prepares the
 * game's storage for an unzip. Before an unzip that does not need external storage, it deletes the
 * included files and directories while keeping excluded ones. When external storage is needed, it
 * deletes unwritten document nodes afterwards in onUnzipEnd. Every dialog goes through
 * showArchiveDialog, whose cancel button always finishes the task's activity. After a resumed
 * unzip, a JSON config file in the storage root records the output path and time.
 */
package app.archive.toca;

import android.content.Context;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.archive.config.ArchiveTask;
import app.archive.config.DirFilter;
import app.archive.use.ArchiveUseBaseHelper;
import archive.helper.action.ArchiveActionBaseHelper;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.storage2.DocumentNode;
import app.tk.archive.dialog.ConfirmDialog;
import app.tk.game.bridge.GameBridgeManager;
import app.tk.helper.FloatingWindowManager;
import app.util.ViewUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class ArchiveUnlocker extends ArchiveUseBaseHelper<DirFilter> {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ArchiveUnlocker sharedInstance;

    @Override
    public boolean supportsFastUnzip() {
        // Fast unzip is offered only while the floating window manager reports the game as
        // present.
        return FloatingWindowManager.getInstance().isTocaLifePresent();
    }

    @Override
    public void onStreamReady(ArchiveTask task) {
        //delete the included paths, keeping the excluded dirs and files
        if(!needsExternalStorage(task)){
            DirFilter df = task.dirFilter;
            // Substitution uses the real external storage path, not task.storageRoot. The deleted
            // paths are therefore always on primary external storage.
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            List<String> includeFiles = df.getIncludeFilesReplaced(task.isVsType(),sdcardPath, task.sdcardDir);
            List<String> includeDirs = df.getIncludeDirsReplaced(task.isVsType(),sdcardPath, task.sdcardDir);
            HashSet<String> excludeFiles = df.getExcludeFilesReplaced(task.isVsType(),sdcardPath, task.sdcardDir);
            HashSet<String> excludeDirs = df.getExcludeDirsReplaced(task.isVsType(),sdcardPath, task.sdcardDir);
            // Included directories are cleared first, then included single files, with the same
            // exclusions applied to both.
            for(String includeDir:includeDirs){
                File root = new File(includeDir);
                deleteRecursively(root, excludeDirs, excludeFiles);
            }
            for(String includeFile:includeFiles){
                File root = new File(includeFile);
                deleteRecursively(root, excludeDirs, excludeFiles);
            }
        }
    }

    @Override
    public void executeUse(final ArchiveTask task,final Runnable useCallback) {
        // For the vs type the game name is empty, so the first paragraph is formatted without it.
        String gameName = task.isVsType() ? "" : ArchiveActionBaseHelper.getFormattedString(R.string.playmods_tk_main_title);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_notice_game_is_open, gameName));
        ssb.append("\n\n");
        // start and end bracket only the second paragraph, so only that text gets the opaque blue
        // colour span.
        int start = ssb.length();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_notice_game_is_open_2));
        int end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);
        // Confirm runs useCallback. Cancel only finishes the activity, because no cancel runnable
        // is passed.
        showArchiveDialog(task,
                ssb, R.drawable.icon_tk_cancel, 0, R.drawable.icon_tk_sure, 0, useCallback, null);

    }

    @Override
    public void onUseStart(final ArchiveTask task,final Runnable useCallback) {
        Context context = task.context;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String gameName = ArchiveActionBaseHelper.getFormattedString(R.string.playmods_tk_main_title);
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_text_game_plugin_game_is_open, gameName));
        ssb.append("\n\n");
        int start = ssb.length();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_tk_dlg_archive_use_notice_2));
        int end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);
        showArchiveDialog(task,
                ssb,R.drawable.icon_tk_cancel,0,
                R.drawable.icon_tk_sure,0,
                new Runnable() {
                    @Override
                    public void run() {
                        // Outside the vs type, the game is launched by its package name before
                        // useCallback runs, so both happen from one confirm tap.
                        if(!task.isVsType()) {
                            GameBridgeManager.getInstance().openGameByPackage("com.tocaboca.tocalifeworld");
                        }
                        useCallback.run();
                    }
                }, null);
    }

    @Override
    public void runDirectly(final ArchiveTask task,final Runnable runnable) {
        // Both buttons end the activity here: confirm through its runnable, cancel through
        // showArchiveDialog.
        showArchiveDialog(task,
                ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_game_plugin_game_maybe_open, task.gameConfig.packageTitles),
                R.drawable.icon_tk_cancel, 0,
                R.drawable.icon_tk_maybe_goto_use, 0,
                new Runnable() {
                    @Override
                    public void run() {
                        task.finishActivity();
                    }
                }, null);
    }

    @Override
    public void onProgress(final ArchiveTask task,int res) {
        String gameName = ArchiveActionBaseHelper.getFormattedString(R.string.playmods_tk_main_title);
        // res is a string resource id formatted with the game name. No runnables are passed, so
        // either button just finishes the activity.
        showArchiveDialog(task, ArchiveActionBaseHelper.getFormattedString(
                res,gameName),R.drawable.icon_tk_cancel, 0,
                R.drawable.icon_tk_sure, 0, null, null);
    }

    @Override
    public void onArchiveMissing(final ArchiveTask task) {
        // The message is built in segments. The archive name, two notice pieces and the last
        // paragraph each get the blue span; every span covers just the text appended between its
        // start and end.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_1));
        int start = ssb.length();
        ssb.append(task.archiveBean.archiveName);
        int end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_2));
        ssb.append(" ");
        start = ssb.length();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_3));
        end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_4));
        ssb.append(" ");
        start = ssb.length();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_5));
        end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_notice_6));

        ssb.append("\n\n");
        start = ssb.length();
        ssb.append(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_notice_game_is_open_2));
        end = ssb.length();
        ViewUtils.setSpan(ssb, new ForegroundColorSpan(0xff0055FF), start, end);

        showArchiveDialog(task,ssb,R.drawable.icon_tk_cancel,0,
                R.drawable.icon_tk_sure,0,
                new Runnable() {
                    @Override
                    public void run() {
                        // Confirm starts the unzip setup through the base helper.
                        ArchiveUnlocker.this.setupUnzip(task);
                    }
                },null);
    }

    @Override
    public void onUseSuccess(final ArchiveTask task) {
        // The success dialog uses its own icons and backgrounds. Confirm starts the game; cancel
        // finishes the activity.
        showArchiveDialog(task,
                ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_use_success),
                R.drawable.icon_tk_wait,
                R.drawable.icon_vs_dlg_archive_tk_left,
                R.drawable.icon_tk_start_game,
                R.drawable.icon_tk_dlg_btn_right,
                new Runnable() {
                    @Override
                    public void run() {
                        ArchiveUnlocker.this.onGameStart(task);
                    }
                },null);
    }

    @Override
    public void onUseFail(final ArchiveTask task) {
        // On failure, both buttons close the activity.
        showArchiveDialog(task,
                ArchiveActionBaseHelper.getFormattedString(R.string.playmods_playmods_dlg_vs_archive_notice_version_low),
                R.drawable.icon_tk_cancel, 0,
                R.drawable.icon_tk_sure, 0, new Runnable() {
                    @Override
                    public void run() {
                        task.finishActivity();
                    }
                }, null);
    }

    @Override
    public void onUnzipEnd(final ArchiveTask task) {
        try{
            if(needsExternalStorage(task)){
                // Only file nodes that this unzip did not write are deleted. Directory nodes stay.
                for(DocumentNode node : task.downloadRecords.values()){
                    if(!node.directory&&!node.written){
                        node.document.delete();
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResumeUnzip(ArchiveTask task) {
        // The config file sits in the root of external storage. A missing or unparsable file falls
        // back to an empty object, so the write below still happens.
        File tk = new File(Environment.getExternalStorageDirectory(),"tk.config");
        JSONObject data = null;
        try{
            String text = readFileText(tk);
            data = new JSONObject(text);
        }catch (Exception e){
            //can't read tk config
            data = new JSONObject();
        }
        try{
            // Both key pairs get the same output path and a current timestamp. Other keys already
            // in the file are kept.
            data.put("jz", task.outputFile.getAbsolutePath());
            data.put("jzTime", System.currentTimeMillis());
            data.put("rw", task.outputFile.getAbsolutePath());
            data.put("rwTime", System.currentTimeMillis());
            // The stream truncates the file and writes the whole JSON text again.
            FileOutputStream fos = new FileOutputStream(tk);
            fos.write(data.toString().getBytes());
            fos.flush();
            fos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears a tree except for excluded entries. Excluded directories are matched by prefix and
     * excluded files by exact path. A missing file, or a directory that is empty or unreadable on
     * entry, is left alone.
     */
    public void deleteRecursively(File file, HashSet<String> dirs, HashSet<String> files) {
        if(!file.exists()){
            return;
        }
        String absolutePath = file.getAbsolutePath();
        for(String dir:dirs){
            if(absolutePath.startsWith(dir)){
                return;
            }
        }
        if(files.contains(absolutePath)){
            return;
        }
        if(file.isDirectory()){
            File[] listFiles = file.listFiles();
            if(listFiles==null){
                return;
            }
            if(listFiles.length==0){
                return;
            }
            for(File f:listFiles){
                deleteRecursively(f,dirs,files);
            }
            // The directory is listed again after its children were handled. It is deleted only if
            // nothing remains, so a directory holding an excluded entry survives.
            listFiles = file.listFiles();
            if(listFiles==null){
                // A null second listing is treated like an empty one, and the directory delete is
                // attempted anyway.
                file.delete();
                return;
            }
            if(listFiles.length==0){
                file.delete();
            }
        }else{
            file.delete();
        }
    }

    private ArchiveUnlocker() {
    }

    @Override
    public void onBytesLoaded(ArchiveTask task, byte[] bytes) {
        // In-place XOR, shared with the other helpers through KeyProvider.
        KeyProvider.getInstance().applyXor(bytes);
    }

    public static final ArchiveUnlocker getInstance() {
        if (sharedInstance == null) {
            synchronized (ArchiveUnlocker.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ArchiveUnlocker();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Builds a two-button confirm dialog and passes it to the base class's startDownload with the
     * task's context. Confirm runs onConfirm only when it is not null. Cancel runs onCancel if one
     * is given and then always finishes the activity.
     */
    public void showArchiveDialog(final ArchiveTask task,
                                   CharSequence content, int leftIcon, int leftBg, int rightIcon, int rightBg,
                                   final Runnable onConfirm, final Runnable onCancel){
        ConfirmDialog cd = new ConfirmDialog(task.context);
        cd.setMessageText(content);
        cd.setLeftIcon(leftIcon);
        cd.setLeftBackground(leftBg);
        cd.setRightIcon(rightIcon);
        cd.setRightBackground(rightBg);
        cd.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View target, BaseAlertDialog holder) {
                if(onConfirm!=null){
                    onConfirm.run();
                }
            }
        });
        cd.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View target, BaseAlertDialog holder) {
                if(onCancel!=null){
                    onCancel.run();
                }
                task.finishActivity();
            }
        });
        super.startDownload(task.context,cd);
    }

    public static String readFileText(File file) {
        // Each line is appended with a trailing newline, so "a\r\nb" comes back as "a\nb\n". Any
        // read error is printed and whatever was read so far is returned, possibly an empty
        // string.
        StringBuffer sb = new StringBuffer();
        try {
            //获取文件流
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
            //为了缓冲
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            br.close();
            isr.close();
            //释放
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void showNotInstalledNotice(ArchiveTask task) {
        // The game name is formatted into the not-installed notice. No runnables are passed, so
        // either button only closes the activity.
        showArchiveDialog(task,
                ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_notice_version_low2,
                        ArchiveActionBaseHelper.getFormattedString(R.string.playmods_tk_main_title)),
                R.drawable.icon_tk_cancel, 0, R.drawable.icon_tk_sure,
                0, null, null);
    }
}
