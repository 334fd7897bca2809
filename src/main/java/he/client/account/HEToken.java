package he.client.account;

import android.os.Parcel;

/**
 * A custom auth token an authenticator handed out for one caller, kept until it expires.
 */
public final class HEToken {
    private final String token;
    private final long expiryTime;

    public HEToken(String token, long expiryTime) {
        this.token = token;
        this.expiryTime = expiryTime;
    }

    public HEToken(Parcel in) {
        this(in.readString(), in.readLong());
    }

    public String getToken() {
        return token;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeLong(expiryTime);
    }
}
