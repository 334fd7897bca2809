/*
 * Holds one sort tab inside a ranking category, with its fragment and identifiers. isGoogle
 * matches type exactly against lowercase google, so a null or pm type returns false.
 */
package com.dalbera.android.bean.game.ranking;

import app.home.ranking.newpager.GameRankItemNewFragment;

public class HomeRankingTypeSortItemBean {

    public static final String TYPE_GOOGLE = "google";

    public static final String TYPE_PM = "pm";

    public GameRankItemNewFragment mGameRankItemNewFragment;

    public String code;
    public String id;
    public int tabType;
    public String title;
    public String type;

    public boolean isGoogle() {
        return TYPE_GOOGLE.equals(type);
    }
}
