/*
 * Holds a versioned list of per-package rules, where each Gamesinfo entry names a package and its
 * version and carries its own Hook and Redirect lists. Every class only stores and returns values
 * through getters and setters, with no checks, so null lists and unset ints (0) pass through as
 * they were set.
 */
package com.bradaro.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import java.util.List;

public class GamesPathRedirectList {
    /**
     * Version of the list as a whole, separate from each entry's pkgVersion.
     */
    private int version;
    private List<Gamesinfo> gamesinfo;

    /**
     * One redirect rule: a source and a destination string plus two ints, mode and redirectType,
     * whose meaning is decided by the code that reads them.
     */
    public static class Redirect {

        private String src;

        private int mode;

        private String dest;

        private int redirectType;

        public void setSrc(String src) {
            this.src = src;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setDest(String dest) {
            this.dest = dest;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public String getSrc() {
            return this.src;
        }

        public int getMode() {
            return this.mode;
        }

        public String getDest() {
            return this.dest;
        }

        public int getRedirectType() {
            return this.redirectType;
        }
    }

    /**
     * One package's entry; hook and redirect stay null unless set.
     */
    public static class Gamesinfo {

        private String pkgName;

        private int pkgVersion;

        private List<Hook> hook;

        private List<Redirect> redirect;

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setPkgVersion(int pkgVersion) {
            this.pkgVersion = pkgVersion;
        }

        public void setHook(List<Hook> hook) {
            this.hook = hook;
        }

        public void setRedirect(List<Redirect> redirect) {
            this.redirect = redirect;
        }

        public String getPkgName() {
            return this.pkgName;
        }

        public int getPkgVersion() {
            return this.pkgVersion;
        }

        public List<Hook> getHook() {
            return this.hook;
        }

        public List<Redirect> getRedirect() {
            return this.redirect;
        }
    }

    /**
     * One hook rule: a method string and a mode int, both stored as given.
     */
    public static class Hook {

        private String hookmethod;

        private int mode;

        public String getHookmethod() {
            return this.hookmethod;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return this.mode;
        }

        public void setHookmethod(String hookmethod) {
            this.hookmethod = hookmethod;
        }
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGamesinfo.
     */
    public void setGamesinfo(List<Gamesinfo> gamesinfo) {
        this.gamesinfo = gamesinfo;
    }

    public int getVersion() {
        return this.version;
    }

    public List<Gamesinfo> getGamesinfo() {
        return this.gamesinfo;
    }
}
