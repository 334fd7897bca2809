package app.callback5;

/**
 * 邀请是否可用的监听器
 */
public interface InviteListener {

    /**
     * 邀请是否可用发生改变
     *
     * @param enable 新值
     */
    void onInviteEnabledChanged(boolean enable);

}
