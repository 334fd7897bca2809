/*
 * Exposes the url of a game module's first picture, computed once and cached.
 */
package com.dalbera.lib.game_module.bean;

public class GameModuleItemBean extends GameModuleDetailBean {

    private String imageUrl;

    public String getPics() {

        // Once imageUrl is cached, later changes to pics are ignored; with no pictures the result
        // is null.
        if (imageUrl == null && pics != null && !pics.isEmpty()) {
            imageUrl = pics.get(0).imageUrl;
        }

        return imageUrl;
    }

}
