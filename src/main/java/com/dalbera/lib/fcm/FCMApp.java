/*
 * Sets up Firebase Cloud Messaging for the app: init attaches the host Application as base
 * context, initializes Firebase, starts push-token retrieval and subscribes to a language topic
 * and a country topic. A stored token is used when present; otherwise Firebase is asked on an
 * executor thread, retrying five minutes after each failure and calling the empty @StatisticMethod
 * methods on success and failure. applyLanguage and applyCountry skip empty or unchanged values,
 * and a change unsubscribes the previous topic, when one is known, before subscribing the new one.
 * Notification bundles become one pending MsgItemBean, acted on at the next handleMessageBundle
 * call from a context other than WelcomeActivity.
 */
package com.dalbera.lib.fcm;

import app.dialog2.NoticeDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.WelcomeActivity;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;

import app.msg.db.OfficialMessageDao;
import app.msg.request.FcmTokenRequest;
import app.msg.request.MessageReadRequest;
import app.analytics.SettingConfigHelper;
import app.util.ExecutorManager;
import app.util.Logger2;

/**
 * Extends Application to act as a Context: init hands it the host Application through
 * attachBaseContext, while instances are made with new in getInstance and init.
 */
public class FCMApp extends Application {
    /**
     * volatile so the unlocked null check in getInstance sees a fully built instance; init may
     * swap it for a fresh one.
     */
    private static volatile FCMApp instance;

    private static final String logTag = FCMApp.class.getSimpleName();

    /**
     * Starts empty and is only overwritten with a non-empty value by applyLanguage, so it cannot
     * be cleared; country follows the same rule through applyCountry.
     */
    private String language = "";    //记录当前的语言
    private String country = "";     //当前订阅的国家码

    private String currentCountry;    //当前订阅的国家Topic
    /**
     * Kept only in memory, so on a new instance it is null and resubscribeLanguageTopic has no
     * previous language topic to unsubscribe.
     */
    private String currentTopic;     //当前订阅Topic

    /**
     * Becomes true on the first failed token fetch, so the three failure statistics are sent once
     * per instance; nothing resets it.
     */
    private boolean failureReported;
    /**
     * Holds what getPushToken returned at the latest fetchTokenAfterDelay call; a token fetched
     * from Firebase is not written here.
     */
    private String cachedToken;
    private MsgItemBean pendingMsg;   //待处理FCM消息

    /*region delegation*/

    private void replacePendingMsg(Context context,MsgItemBean msg) {
        // From a WelcomeActivity the stored message is only replaced, not handled, so a message
        // already pending there is dropped if another arrives first. From any other context the
        // previously pending message is handled before msg takes its place.
        if (!(context instanceof WelcomeActivity)) {
            if (this.pendingMsg != null) {
                String msgId = this.pendingMsg.msgId;
                LibApplication.instance.cancelNotification(msgId);
                // Official messages are recorded by id in OfficialMessageDao; every other type is
                // marked read through MessageReadRequest with its type and id.
                if (!"official".equals(this.pendingMsg.msgType)) {
                    MessageReadRequest.markRead(this.pendingMsg.msgType, msgId);
                }
                else {
                    OfficialMessageDao.insert(msgId);
                }
                // checkAndGoto receives the old pendingMsg, which stays set until the assignment
                // below replaces it with msg.
                AdBean.checkAndGoto(context, this.pendingMsg, false);
            }
        }
        this.pendingMsg = msg;
    }

    public void resubscribeLanguageTopic() {
        if (!TextUtils.isEmpty(currentTopic)) {
            final Task<Void> unTask = FirebaseMessaging.getInstance().unsubscribeFromTopic(currentTopic);
            Logger2.infoChunked(logTag, "unsubscribeFromTopic", "curTopic", currentTopic);
            unTask.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    Logger2.infoChunked(logTag, "unsubscribeFromTopic", "onSuccess", o, unTask.isSuccessful());
                }
            });
            unTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger2.infoChunked(logTag, "unsubscribeFromTopic", "onFailure", e.getMessage());
                }
            });
        }
        // currentTopic moves to the new topic before the subscribe task completes, so it names the
        // new topic even if subscribing fails; an unchanged language unsubscribes and resubscribes
        // the same topic.
        currentTopic = buildLanguageTopic(language);
        Logger2.infoChunked(logTag, "subscribeToTopic", "curTopic", currentTopic);
        final Task<Void> subTask = FirebaseMessaging.getInstance().subscribeToTopic(currentTopic);
        subTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                Logger2.infoChunked(logTag, "subscribeToTopic", "onSuccess", o, subTask.isSuccessful());
            }
        });
        subTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger2.infoChunked(logTag, "subscribeToTopic", "onFailure", e.getMessage());
            }
        });
    }

    private void resubscribeCountryTopic() {
        // Unlike the language topic, the previous country comes from the saved lastCountryCode, so
        // it survives restarts.
        String lastCountryCode = SettingConfigHelper.getInstance().getLastCountryCode();
        // For example, saved US with country DE unsubscribes the country_US topic, while saved DE
        // with country DE skips the unsubscribe.
        if (!TextUtils.isEmpty(lastCountryCode) && !TextUtils.equals(country,lastCountryCode)){
            String cancelCountryCode = buildCountryTopic(lastCountryCode);
            final Task<Void> unTask = FirebaseMessaging.getInstance().unsubscribeFromTopic(cancelCountryCode);
            Log.i(logTag, "unsubscribeFromTopicCountry: cancelCountryCode="+cancelCountryCode);
            unTask.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    Logger2.infoChunked(logTag, "unsubscribeFromTopicCountry", "onSuccess", o, unTask.isSuccessful());
                }
            });
            unTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger2.infoChunked(logTag, "unsubscribeFromTopicCountry", "onFailure", e.getMessage());
                }
            });
        }

        currentCountry = buildCountryTopic(country);
        Log.i(logTag, "subscribeToTopic: curCountry="+currentCountry);
        final Task<Void> subTask = FirebaseMessaging.getInstance().subscribeToTopic(currentCountry);
        subTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                Logger2.infoChunked(logTag, "subscribeToTopicCountry", "onSuccess", o, subTask.isSuccessful());
                // The saved code changes only after a successful subscribe, so after a failure the
                // old code stays saved and is unsubscribed again on the next change.
                SettingConfigHelper.getInstance().setLastCountryCode(country);
            }
        });
        subTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger2.infoChunked(logTag, "subscribeToTopicCountry", "onFailure", e.getMessage());
            }
        });

    }

    private String buildLanguageTopic(String lang) {
        // The topic carries the msg env as a prefix; for example msg env "debug_" and lang
        // "en" give "debug_example.appservice_language_en".
        return String.format("%sexample.appservice_language_%s", LibApplication.instance.getMsgEnv(), lang);
    }

    /**
     * Uses the same prefix and format as buildLanguageTopic with country_ in place of language_;
     * msg env debug_ and c DE give debug_example.appservice_country_DE.
     */
    private String buildCountryTopic(String c){
        return String.format("%sexample.appservice_country_%s", LibApplication.instance.getMsgEnv(), c);
    }

    /*endregion*/

    public String getCachedToken() {
        return cachedToken;
    }

    /**
     * Both setters are static synchronized on FCMApp.class, the lock init and the creation block
     * in getInstance also use, so none of them interleave.
     */
    public static synchronized void setLanguage(String language) {
        getInstance().applyLanguage(language);
    }

    public static synchronized void setCountry(String country) {
        getInstance().applyCountry(country);
    }

    private void applyLanguage(String language) {
        // Empty input is ignored, and an equal value returns early, so Firebase is called only on
        // a real change; en followed by en subscribes once.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        if (!TextUtils.isEmpty(this.language) && this.language.equals(language)) {
            return;
        }
        this.language = language;
        resubscribeLanguageTopic();
    }

    private void applyCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // A changed country triggers resubscribeCountryTopic, which compares against the saved
        // code rather than this field.
        if (TextUtils.equals(this.country, country)) {
            return;
        }
        this.country = country;
        resubscribeCountryTopic();
    }

    public static final FCMApp getInstance() {
        if (instance == null) {	//避免重复请求同步锁
            synchronized (FCMApp.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new FCMApp();
                }
            }
        }
        return instance;
    }

    public static synchronized FCMApp init(Application app, String language, String country) {
        // A base context is attached only once: another Application (each Robolectric test makes
        // one) gets a new instance, else the rest of the app's init after this call never runs.
        if (getInstance().getBaseContext() != null) {
            // The replacement starts with empty language and country and a null currentTopic, so
            // the calls below resubscribe both topics without unsubscribing the old instance's
            // language topic.
            instance = new FCMApp();
        }
        // Order matters: FirebaseApp.initializeApp in onCreate needs this base context, and
        // FirebaseMessaging.getInstance in the topic calls needs the FirebaseApp that onCreate
        // initializes.
        getInstance().attachBaseContext(app);
        getInstance().onCreate();
        getInstance().applyLanguage(language);
        getInstance().applyCountry(country);
        return getInstance();
    }

    public void handleMessageBundle(Context context, Bundle bundle) {
        // bundle must not be null, since getString is called on it directly; a bundle without
        // msgType stores null, which flushes any pending message for a non-Welcome caller.
        String msgType = bundle.getString("msgType");
        if (TextUtils.isEmpty(msgType)) {
            replacePendingMsg(context,null);
            return;
        }
        // Copies five bundle keys into the message, renaming objType to type and title to name; a
        // missing key leaves its field null.
        MsgItemBean msg = new MsgItemBean();
        msg.type = bundle.getString("objType");		//消息类型
        msg.objId = bundle.getString("objId");		//生效对象ID
        msg.objValue = bundle.getString("objValue"); //生效对象目标值
        msg.name = bundle.getString("title");			//消息标题
        msg.msgId = bundle.getString("msgId");			//消息ID
        msg.msgType = msgType;		//消息大类型
        replacePendingMsg(context,msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        fetchTokenAfterDelay(0);
    }

    public String getCurrentTopic() {
        return currentTopic;
    }

    /**
     * Runs once from onCreate and again after each failure; every retry re-reads the stored token
     * first, so a token saved in the meantime ends the retries.
     */
    private void fetchTokenAfterDelay(long delay) {
        // A non-empty stored push token is used as the token and no Firebase request is made.
        cachedToken = LibApplication.instance.getPushToken();
        if (!TextUtils.isEmpty(cachedToken)) {
            FcmTokenRequest.getInstance().setToken(cachedToken);
            return;
        }
        // The sleep and the Firebase request run on a cached executor thread, so a five-minute
        // retry holds that thread asleep rather than the caller.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final FirebaseMessaging fm = FirebaseMessaging.getInstance();
                Task<String> task = fm.getToken();
                task.addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Logger2.infoChunked(logTag, "onFailure", task.getException());
                            // Only the first failure per instance sends the BRAND_MODEL device
                            // string, a failure count and the error message; later failures only
                            // log and retry.
                            if (!failureReported) {
                                String deviceStr = Build.BRAND + "_" + Build.MODEL;
                                FCMApp.reportTokenRequestFail(new StatisticBean(deviceStr));
                                FCMApp.reportTokenRequestFailTotal();
                                // The "" + prefix turns a null message into the text null rather
                                // than passing null to StatisticBean.
                                String errorStr = "" + task.getException().getMessage();
                                FCMApp.reportTokenRequestError(new StatisticBean(errorStr));
                                failureReported = true;
                            }
                            if (LibApplication.instance.isDebugMode()) {
                                LibApplication.instance.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        new NoticeDialog.Builder(LibApplication.instance.getTopContext())
                                                .setCancel("推送TOKEN获取失败")
                                                .setTitle("" + task.getException().getMessage())
                                                .build();
                                    }
                                }, 2000);
                            }
                            // 5 * 60 * 1000 = 300000 ms, so a failing device asks Firebase again
                            // every five minutes with no retry limit.
                            fetchTokenAfterDelay(5 * 60 * 1000);
                        } else {
                            final String token = task.getResult();
                            Logger2.infoChunked(logTag, "token", token);
                            // Success statistics go out on every success, unlike failures; they,
                            // saving the token and the debug dialog are posted through
                            // LibApplication, while FcmTokenRequest gets the token directly in
                            // this callback.
                            LibApplication.instance.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String deviceStr = Build.BRAND + "_" + Build.MODEL;
                                    FCMApp.reportTokenRequestSuccess(new StatisticBean(deviceStr));
                                    FCMApp.reportTokenRequestSuccessTotal();
                                    SettingConfigHelper.getInstance().setPushToken(token);
                                    if (LibApplication.instance.isDebugMode()) {
                                        LibApplication.instance.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new NoticeDialog.Builder(LibApplication.instance.getTopContext())
                                                .setCancel("推送TOKEN获取成功")
                                                .setTitle(token)
                                                .build();
                                            }
                                        },2000);
                                    }
                                    Logger2.infoChunked(logTag, "token", token);
                                }
                            }, 0);
                            FcmTokenRequest.getInstance().setToken(token);
                        }
                    }
                });
            }
        });
    }

    private String getCurrentCountry() {
        return currentCountry;
    }

    /*region 统计数据上传*/

    /**
     * 请求Token失败原因
     */
    @StatisticMethod(eventId = "fcmStatistics",eventKey = "tokenRequestError")
    public static void reportTokenRequestError(StatisticBean bean) {}

    /**
     * 请求Token失败
     */
    @StatisticMethod(eventId = "fcmStatistics",eventKey = "tokenRequestFail")
    public static void reportTokenRequestFail(StatisticBean bean) {}

    /**
     * 请求Token失败次数
     */
    @StatisticMethod(eventId = "fcmStatistics",
            eventKey = "tokenRequestFailTotal",
            eventValue = "请求Token失败次数")
    public static void reportTokenRequestFailTotal() {}

    /**
     * 请求Token成功，设备信息
     */
    @StatisticMethod(eventId = "fcmStatistics",eventKey = "tokenRequestSuccess")
    public static void reportTokenRequestSuccess(StatisticBean bean) {}

    /**
     * 请求Token成功次数
     */
    @StatisticMethod(eventId = "fcmStatistics",
            eventKey = "tokenRequestSuccessTotal",
            eventValue = "请求Token成功次数")
    public static void reportTokenRequestSuccessTotal() {}

    /*endregion*/
}
