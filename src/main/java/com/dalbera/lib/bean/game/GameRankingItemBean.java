/*
 * A plain holder for one ranking tab; with no JSON annotations, JSON mapping uses the field names
 * as they stand.
 */
package com.dalbera.lib.bean.game;

/**
 * @描述: 排行栏
 */
public class GameRankingItemBean {

    public String title;

    public String id;

    public String code;

    public String type;
}
