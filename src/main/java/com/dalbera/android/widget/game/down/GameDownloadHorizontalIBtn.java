/*
 * Provides a horizontal download button that shows one game's download, unpack and install state
 * as its label, and overlays a progress cover while work runs. Binding, through bindGameInfo or
 * setDownloadBean, stores downloadBean, registers this view with the download and install
 * trackers, and asks DownloadStatusTask to work out the current status. The many listener
 * callbacks first drop events for other tasks by URL, package or apk name. They then merge the
 * event into downloadBean, set the label and the selected state, and often request a fresh status.
 * A click goes from handleClick to onButtonClick, through an optional adult notice, to
 * startDownload, which may show a CPU notice before handing the bean to DownloadHelper.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;

import app.adult.AdultManager;
import app.ad.config.CooperateManager;
import app.analytics.AppInstallTracker;
import app.analytics.AnalyticsUtil;
import app.plugin.lifecycle.AppInstallListener;
import app.callback4.ContextActionHandler;
import app.callback4.DoneCallback;
import app.callback4.ItemClickListener;
import app.dialog.AdultNoticeDialog;
import app.dialog2.BaseAlertDialog;
import app.download.core.DownloadHelper;
import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.download2.XApkChecker;
import app.install.event.InstallEventDispatcher;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import app.splits.install.ApkFileInstaller;
import app.storage.dao.DownloadDao;
import app.ui.download.DownloadStatusTask;
import app.util.Dimens;
import app.util.DialogManager;
import app.util.FileUtils;
import app.util.ViewUtils;
import plugin.callback.InstallCallback;
import app.aop.download.DownloadIBtnBindCall;
import app.aspect.StatisticAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * Implements the download, install, unpack and status callbacks so one instance can sit in every
 * dispatcher at once; as a result, each callback has to check for itself that the event concerns
 * downloadBean.
 */
public class GameDownloadHorizontalIBtn extends AppCompatTextView implements DownloadListener,
        AppInstallListener, DownloadStatusTask.DownloadStatusCallback, app.download2.DownloadListener, InstallCallback, DoneCallback {

    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    /**
     * Replaced on every bind and updated in place by updateData from each matching download event;
     * isOtherTask reads its url, so it is given a fresh bean from the start.
     */
    public DownloadFileBean downloadBean;
    /**
     * 解压
     **/
    public boolean unpacking;
    /**
     * Written by onProgress and read by onDraw to size the unpack progress cover.
     */
    public long unpackTotal, unpackCurrent;
    /**
     * Starts true, is reset from the bean in setDownloadBean, and can be overwritten from
     * cachedOnly64Bit; when false, startDownload routes owner downloads through the CPU notice
     * first.
     */
    public boolean only64Bit;
    private ContextActionHandler downAction;
    /**
     * Chooses between the percentage text and the pause label in the start, progress and wait
     * setters, and turns the progress cover in onDraw on or off.
     */
    public boolean showProgress;
    /**
     * When set, paused and failed downloads show a continue label with the percentage and keep
     * drawing the progress cover; when clear, they show the plain continue label.
     */
    public boolean resumable;
    /**
     * Drawn over the background and clipped to the finished fraction of the width in drawProgress.
     */
    public Drawable coverDrawable;
    /**
     * Single text color used for the redraw inside the progress clip; normalTextColors is the
     * color list restored at the start of every onDraw.
     */
    public int normalTextColor;
    public String notice;
    public Drawable normalBackground;
    public ColorStateList normalTextColors;
    /**
     * Mode 3 uses a 5dp spacer in the play text and a continue label without a percentage; every
     * other value uses 8dp and the percentage.
     */
    public int playMode;
    /**
     * Receives startDownload(bean) after most events so the status is recomputed; it runs on the
     * handler and reports to the callback set in the constructor.
     */
    public DownloadStatusTask statusHelper;
    /**
     * Outer listener that each matching download event is forwarded to before this view updates
     * itself.
     */
    public DownloadListener downloadListener;
    /**
     * Outer listener told about matching install and uninstall events before the status refresh.
     */
    public AppInstallListener installListener;
    public String versionId;
    /**
     * reportClick logs an event only when this id, the key and the value are all non-empty.
     */
    public String clickEventId;
    public String clickEventKey;
    public String clickEventValue;
    public boolean showDetailInfo;
    /**
     * Switches the labels to the play or open text, makes onButtonClick run clickInstall, and is
     * copied into the bean and its ext just before the download starts.
     */
    public boolean install2Virtual;
    /**
     * Null means the 64-bit check has not yet given an answer; it stays null if ApkFileInstaller
     * returns null, so the check is tried again on the next owner download.
     */
    public Boolean cachedOnly64Bit;
    /**
     * Set only while applyTextColor runs; setTextColor would otherwise invalidate the view, and
     * onDraw calls applyTextColor, so each draw would schedule another.
     */
    private boolean updatingColor;
    /**
     * 检查更新
     **/
    public boolean needUpdate;
    /**
     * Filled from the needConfirm argument of setDownloadBean and copied into
     * downloadBean.isDownloadManager when the task starts.
     */
    public boolean useDownloadManager = false;

    public GameDownloadHorizontalIBtn(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        // Gives the callbacks a non-null bean before any bind, so their null checks pass until
        // bindGameInfo or setDownloadBean replaces it.
        downloadBean = new DownloadFileBean();
        only64Bit = true;
        cachedOnly64Bit = null;
        showProgress = false;
        resumable = false;
        coverDrawable = null;
        normalTextColor = 0;
        notice = "";
        normalBackground = null;
        normalTextColors = null;
        playMode = 0;
        statusHelper = null;
        downloadListener = null;
        installListener = null;
        versionId = "";
        clickEventId = "";
        clickEventKey = "";
        clickEventValue = "";
        install2Virtual = false;
        needUpdate = false;
        coverDrawable = this.getResources().getDrawable(R.drawable.drawable_selector_down_btn_cover);
        normalTextColor = this.getResources().getColor(R.color.color_common_white);
        setText(R.string.playmods_text_down);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Keeps the background from the layout so bindGameInfo can restore it after getPlayText
        // has swapped in the update background.
        normalBackground = getBackground();
        // set an initial color
        normalTextColors = getTextColors();
        setTextColor(normalTextColors);
        // The helper posts its work on the handler from BaseActivity for this context and reports
        // results back to this view.
        statusHelper = new DownloadStatusTask();
        statusHelper.setHandler(BaseActivity.getHandler(getContext()));
        statusHelper.setCallback(this);
    }

    /**
     * Adult games first show the adult notice through DialogManager. Confirming stores the
     * checkbox as the adult-mode choice, closes the dialog and starts the download. Both paths
     * pass warning = true, so the start always comes one second later.
     */
    private void showWarningThenDownload(DownloadFileBean downloadFileBean) {
        if (AdultManager.getInstance().isAdultGame(downloadFileBean.gameId)) {
            AdultNoticeDialog adultNoticeDialog = new AdultNoticeDialog(ViewUtils.unwrapContext(getContext()));
            adultNoticeDialog.setConfirmCallback(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog baseAlertDialog) {
                    if (adultNoticeDialog.isChecked()) AdultManager.getInstance().enableAdultMode();
                    else AdultManager.getInstance().disableAdultMode();
                    baseAlertDialog.dismiss();
                    startDownload(true);
                }
            });
            adultNoticeDialog.setCancelableFlag(false);
            DialogManager.getInstance().addDialog(ViewUtils.unwrapContext(getContext()), adultNoticeDialog);
        } else startDownload(true);
    }

    /**
     * With warning set, the work is posted with a 1000 ms delay, otherwise it runs at once. The
     * runnable reads downloadBean only when it runs, so if the button is rebound during the delay,
     * the newly bound bean is the one started.
     */
    private void startDownload(boolean warning) {
        Runnable run = () -> {
            if (downloadBean == null) {
                return;
            }
            boolean owner = downloadBean.isOwner();
            // Copies the current flag values into the bean only when the task really starts, which
            // may be after the CPU notice is confirmed.
            Runnable startTask = () -> {
                downloadBean.isDownloadManager = useDownloadManager;
                downloadBean.isInstall2Virtual = install2Virtual;
                downloadBean.ext.isInstall2Virtual = install2Virtual;
                DownloadHelper.getInstance().startDownloadTask(ViewUtils.unwrapContext(getContext()), downloadBean, downAction, this);
            };
            // The 64-bit check applies only to beans the user owns whose package is not the one
            // excluded by name; every other bean starts at once.
            if (!TextUtils.equals(downloadBean.pkgName, "net.pro.playmods") && owner) {
                // Asks ApkFileInstaller about the bean's url once per button; a non-null answer
                // replaces the only64Bit value taken from the bean.
                if (cachedOnly64Bit == null) {
                    cachedOnly64Bit = ApkFileInstaller.getInstance().isSupported(downloadBean.url);
                    if (cachedOnly64Bit != null) {
                        only64Bit = cachedOnly64Bit;
                    }
                }
                // Beans that are not 64-bit only are downloaded only after the CPU notice is
                // confirmed. In all other cases the download starts right away.
                if (!only64Bit) {
                    LibApplication.instance.showCpuNotSupportedNotice(getContext(), startTask);
                } else {
                    startTask.run();
                }
            } else {
                startTask.run();
            }
        };
        // Both the outer check and the one inside the runnable are needed, because the field can
        // be cleared in the time between them.
        if (downloadBean != null) {
            if (warning) {
                LibApplication.instance.postDelayed(run, 1000);
            } else {
                run.run();
            }
        }
    }

    /**
     * Tries getPackageName, then getRealPackageName, then downloadBean.pkgName. The first two
     * return null in this class, so here the result is the bean's pkgName, or null when no bean is
     * set.
     */
    private String getPkg() {
        String pkg;
        if (TextUtils.isEmpty((pkg = getPackageName()))) {
            pkg = getRealPackageName();
        }
        if (TextUtils.isEmpty(pkg) && downloadBean != null) {
            pkg = downloadBean.pkgName;
        }
        return pkg;
    }

    /**
     * With needUpdate set, builds the update label and also switches the background. Otherwise it
     * builds a play icon, a spacer and the open label. For example, playMode 3 gives a 5dp gap and
     * any other mode gives 8dp.
     */
    private SpannableStringBuilder getPlayText() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (needUpdate) {
            text.append(getResources().getString(R.string.playmods_text_update));
            setBackgroundResource(R.drawable.drawable_selector_down_btn);
        } else {
            Drawable dwRun = getResources().getDrawable(R.drawable.icon_btn_space_play);
            SpannableImageUtils.insertImage(text, dwRun);
            if (playMode == 3) {
                SpannableTextUtils.insertSpacer(text, Dimens.dp5);
            } else {
                SpannableTextUtils.insertSpacer(text, Dimens.dp8);
            }
            text.append(getResources().getString(R.string.playmods_260_btn_open));
        }
        return text;
    }

    private static JoinPoint.StaticPart clickInstallJoinPoint;
    private static Annotation clickInstallAnnotation;

    static {
        // Builds once, at class load, the static description of clickInstall that every call
        // passes to the statistic aspect.
        Factory factory = new Factory("GameDownloadHorizontalIBtn.java", GameDownloadHorizontalIBtn.class);
        clickInstallJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clickInstall", "com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn", "", "", "", "void"), 243);
    }

    /**
     * Goes through the statistic aspect, which logs the event and then runs emptyHook, the body.
     */
    @StatisticMethod(eventId = "Install", eventKey = "skinstall", eventValue = "安装至双开")
    private void clickInstall() {
        // A new join point is made on each call, with this button as both the current object and
        // the target.
        JoinPoint joinPoint = Factory.makeJP(clickInstallJoinPoint, this, this);
        try {
            Annotation annotation = clickInstallAnnotation;
            if (annotation == null) {
                // The StatisticMethod annotation is looked up by reflection on the first call and
                // then kept in the static field for later calls.
                annotation = GameDownloadHorizontalIBtn.class.getDeclaredMethod("clickInstall").getAnnotation(StatisticMethod.class);
                clickInstallAnnotation = annotation;
            }
            // Hands the aspect a closure holding this button and the join point, together with the
            // annotation that carries the event id, key and value.
            StatisticAspect.aspectOf().aroundStatistic(new DownloadIBtnBindCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), (StatisticMethod) annotation);
        } catch (Throwable e) {
            // Any throwable, checked ones included, is rethrown unchecked, so a failure here stops
            // onButtonClick before the download is started.
            throw new RuntimeException(e);
        }
    }

    public static void emptyHook(GameDownloadHorizontalIBtn btn, JoinPoint joinPoint) {
    }

    /**
     * Returns without drawing when total is 0 or negative. Otherwise it clamps curr to total and
     * clips the canvas to the finished width. For example, a width of 300, curr 250 and total 1000
     * give 300 * 250 / 1000 = 75 px, worked out in long arithmetic before the float conversion.
     */
    private void drawProgress(Canvas canvas, long curr, long total) {
        if (total <= 0) return;
        curr = curr > total ? total : curr;
        int height = getHeight();
        float right = getWidth() * curr / total;
        // From API 26 on, clipRect intersects with the current clip; older versions use REPLACE,
        // which sets the clip to exactly this rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(0, 0, right, height);
        } else {
            canvas.clipRect(0, 0, right, height, Region.Op.REPLACE);
        }
        coverDrawable.setState(getDrawableState());
        // The cover uses the background's state and bounds so it lines up with the button's shape
        // and pressed look.
        coverDrawable.setBounds(getBackground().getBounds());
        coverDrawable.draw(canvas);
        // Switches to the single color so the text that onDraw redraws inside the clip stands out
        // against the cover.
        applyTextColor(false);
    }

    /**
     * The percentage comes from the bean's current and total bytes; playMode 3 drops it and shows
     * only the continue label.
     */
    private void setTextPausedOrFailed(DownloadFileBean bean) {
        if (playMode == 3) {
            setText(getResources().getString(R.string.playmods_dlg_down_goon));
        } else {
            setText(getResources().getString(R.string.playmods_text_continue,
                    FileUtils.formatPercent(bean.currentBytes, bean.getTotalBytes())));
        }
    }

    private void setTextProgress(DownloadFileBean bean) {
        setText(FileUtils.formatPercent(bean.currentBytes, bean.getTotalBytes()));
    }

    public void bindGameInfoDefault(GameInfo game, boolean showProgress) {
        bindGameInfo(game, showProgress, 0);
    }

    /**
     * Sets the mode and version id, registers the listeners, makes sure the game has a download
     * bean, restores the layout background and then binds through setDownloadBean. In that last
     * call, needConfirm is false, so useDownloadManager is cleared.
     */
    public void bindGameInfo(GameInfo game, boolean showProgress, int mode) {
        playMode = mode;
        versionId = String.valueOf(game.getVersionInfo().id);
        registerListeners();
        // The bean is built lazily and stored back on the game, so later binds of the same
        // GameInfo reuse the same object.
        if (game.mDownloadFileBean == null) {
            game.mDownloadFileBean = DownloadFileBean.buildDownloadFileBean(game);
        }
        downloadBean = game.mDownloadFileBean;
        // Passing null still installs the DownloadClickListener wrapper through the override
        // below.
        setOnClickListener(null);
        // set an initial color
        setBackgroundDrawable(normalBackground);
        // The constructor already fills this from the layout colors, so the selector is used only
        // if that value was null.
        if (normalTextColors == null)
            normalTextColors = getResources().getColorStateList(R.color.color_selector_white_2_blue);
        setDownloadBean(downloadBean, showProgress, false);
    }

    public void setPlayOrInstallText() {
        if (install2Virtual) {
            setText(getPlayText());
        } else {
            setText(getResources().getString(R.string.playmods_text_install));
        }
    }

    public void setPlayOrUpdateText() {
        if (install2Virtual) {
            setText(getPlayText());
        } else {
            setText(getResources().getString(R.string.playmods_text_update));
        }
    }

    /**
     * Skips logging unless the id, key and value are all non-empty; setStatisticArgs does not set
     * the key, so it alone never makes a click get reported.
     */
    public void reportClick() {
        if (TextUtils.isEmpty(clickEventId) || TextUtils.isEmpty(clickEventKey) || TextUtils.isEmpty(clickEventValue))
            return;
        AnalyticsUtil.logEventWithValue(clickEventId, clickEventKey, clickEventValue);
    }

    @Override
    public void invalidate() {
        // Drops redraw requests made while applyTextColor changes the color, which breaks the loop
        // between onDraw and setTextColor.
        if (updatingColor) return;
        super.invalidate();
    }

    public void applyTextColor(boolean success) {
        updatingColor = true;
        if (success) {
            setTextColor(normalTextColors);
        } else {
            setTextColor(normalTextColor);
        }
        updatingColor = false;
    }

    /**
     * Shows the unpacking label only; the unpacking flag and the unpack figures are set later, in
     * onProgress.
     */
    @Override
    public void onStart(String pkg) {
        if (isOtherPackage(pkg)) return;
        setText(R.string.playmods_text_unpacking);
    }

    @Override
    public void onInstallStarted(String apkName, String xName, int versionCode) {
        // Accepts an exact match on either apkName or ext.realPackageName. Any match only restarts the
        // status refresh.
        if (downloadBean == null || (
                !TextUtils.equals(apkName, downloadBean.apkName) &&
                !(downloadBean.ext != null && TextUtils.equals(apkName, downloadBean.ext.realPackageName)))) return;
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public String getDownUrl() {
        // Returns an empty string instead of null when no bean is bound.
        return downloadBean != null ? downloadBean.url : "";
    }

    /**
     * Returns the plain download label unless resumable and showDetailInfo are both set.
     * Otherwise, in install2Virtual mode it returns the play text. In the other mode it builds an
     * optional icon (Google source, share, or watch-ad), the download label, and the size in 12dp
     * white when the total is above 1 byte; a size of 0 or 1 shows no size.
     */
    public CharSequence getInstallText() {
        if (!resumable || !showDetailInfo) {
            return getResources().getString(R.string.playmods_240_text_download);
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (downloadBean != null) {
            if (install2Virtual) {
                text = getPlayText();
            } else {
                if (downloadBean.isGoogleSource() && !downloadBean.isApkContent()) {
                    Drawable dwGoogle = getResources().getDrawable(R.drawable.icon_apk_from_google);
                    SpannableImageUtils.insertImage(text, dwGoogle);
                    SpannableTextUtils.insertSpacer(text, Dimens.dp8);
                } else if (downloadBean.isCooperateTypeNone() && !LibApplication.instance.isFirstLaunch() && !CooperateManager.getInstance().isCooperating(downloadBean.gameId)) {
                    if (downloadBean.shareFlag) {
                        Drawable dwShare = getResources().getDrawable(R.drawable.icon_game_detail_btn_share);
                        SpannableImageUtils.insertImage(text, dwShare);
                        SpannableTextUtils.insertSpacer(text, Dimens.dp8);
                    } else {
                        // The ad icon appears only when AudienceApp reports that the download
                        // needs one and the bean is owned or not in a cooperation.
                        boolean need = AudienceApp.instance.checkDownload(downloadBean);
                        need &= downloadBean.isOwner() || !CooperateManager.getInstance().isCooperating(downloadBean.gameId);
                        if (need) {
                            Drawable dwAd = getResources().getDrawable(R.drawable.icon_game_detail_down_need_watch_ad);
                            SpannableImageUtils.insertImage(text, dwAd);
                            SpannableTextUtils.insertSpacer(text, Dimens.dp8);
                        }
                    }
                }
                text.append(getResources().getString(R.string.playmods_240_text_download));
                long size = downloadBean.getTotalBytes();
                if (size > 1) {
                    SpannableTextUtils.insertSpacer(text, Dimens.dp4);
                    String szSize = FileUtils.formatSize(size);
                    // The span makes the size white and also sets its text size to 12dp, so the
                    // size can differ in size from the label.
                    ViewUtils.appendSpan(text, new ForegroundColorSpan(0xFFFFFFFF) {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(Dimens.dp12);
                        }
                    }, szSize);
                }
            }
            return text;
        }
        // Reached when the detail mode is on but no bean is bound.
        return getResources().getString(R.string.playmods_240_text_download);
    }

    /**
     * For an installed package, compares the bean's versionCode with the installed one. For
     * example, 12 against 10 gives the update label, unselected; 10 against 10 gives the open
     * label, selected; a lower bean version, and any package not installed, fall back to
     * getInstallText.
     */
    public CharSequence getInstallTextNew() {
        if (install2Virtual) {
            return getInstallText();
        }
        if (isInstalled()) {
            // isInstalled has just checked that this PackageInfo is not null.
            PackageInfo info = LibApplication.instance.getPackageInfo(downloadBean.getRealPackageName());
            if (downloadBean.versionCode > info.versionCode) {
                setSelected(false);
                return getResources().getString(R.string.playmods_text_update);
            } else if (downloadBean.versionCode == info.versionCode) {
                setSelected(true);
                return getResources().getString(R.string.playmods_text_open);
            } else return getInstallText();
        } else return getInstallText();
    }

    /**
     * An explicit listener runs first (the detail page's hides its banner), then the download
     * action; the click is reported. While unpacking, the download action does nothing.
     */
    public void handleClick(OnClickListener click) {
        if (click != null) {
            click.onClick(this);
        }
        if (downloadBean != null && !unpacking) {
            downloadBean.notice = notice;
            // The false argument makes startDownload run at once rather than after the one-second
            // delay.
            onButtonClick(false);
        }
        reportClick();
    }

    /**
     * In install2Virtual mode, clickInstall runs first, then the download path still follows. When
     * the bean's adult value is 2 and the label currently shows the download or open text, the
     * adult notice comes first, so changing those label strings changes this choice.
     */
    public void onButtonClick(boolean show) {
        if (downloadBean == null)
            return;
        if (install2Virtual) {
            clickInstall();
        }
        boolean showsDownloadLabel = getText().toString().contains(LibApplication.instance.getString(R.string.playmods_240_text_download));
        boolean showsOpenLabel = getText().toString().contains(LibApplication.instance.getString(R.string.playmods_260_btn_open));
        if (downloadBean.adult == 2 && (showsDownloadLabel || showsOpenLabel)) {
            showWarningThenDownload(downloadBean);
        } else {
            // The show argument becomes startDownload's warning flag: true delays the start by one
            // second.
            startDownload(show);
            // This one statistics value also posts a ModUpdateEvent when it triggers a download.
            if (TextUtils.equals(clickEventValue, "Mods_模组详情按钮点击")) {
                LibApplication.instance.postModUpdateEvent();
            }
        }
    }

    /**
     * Uses the same apk-name match as onInstallStarted; a matching event only restarts the status
     * refresh.
     */
    @Override
    public void onInstallProgress(String apkName, int progress) {
        if (downloadBean == null || (
                !TextUtils.equals(apkName, downloadBean.apkName) &&
                        !(downloadBean.ext != null && TextUtils.equals(apkName, downloadBean.ext.realPackageName)))) return;
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public void installApp(String apkName) {
        if (isOtherApk(apkName)) return;
        if (installListener != null) installListener.installApp(apkName);
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public void onEnd(String pkg) {
        if (isOtherPackage(pkg)) return;
        unpacking = false;
        setPlayOrInstallText();
        invalidate();
    }

    @Override
    public void onInstallFinished(String apkName, int versionCode) {
        if (downloadBean == null || (
                !TextUtils.equals(apkName, downloadBean.apkName) &&
                        !(downloadBean.ext != null && TextUtils.equals(apkName, downloadBean.ext.realPackageName)))) return;
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public void onError(String pkg, String path, Exception why) {
        if (isOtherPackage(pkg)) return;
        LibApplication.instance.handleException(getContext(), why);
        unpacking = false;
        setText(R.string.playmods_text_retry);
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        app.download2.DownloadManager.getInstance().add(this);
        XApkChecker.getInstance().add(this);
        InstallEventDispatcher.getInstance().add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        app.download2.DownloadManager.getInstance().remove(this);
        XApkChecker.getInstance().remove(this);
        InstallEventDispatcher.getInstance().remove(this);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean canceled) {
        if (isOtherTask(canceled)) return;
        if (downloadListener != null) downloadListener.onDownloadCanceled(canceled);
        downloadBean.updateData(canceled);
        // After a cancel, the status is forced back to idle, so onDraw stops drawing progress.
        downloadBean.status = DownloadFileBean.TYPE_DOWN_IDE;
        setSelected(false);
        setDownloadCanceled(canceled);
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public void onDownloadEnd(DownloadFileBean done) {
        if (isOtherTask(done)) return;
        if (downloadListener != null) downloadListener.onDownloadEnd(done);
        downloadBean.updateData(done);
        setSelected(false);
        setDownloadEnd(done);
        statusHelper.startDownload(downloadBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean failed) {
        if (isOtherTask(failed)) return;
        if (downloadListener != null) downloadListener.onDownloadFailed(failed);
        downloadBean.updateData(failed);
        setSelected(true);
        setDownloadFailed(failed);
    }

    @Override
    public void onDownloadIde(DownloadFileBean ide) {
        if (isOtherTask(ide)) return;
        if (downloadListener != null) downloadListener.onDownloadIde(ide);
        setSelected(false);
        downloadBean.updateData(ide);
        setDownloadIde(ide);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean open) {
        if (isOtherTask(open)) return;
        if (downloadListener != null) downloadListener.onDownloadOpen(open);
        downloadBean.updateData(open);
        setOpenOrPlayText(open);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean pause) {
        if (isOtherTask(pause)) return;
        if (downloadListener != null) downloadListener.onDownloadPaused(pause);
        downloadBean.updateData(pause);
        setSelected(true);
        setDownloadPaused(pause);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean progress) {
        if (isOtherTask(progress)) return;
        if (downloadListener != null) downloadListener.onDownloadProgress(progress);
        downloadBean.updateData(progress);
        setSelected(true);
        setDownloadProgress(progress);
    }

    @Override
    public void onDownloadStart(DownloadFileBean start) {
        if (isOtherTask(start)) return;
        if (downloadListener != null) downloadListener.onDownloadStart(start);
        downloadBean.updateData(start);
        setSelected(true);
        setDownloadStart(start);
    }

    @Override
    public void onDownloadWait(DownloadFileBean wait) {
        if (isOtherTask(wait)) return;
        if (downloadListener != null) downloadListener.onDownloadWait(wait);
        downloadBean.updateData(wait);
        setSelected(true);
        setDownloadWait(wait);
    }

    /**
     * Draws the text with the full color list first. When a progress cover is due, it clips, draws
     * the cover, switches to the single color and draws the text again inside the clip. save and
     * restore keep the clip from affecting later drawing, and the next frame resets the colors.
     * For example, a download at 40% shows the cover and the alternate text color over the left
     * 40%.
     */
    @Override
    public void onDraw(Canvas canvas) {
        applyTextColor(true);
        super.onDraw(canvas);
        canvas.save();
        if (showProgress) {
            if (unpacking) {
                drawProgress(canvas, unpackCurrent, unpackTotal);
                super.onDraw(canvas);
            } else {
                // Only the bound bean's status counts, and no progress is drawn while unpacking.
                int status = downloadBean.status;
                // Progress is shown while running or waiting, and when paused or failed only when
                // resumable is set. && binds tighter than ||, so resumable only affects the paused
                // and failed cases.
                if (status == DownloadFileBean.TYPE_DOWN_RUNNING || status == DownloadFileBean.TYPE_DOWN_WAIT
                        || (status == DownloadFileBean.TYPE_DOWN_PAUSE || status == DownloadFileBean.TYPE_DOWN_FAIL) && resumable) {
                    drawProgress(canvas, downloadBean.currentBytes, downloadBean.getTotalBytes());
                    super.onDraw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * A package counts as installed only when PackageInfo exists and its versionCode is positive.
     */
    public boolean isInstalled() {
        PackageInfo info = LibApplication.instance.getPackageInfo(downloadBean.getRealPackageName());
        return info != null && info.versionCode > 0;
    }

    /**
     * Compares download URLs ignoring case; the bound bean's url has to be non-null.
     */
    public boolean isOtherTask(DownloadFileBean bean) {
        return !downloadBean.url.equalsIgnoreCase(bean.url);
    }

    /**
     * When this button has no package name, every package counts as foreign, so unpack events are
     * ignored.
     */
    public boolean isOtherPackage(String pkg) {
        String mine;
        if (TextUtils.isEmpty((mine = getPkg()))) return true;
        return !mine.equalsIgnoreCase(pkg);
    }

    public void setDownloadCanceled(DownloadFileBean canceled) {
        setText(R.string.playmods_text_down);
    }

    public void setDownloadEnd(DownloadFileBean done) {
        setPlayOrInstallText();
    }

    /**
     * Mirrors setDownloadPaused: resumable shows the continue label with a percentage, otherwise
     * the plain continue label.
     */
    public void setDownloadFailed(DownloadFileBean failed) {
        if (resumable) {
            setTextPausedOrFailed(failed);
        } else {
            setText(R.string.playmods_text_goon);
        }
    }

    /**
     * Only the idle, success, open and update statuses change the text. Any other value leaves the
     * current text as it is.
     */
    public void setDownloadIde(DownloadFileBean ide) {
        switch (ide.status) {
            case DownloadFileBean.TYPE_DOWN_IDE:
                setText(getInstallTextNew());
                break;
            case DownloadFileBean.TYPE_DOWN_SUCCESS:
                setOpenOrPlayText(ide);
                break;
            case DownloadFileBean.TYPE_DOWN_UPDATE:
                // For the one package excluded by name, the install or play label replaces the
                // update label straight away.
                setPlayOrUpdateText();
                if("net.pro.playmods".equals(ide.pkgName)){
                    setPlayOrInstallText();
                }
                break;
            case DownloadFileBean.TYPE_DOWN_OPEN:
                setDownloadOpen(ide);
                break;
            default:
                break;
        }
    }

    public void setDownloadOpen(DownloadFileBean opened) {
        setText(R.string.playmods_text_open);
    }

    public void setDownloadPaused(DownloadFileBean pause) {
        if (resumable) {
            setTextPausedOrFailed(pause);
        } else {
            setText(R.string.playmods_text_goon);
        }
    }

    /**
     * showProgress selects the percentage text; without it the pause label is shown. The start and
     * wait setters below follow the same rule.
     */
    public void setDownloadProgress(DownloadFileBean progress) {
        if (showProgress) {
            setTextProgress(progress);
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    public void setDownloadStart(DownloadFileBean start) {
        if (showProgress) {
            setTextProgress(start);
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    public void setDownloadWait(DownloadFileBean progress) {
        if (showProgress) {
            setTextProgress(progress);
        } else {
            setText(R.string.playmods_text_pause);
        }
    }

    /**
     * Binds with mode 0 and no progress display.
     */
    public void setGameInfoBean(GameInfo game) {
        bindGameInfoDefault(game, false);
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Any listener, null included, is wrapped in a DownloadClickListener, so the button always
     * keeps its download click handling and the given listener sits inside it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(new DownloadClickListener(this, l));
    }

    public void setOnDownAction(ContextActionHandler action) {
        downAction = action;
    }

    /**
     * In install2Virtual mode it shows the install or play text. For an installed package, a newer
     * bean version, such as 7 over 5, gives the update text; any other version gives the open
     * text, selected. With no install, a stored download record matching both package names gives
     * the install text, no record also gives it, and a mismatch gives the download label.
     */
    public void setOpenOrPlayText(DownloadFileBean open) {
        if (install2Virtual) {
            setSelected(false);
            setPlayOrInstallText();
        } else {
            PackageInfo info = LibApplication.instance.getPackageInfo(open.getRealPackageName());
            if (info != null && info.versionCode > 0) {
                if (open.versionCode > info.versionCode) {
                    setSelected(false);
                    setPlayOrUpdateText();
                } else {
                    setSelected(true);
                    setDownloadOpen(open);
                }
            } else {
                DownloadFileBean stored = DownloadDao.getByPackage(LibApplication.instance, open.pkgName);
                setSelected(false);
                if (stored == null) {
                    setPlayOrInstallText();
                } else {
                    // Here stored.ext, downloadBean and downloadBean.ext must not be null.
                    if (TextUtils.equals(stored.pkgName, downloadBean.pkgName) && TextUtils.equals(stored.ext.realPackageName, downloadBean.ext.realPackageName)) {
                        setPlayOrInstallText();
                    } else {
                        setText(getResources().getString(R.string.playmods_240_text_download));
                    }
                }
            }
        }
    }

    public void setShowDetailInfo(boolean showDetailInfo) {
        this.showDetailInfo = showDetailInfo;
    }

    /**
     * An install event belongs to this button only if the apk name matches ext.realPackageName, ignoring
     * case. Any null counts as foreign.
     */
    public boolean isOtherApk(String apkName) {
        return downloadBean == null || downloadBean.ext == null || apkName == null ||
                !apkName.equalsIgnoreCase(downloadBean.ext.realPackageName);
    }

    /**
     * Registers under the bean held at call time; bindGameInfo calls this before it replaces
     * downloadBean.
     */
    public void registerListeners() {
        AppInstallTracker.getInstance().addForKey(downloadBean, this);
        DownloadManager.getInstance().registerListener(downloadBean, this);
    }

    @Override
    public void uninstallApp(String apkName) {
        if (isOtherApk(apkName)) return;
        if (installListener != null) installListener.uninstallApp(apkName);
        statusHelper.startDownload(downloadBean);
    }

    /**
     * Leaves clickEventKey unchanged, so reportClick only logs if the key was set earlier through
     * setStatisticArgsAll.
     */
    public void setStatisticArgs(String clickEventId, String clickEventValue) {
        this.clickEventId = clickEventId;
        this.clickEventValue = clickEventValue;
    }

    public void setStatisticArgsAll(String clickEventId, String clickEventKey, String clickEventValue) {
        this.clickEventId = clickEventId;
        this.clickEventKey = clickEventKey;
        this.clickEventValue = clickEventValue;
    }

    /**
     * Marks this package as unpacking and stores the figures that onDraw turns into the cover
     * width. While the flag is set, handleClick skips the download action.
     */
    @Override
    public void onProgress(String pkg, long curr, long total) {
        if (isOtherPackage(pkg)) return;
        unpacking = true;
        unpackTotal = total;
        unpackCurrent = curr;
        setText(R.string.playmods_text_unpacking);
        setSelected(true);
        invalidate();
    }

    /**
     * needConfirm sets useDownloadManager. The bean's own 64-bit flag resets only64Bit, and a
     * status refresh fills in the label. The click wrapper is reinstalled, and this view is
     * registered with the install tracker by real package name and with the download manager by
     * url for the current activity.
     */
    public void setDownloadBean(DownloadFileBean bean, boolean showProgress, boolean needConfirm) {
        this.useDownloadManager = needConfirm;
        downloadBean = bean;
        this.only64Bit = bean.supportOnly64Bit();
        this.showProgress = showProgress;
        statusHelper.startDownload(bean);
        setOnClickListener(null);
        AppInstallTracker.getInstance().registerForActivity(ViewUtils.unwrapContext(getContext()), bean.getRealPackageName(), this);
        DownloadManager.getInstance().registerForActivity(ViewUtils.unwrapContext(getContext()), bean.url, this);
    }

    @Override
    public void onDone() {
    }

    /**
     * Returns null here, so getPkg and isOtherPackage fall back to the bean's pkgName.
     */
    public String getPackageName() {
        return null;
    }

    public String getRealPackageName() {
        return null;
    }
}
