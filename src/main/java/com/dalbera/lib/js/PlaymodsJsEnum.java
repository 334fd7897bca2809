/*
 * Constant names serve as action codes and as the keys for modules.
 */
package com.dalbera.lib.js;

public enum PlaymodsJsEnum {

    gotoDownload,

    gotoScheme,

    checkGameInfoStatus,

    shareInfo,

    payResult,

    getBaseUrl,

    formatReplyTime,

    copyAndInvite,

    closeWindow,

    go_home

}
