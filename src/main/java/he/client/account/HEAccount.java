package he.client.account;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.os.Parcel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An account of a virtual user, as the virtual AccountManager keeps it: its password, auth tokens,
 * user data and visibility to packages. It is saved in the service's account file as a Parcel.
 */
public final class HEAccount {
    private final int userId;
    private String name;
    private String previousName;
    private final String type;
    private String password;
    private long lastAuthenticatedTime;
    private final Map<String, String> authTokens = new LinkedHashMap<>();
    private final Map<String, HEToken> tokenCache = new LinkedHashMap<>();
    private final Map<String, String> userData = new LinkedHashMap<>();
    private final Map<String, Integer> visibility = new LinkedHashMap<>();

    public HEAccount(int userId, Account account) {
        this.userId = userId;
        this.name = account.name;
        this.type = account.type;
    }

    public HEAccount(Parcel in) {
        this.userId = in.readInt();
        this.name = in.readString();
        this.previousName = in.readString();
        this.type = in.readString();
        this.password = in.readString();
        this.lastAuthenticatedTime = in.readLong();
        for (int n = in.readInt(); n > 0; n--) {
            authTokens.put(in.readString(), in.readString());
        }
        for (int n = in.readInt(); n > 0; n--) {
            tokenCache.put(in.readString(), new HEToken(in));
        }
        for (int n = in.readInt(); n > 0; n--) {
            userData.put(in.readString(), in.readString());
        }
        for (int n = in.readInt(); n > 0; n--) {
            visibility.put(in.readString(), in.readInt());
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(previousName);
        dest.writeString(type);
        dest.writeString(password);
        dest.writeLong(lastAuthenticatedTime);
        dest.writeInt(authTokens.size());
        for (Map.Entry<String, String> e : authTokens.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
        dest.writeInt(tokenCache.size());
        for (Map.Entry<String, HEToken> e : tokenCache.entrySet()) {
            dest.writeString(e.getKey());
            e.getValue().writeToParcel(dest, flags);
        }
        dest.writeInt(userData.size());
        for (Map.Entry<String, String> e : userData.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
        dest.writeInt(visibility.size());
        for (Map.Entry<String, Integer> e : visibility.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeInt(e.getValue());
        }
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviousName() {
        return previousName;
    }

    public void setPreviousName(String previousName) {
        this.previousName = previousName;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** A new password: the tokens granted under the old one are dropped. */
    public void updatePassword(String password) {
        this.password = password;
        authTokens.clear();
        tokenCache.clear();
    }

    public long getLastAuthenticatedTime() {
        return lastAuthenticatedTime;
    }

    public void setLastAuthenticatedTime(long lastAuthenticatedTime) {
        this.lastAuthenticatedTime = lastAuthenticatedTime;
    }

    public Map<String, String> getAuthTokens() {
        return authTokens;
    }

    public Map<String, HEToken> getTokenCache() {
        return tokenCache;
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    public Map<String, Integer> getVisibility() {
        return visibility;
    }

    /** The account type as the key of its authenticator. */
    public AuthenticatorDescription getAuthenticatorDescription() {
        return AuthenticatorDescription.newKey(type);
    }
}
