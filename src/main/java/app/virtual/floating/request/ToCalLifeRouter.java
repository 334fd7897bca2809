/*
 * Turns network requests from the plugin into server requests. route picks a branch by the action
 * in appName. For some archive actions it first adjusts packageName and nonce by the game's
 * archive type from LightPlayCache. It then hands the bean to requestCalLife or
 * requestArchiveSearch, which copy reused bean fields into request params and pass the reply back
 * through OnNetRequestResult. Feedback goes through ArchiveRequests and answers with a small JSON
 * of its own. Listener calls are null-checked, and their exceptions are printed, not rethrown.
 */
package app.virtual.floating.request;

import aidl.app.OnNetRequestResult;
import app.auth.AuthManager;
import app.config7.LightPlayCache;
import app.melravik.ArchiveRequests;
import callback.CallbackDispatcher;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.bean.VirtualFloatingNetRequestBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import org.json.JSONObject;

public class ToCalLifeRouter {

    private static final String TAG = "g";

    /**
     * Dispatches on requestBean.appName and changes the bean in place before forwarding it. An
     * action that matches no branch sends nothing and never calls the listener.
     */
    public static void route(VirtualFloatingNetRequestBean requestBean, OnNetRequestResult netRequestResult) {
        // 获取当前游戏的类型
        int type = LightPlayCache.getInstance().getArchiveType(requestBean.packageName);

        /*
         * 根据plugin传递的action来进行处理
         */
        String action = requestBean.appName;
        if ("v3.archive.userArchiveList".equals(action)) {
            if (2 == type) {
                // 类型为 2 时改用固定包名
                requestBean.packageName = "jp.garud.ssimulator.shiba";
            }
            requestCalLife(requestBean, netRequestResult);
        } else if ("v4.archiveShare.downloadList".equals(action)) {
            // 类型不为 2 时把包名转存到 nonce
            if (2 != type) {
                requestBean.nonce = requestBean.packageName;
            }
            requestBean.requestTag = AuthManager.getInstance().getUserToken();
            // Example: with type 1 and package com.a, the request goes out with key com.a and an
            // empty package; with type 2 the key is whatever nonce the caller sent.
            requestBean.packageName = "";
            requestCalLife(requestBean, netRequestResult);
        } else if ("v4.archiveShare.topList".equals(action)
                || "v4.archiveShare.hotList".equals(action)) {
            // Same package-to-nonce move as downloadList, but no user token is attached.
            if (2 != type) {
                requestBean.nonce = requestBean.packageName;
            }
            requestBean.packageName = "";
            requestCalLife(requestBean, netRequestResult);
        } else if (ToCalLifeConstants.MAP_LIST_PATH.equals(action)) {
            // The four tool list routes and the feedback-type route are forwarded with the bean
            // unchanged.
            requestCalLife(requestBean, netRequestResult);
        } else if (ToCalLifeConstants.EGG_LIST_PATH.equals(action)) {
            requestCalLife(requestBean, netRequestResult);
        } else if (ToCalLifeConstants.OBJECT_LIST_PATH.equals(action)) {
            requestCalLife(requestBean, netRequestResult);
        } else if (ToCalLifeConstants.COOKBOOK_LIST_PATH.equals(action)) {
            requestCalLife(requestBean, netRequestResult);
        } else if ("space/questionFeedbackType".equals(action)) {
            requestCalLife(requestBean, netRequestResult);
        } else if ("space/addFeedback".equals(action)) {

            // Feedback passes the bean's fields by position: pageIndex, keyword, language,
            // tagList, packageName, region, channel, timestamp. The listener never sees the server
            // data, only a JSON built here.
            ArchiveRequests.requestWithFiles(
                    UIApp.getInstance(),
                    requestBean.pageIndex,
                    requestBean.keyword,
                    requestBean.language,
                    requestBean.tagList,
                    requestBean.packageName,
                    requestBean.region,
                    requestBean.channel,
                    requestBean.timestamp,
                    new CallbackDispatcher<String>() {
                        @Override
                        public void onFailure(EntityResponseBean<String> response) {
                            // Failure goes through onResponse, not onFailure, as
                            // {"success":false,"msg":...} with the server message, so the caller
                            // must check the success flag.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", false);
                                jsonObject.put("msg", response.msg);
                                if (netRequestResult != null) {
                                    netRequestResult.onResponse(jsonObject.toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFinish(EntityResponseBean<String> response) {
                            try {
                                if (netRequestResult != null) {
                                    netRequestResult.onComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onSuccess(EntityResponseBean<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", true);
                                // The success message is a local string resource, not text from
                                // the server.
                                jsonObject.put("msg", UIApp.getInstance().getResources().getString(R.string.playmods_250_toast_vs_feedback_success));
                                if (netRequestResult != null) {
                                    netRequestResult.onResponse(jsonObject.toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else if("v4.archiveShare.searchList".equals(action)) {
            requestArchiveSearch(requestBean, netRequestResult);
        } else if ("v4.archiveShare.newList".equals(action)) {
            // Unlike topList and downloadList, this copies packageName to nonce for every type and
            // keeps packageName.
            requestBean.nonce = requestBean.packageName;
            requestCalLife(requestBean, netRequestResult);
        }
    }

    /**
     * Sends a CalLifeSearchRequest with appName as its action. On success the raw response.data
     * string goes to onResponse; on failure only onFailure is called, with no details; onFinish
     * becomes onComplete.
     */
    private static void requestCalLife(VirtualFloatingNetRequestBean bean, final OnNetRequestResult listener) {
        CalLifeSearchRequest request = new CalLifeSearchRequest();
        request.setCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> resp) {
                try {
                    if (listener != null) {
                        listener.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish(EntityResponseBean<String> response) {
                try {
                    if (listener != null) {
                        listener.onComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                try {
                    if (listener != null) {
                        listener.onResponse(response.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Bean fields are reused as params: versionCode is the page and platform the page size,
        // where zero leaves each unset. nonce is the key, and callbackUrl is the language.
        request.setPage(bean.versionCode);
        request.setPageSize(bean.platform);
        // The keyword is written three times and ends as bean.token, since the last two setters
        // write the same field after packageName.
        request.setQueryKeyword(bean.packageName);
        request.setKey(bean.nonce);
        request.setAction(bean.appName);
        request.setKeyword(bean.token);
        request.setSearchKeyword(bean.token);
        request.setLanguage(bean.callbackUrl);
        request.execute();
    }

    /**
     * Same callback mapping as requestCalLife, but through ArchiveListRequest, whose setAction
     * sends the search-list action whatever appName holds.
     */
    private static void requestArchiveSearch(VirtualFloatingNetRequestBean bean, final OnNetRequestResult listener) {
        ArchiveListRequest request = new ArchiveListRequest();
        request.setCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> resp) {
                try {
                    if (listener != null) {
                        listener.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish(EntityResponseBean<String> response) {
                try {
                    if (listener != null) {
                        listener.onComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                try {
                    if (listener != null) {
                        listener.onResponse(response.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        request.setPage(bean.versionCode);
        request.setPageSize(bean.platform);
        // sessionKey becomes the archive name and extraParams the ordering. nonce fills both the
        // package key and the tag, and a null or empty nonce gives an empty tag.
        request.setHeroName(bean.sessionKey);
        request.setHeroKey(bean.nonce);
        request.setTagName(bean.nonce);
        request.setAction(bean.appName);
        request.setOrderBy(bean.extraParams);
        request.execute();
    }
}
