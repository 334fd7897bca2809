package com.dalbera.android.bean.event;

/**
 * 文件安装成功
 */
public class SpaceInstallSuccessEvent {

}
