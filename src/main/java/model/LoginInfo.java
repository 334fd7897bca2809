/*
 * Plain holder for a user's session token, id, profile fields and the tokens from each social
 * sign-in provider.
 */
package model;

public class LoginInfo {
        public String token;
        public String uid;
        public String nickname;
        public String avatar;
        public String extra;
        public String googleId;
        public String googleIdToken;
        public String twitterToken;
        public String twitterSecret;
        public String facebookToken;
}
