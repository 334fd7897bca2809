/*
 * Stand-in for the app's HTTP API server, the account part: sign-up and sign-in (email, Google,
 * Twitter, Facebook), the verification codes it mails (kept under "mail/<email>"), bound accounts
 * (a sign-in another user holds can't be bound), message read marks, feedback (the virtual space's
 * too) and payment orders, push tokens and upload tokens. What clients send is kept; an order is
 * never paid, as there is no payment provider here.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.UUID;

class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The third-party sign-ins, at the index of unbindThird's platform code less 3. */
    private static final String[] PROVIDERS = {"facebook", "twitter", "google"};

    static void register(ApiServer server) {
        server.route("sendVerifyCode", call -> {
            String email = required(call, "email");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JSONObject mail = new JSONObject(new LinkedHashMap<>());
            mail.put("code", code);
            mail.put("type", call.param("type"));
            call.server.keep("mail/" + email, mail);
            return "The code was sent to " + email;
        });
        server.route("register", call -> {
            synchronized (call.server) {
                String email = required(call, "email");
                checkCode(call, email);
                if (findAccount(call.server, "email", email) != null) {
                    throw new ApiServer.ApiError(1002, "This email is already registered.");
                }
                JSONObject account = newAccount(call.server, "email", email, email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
                account.put("password", required(call, "password"));
                account.put("email", email);
                return signIn(call.server, account);
            }
        });
        server.route("login", call -> {
            synchronized (call.server) {
                JSONObject account = findAccount(call.server, "email", required(call, "email"));
                if (account == null || !account.getString("password").equals(call.param("password"))) {
                    throw new ApiServer.ApiError(1003, "Wrong email or password.");
                }
                return signIn(call.server, account);
            }
        });
        server.route("resetPassword", call -> {
            synchronized (call.server) {
                String email = required(call, "email");
                checkCode(call, email);
                JSONObject account = findAccount(call.server, "email", email);
                if (account == null) {
                    throw new ApiServer.ApiError(1004, "No account uses this email.");
                }
                account.put("password", required(call, "password"));
                return "The password was changed.";
            }
        });
        server.route("doLoginByGoogle", call -> thirdParty(call, "google", required(call, "id") + ":" + required(call, "token")));
        server.route("doLoginByTwitter", call -> thirdParty(call, "twitter", required(call, "token") + ":" + required(call, "secret")));
        server.route("doLoginByFacebook", call -> thirdParty(call, "facebook", required(call, "token")));

        // Read marks lower the unread counts the app fetches from message/count.
        // Read marks are kept, newest first, under "message/readList".
        server.route("message/read", call -> {
            ApiServer.append("message/readList").answer(call);
            return "ok";
        });
        server.route("message/read/type", call -> {
            synchronized (call.server) {
                Object data = call.server.data("message/count");
                JSONObject counts = data instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) data)) : new JSONObject();
                String type = call.param("messageType");
                if (type == null || "system".equals(type)) {
                    counts.put("systemCount", 0);
                }
                if (type == null || "comment_reply".equals(type)) {
                    counts.put("commentReplyCount", 0);
                }
                if (type == null || "comment_praise".equals(type)) {
                    counts.put("likeCount", 0);
                }
                call.server.keep("message/count", counts);
                return "ok";
            }
        });

        server.route("feedback/create", ApiServer.append("feedback/list"));
        server.route("order/feedback", ApiServer.append("order/feedback/list"));
        server.route("account/fcm", ApiServer.merge("account/fcm/token"));
        server.route("order/payssion/create", call -> {
            synchronized (call.server) {
                JSONObject order = new JSONObject(new LinkedHashMap<>());
                order.put("orderNo", UUID.randomUUID().toString().replace("-", ""));
                order.put("callbackUrl", call.server.getBaseUrl() + "pay/checkout?orderNo=" + order.getString("orderNo"));
                order.put("productId", call.param("id"));
                order.put("pmId", call.param("pmId"));
                order.put("state", 0);
                order.put("createTime", System.currentTimeMillis());
                JSONArray orders = orders(call.server);
                orders.add(order);
                call.server.keep("orders", orders);
                return order;
            }
        });
        server.route("order/payssion/pay_result", call -> {
            for (Object item : orders(call.server)) {
                JSONObject order = (JSONObject) item;
                if (order.getString("orderNo").equals(call.param("orderNo"))) {
                    JSONObject result = new JSONObject(new LinkedHashMap<>());
                    result.put("state", order.getIntValue("state"));
                    result.put("paySuccessFlag", false);
                    result.put("createTime", order.getLongValue("createTime"));
                    return result;
                }
            }
            throw new ApiServer.ApiError(1005, "No such order.");
        });
        // Picture upload tokens (feedback pictures); file tokens are ArchiveRoutes'.
        server.route("upload/getManyUploadImageTokens", AccountRoutes::uploadTokens);
        // The Qiniu stand-in's uploads (stubs/com/qiniu): the file comes base64 in "file"; it is kept
        // under "qiniu/<key>" ({key, size, md5, data}) and answered {key, hash}.
        server.route("qiniu/upload", AccountRoutes::qiniuUpload);
        // Binding a sign-in to the signed-in user (the profile's id); the profile names the bound
        // sign-in under "<provider>NickName", as signIn does.
        server.route("bindGoogle", call -> bind(call, "google", required(call, "id") + ":" + required(call, "token")));
        server.route("bindTwitter", call -> bind(call, "twitter", required(call, "token") + ":" + required(call, "secret")));
        server.route("bindFacebook", call -> bind(call, "facebook", required(call, "token")));
        server.route("unbindThird", AccountRoutes::unbindThird);
        // Virtual-space feedback (question type, text, the game chosen...) is kept in space/feedback/list.
        server.route("space/addFeedback", call -> {
            ApiServer.append("space/feedback/list").answer(call);
            return "Thanks for your feedback.";
        });
    }

    private static Object uploadTokens(ApiServer.Call call) throws ApiServer.ApiError {
        JSONArray names = JSONArray.parseArray(required(call, "fileNames"));
        JSONArray tokens = new JSONArray();
        for (Object name : names) {
            JSONObject token = new JSONObject(new LinkedHashMap<>());
            String key = "upload/" + name;
            token.put("token", qiniuToken(call.server, key));
            token.put("fileKey", key);
            tokens.add(token);
        }
        return tokens;
    }

    /**
     * An upload token for one key, shaped like Qiniu's ("accessKey:sign:policy", the policy base64url
     * JSON). Where a real token leads the SDK to its bucket's upload host, this one names the host
     * outright ("upHost": this server's qiniu/upload), which the Qiniu stand-in sends the file to.
     */
    public static String qiniuToken(ApiServer server, String key) {
        JSONObject policy = new JSONObject(new LinkedHashMap<>());
        policy.put("scope", "playmods:" + key);
        // As Qiniu's isPrefixalScope: the key to upload under begins with the token's key (the
        // game-save upload appends the file's MD5 to it).
        policy.put("isPrefixalScope", 1);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.put("upHost", server.getBaseUrl() + "qiniu/upload");
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(
                policy.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return "standin:" + UUID.randomUUID().toString().replace("-", "") + ":" + encoded;
    }

    private static Object qiniuUpload(ApiServer.Call call) throws ApiServer.ApiError {
        String key = required(call, "key");
        String token = required(call, "token");
        String[] parts = token.split(":");
        JSONObject policy;
        try {
            policy = JSONObject.parseObject(new String(java.util.Base64.getUrlDecoder().decode(parts[parts.length - 1]),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(401, "Bad token.");
        }
        String scope = policy == null ? null : policy.getString("scope");
        boolean fits = scope != null && (policy.getIntValue("isPrefixalScope") == 1
                ? ("playmods:" + key).startsWith(scope) : ("playmods:" + key).equals(scope));
        if (parts.length != 3 || !fits) {
            throw new ApiServer.ApiError(401, "The token is not for this key.");
        }
        byte[] bytes = java.util.Base64.getDecoder().decode(required(call, "file"));
        String md5;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            md5 = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new ApiServer.ApiError(500, "No MD5.");
        }
        JSONObject stored = new JSONObject(new LinkedHashMap<>());
        stored.put("key", key);
        stored.put("size", bytes.length);
        stored.put("md5", md5);
        stored.put("data", call.param("file"));
        call.server.keep("qiniu/" + key, stored);
        // Downloads of the stored file (FileRoutes): qiniu/files/<key>.
        call.server.serveFile("qiniu/files/" + key, bytes);
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("key", key);
        answer.put("hash", md5);
        return answer;
    }

    private static String required(ApiServer.Call call, String name) throws ApiServer.ApiError {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(400, "Missing " + name + ".");
        }
        return value;
    }

    private static void checkCode(ApiServer.Call call, String email) throws ApiServer.ApiError {
        Object mail = call.server.data("mail/" + email);
        if (!(mail instanceof JSONObject) || !((JSONObject) mail).getString("code").equals(call.param("verifyCode"))) {
            throw new ApiServer.ApiError(1001, "Wrong verification code.");
        }
    }

    private static Object thirdParty(ApiServer.Call call, String provider, String credentials) {
        synchronized (call.server) {
            JSONObject account = findAccount(call.server, provider, credentials);
            if (account == null) {
                account = newAccount(call.server, provider, credentials, provider + " user");
            }
            return signIn(call.server, account);
        }
    }

    private static JSONArray accounts(ApiServer server) {
        Object data = server.data("accounts");
        JSONArray accounts = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        // Kept, so changes to the data file's accounts stay.
        server.keep("accounts", accounts);
        return accounts;
    }

    private static JSONArray orders(ApiServer server) {
        Object data = server.data("orders");
        return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
    }

    private static JSONObject findAccount(ApiServer server, String key, String value) {
        for (Object item : accounts(server)) {
            if (value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject newAccount(ApiServer server, String key, String value, String name) {
        JSONArray accounts = accounts(server);
        JSONObject account = new JSONObject(new LinkedHashMap<>());
        account.put("userId", String.valueOf(20000 + accounts.size()));
        account.put(key, value);
        account.put("displayName", name);
        accounts.add(account);
        server.keep("accounts", accounts);
        return account;
    }

    /**
     * A new session token for the account; the profile the app loads becomes the account's.
     */
    private static JSONObject signIn(ApiServer server, JSONObject account) {
        account.put("userToken", UUID.randomUUID().toString());
        Object data = server.data("user/getUserInfo");
        JSONObject profile = data instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) data)) : new JSONObject();
        profile.put("id", account.getString("userId"));
        profile.put("nickName", account.getString("displayName"));
        if (account.containsKey("email")) {
            profile.put("email", account.getString("email"));
        } else {
            profile.remove("email");
        }
        for (String provider : PROVIDERS) {
            if (account.containsKey(provider)) {
                profile.put(provider + "NickName", provider + " user");
            } else {
                profile.remove(provider + "NickName");
            }
        }
        server.keep("user/getUserInfo", profile);
        JSONObject login = new JSONObject(new LinkedHashMap<>());
        login.put("userId", account.getString("userId"));
        login.put("userToken", account.getString("userToken"));
        login.put("bindEmail", account.containsKey("email") ? 1 : 0);
        login.put("displayName", account.getString("displayName"));
        return login;
    }

    /**
     * Binds a sign-in to the signed-in user, unless another user holds it (200018); answers the
     * profile.
     */
    private static Object bind(ApiServer.Call call, String provider, String credentials) throws ApiServer.ApiError {
        synchronized (call.server) {
            JSONObject profile = new JSONObject(new LinkedHashMap<>((JSONObject) call.server.data("user/getUserInfo")));
            JSONObject holder = findAccount(call.server, provider, credentials);
            if (holder != null && !holder.getString("userId").equals(profile.getString("id"))) {
                throw new ApiServer.ApiError(200018, "This " + provider + " account is already bound to another user.");
            }
            JSONObject account = findAccount(call.server, "userId", profile.getString("id"));
            if (account == null) {
                account = newAccount(call.server, "userId", profile.getString("id"), profile.getString("nickName"));
            }
            account.put(provider, credentials);
            profile.put(provider + "NickName", provider + " user");
            call.server.keep("user/getUserInfo", profile);
            return profile;
        }
    }

    private static Object unbindThird(ApiServer.Call call) throws ApiServer.ApiError {
        int platform = Integer.parseInt(required(call, "platform"));
        if (platform < 3 || platform > 5) {
            throw new ApiServer.ApiError(400, "No such platform.");
        }
        String provider = PROVIDERS[platform - 3];
        synchronized (call.server) {
            JSONObject profile = new JSONObject(new LinkedHashMap<>((JSONObject) call.server.data("user/getUserInfo")));
            JSONObject account = findAccount(call.server, "userId", profile.getString("id"));
            if (account != null) {
                account.remove(provider);
            }
            profile.remove(provider + "NickName");
            call.server.keep("user/getUserInfo", profile);
            return profile;
        }
    }
}
