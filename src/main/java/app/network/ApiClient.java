package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.analytics.SettingConfigHelper;
import request.ApiRequest;
import user.cache.UserCache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends API requests: a POST of the request's params as a form to base URL + path, with the user's
 * token in the "token" header; the reply is an EntityResponseBean in JSON, code 200 when accepted.
 */
public class ApiClient {

    public static final int CODE_SUCCESS = 200;

    /**
     * The code of a request that got no reply (no connection, a bad reply).
     */
    public static final int CODE_FAILED = -1;

    private static final ApiClient INSTANCE = new ApiClient();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * EntityResponseBean of the type argument in genType (a request's generic superclass).
     */
    public Type getEntityType(Type genType) {
        return entityOf(typeArgument(genType));
    }

    /**
     * EntityResponseBean of a List of the type argument in genType.
     */
    public Type getEntityListType(Type genType) {
        return entityOf(new ParameterizedTypeImpl(new Type[]{typeArgument(genType)}, null, List.class));
    }

    /**
     * EntityResponseBean of an ArrayDataBean of the type argument in genType.
     */
    public Type getEntityPageType(Type genType) {
        return entityOf(new ParameterizedTypeImpl(new Type[]{typeArgument(genType)}, null, ArrayDataBean.class));
    }

    private static Type entityOf(Type dataType) {
        return new ParameterizedTypeImpl(new Type[]{dataType}, null, EntityResponseBean.class);
    }

    private static Type typeArgument(Type genType) {
        if (genType instanceof ParameterizedType) {
            return ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        if (genType instanceof Class) {
            return ReflectionUtil.getGenericType((Class<?>) genType);
        }
        return Object.class;
    }

    /**
     * Sends the request (in the background unless it asks otherwise) and hands the reply to its
     * callback.
     */
    public <T> void enqueue(final ApiRequest<T> request) {
        request.deliverStart();
        Runnable send = new Runnable() {
            @Override
            public void run() {
                EntityResponseBean<T> bean = call(request);
                if (bean.code == CODE_SUCCESS) {
                    request.deliverResult(bean);
                } else {
                    request.deliverError(bean.code, bean.msg);
                }
            }
        };
        if (request.async) {
            runInBackground(send);
        } else {
            send.run();
        }
    }

    /**
     * Sends the request on this thread and returns the reply, or a bean with CODE_FAILED and the
     * reason when there was none. The request's data hooks run for an accepted reply.
     */
    public <T> EntityResponseBean<T> call(ApiRequest<T> request) {
        EntityResponseBean<T> bean;
        String rawData = null;
        try {
            FormBody.Builder form = new FormBody.Builder();
            JSONObject params = (JSONObject) JSON.toJSON(request.params);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            Request.Builder builder = new Request.Builder()
                    .url(ApiConfig.getApiBaseUrl() + request.getPath())
                    .post(form.build());
            String token = UserCache.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            try (Response response = client().newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    return failed("HTTP " + response.code());
                }
                String text = response.body().string();
                bean = JSON.parseObject(text, request.getResponseType());
                if (bean == null) {
                    return failed("empty reply");
                }
                if (bean.code == CODE_SUCCESS) {
                    rawData = JSON.parseObject(text).getString("data");
                }
            }
        } catch (Exception e) {
            return failed(e.toString());
        }
        if (bean.code == CODE_SUCCESS) {
            request.onRawResponse(rawData);
            request.onData(bean.data);
            request.onResult(bean.data);
        }
        return bean;
    }

    private static <T> EntityResponseBean<T> failed(String msg) {
        EntityResponseBean<T> bean = new EntityResponseBean<>();
        bean.code = CODE_FAILED;
        bean.msg = msg;
        return bean;
    }

    /**
     * The debug page's proxy switch: off, requests go straight to the host.
     */
    private OkHttpClient client() {
        if (SettingConfigHelper.getInstance().isProxyEnable()) {
            return httpClient;
        }
        return httpClient.newBuilder().proxy(Proxy.NO_PROXY).build();
    }

    public void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs at once when on the main thread, else posts to it.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
