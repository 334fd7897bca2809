/*
 * Turns a time sent by the page into the relative text from TimeFormatter.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.TimeBean;

import app.network.JsonParser;
import app.util.TimeFormatter;

public class formatReplyTime extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.formatReplyTime;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        try {
            TimeBean timeBean = JsonParser.getInstance().fromJson(data, TimeBean.class);
            String content = TimeFormatter.formatRelativeTime(timeBean.time);
            // A function call gets the text back through packedData; otherwise it is pushed with
            // evaluateJavascript and null is returned, and bad JSON prints a trace and returns
            // null with nothing pushed.
            if (isFunction) {
                return packedData(content);
            } else {
                evaluateJavascript(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
