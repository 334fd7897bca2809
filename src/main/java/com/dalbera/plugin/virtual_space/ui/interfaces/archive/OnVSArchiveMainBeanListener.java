/*
 * Generic callback that reports either a GameInfo2 with a RuleBase-typed rule or a plain failure.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

import app.clean.rule.RuleBase;
import app.download.task.model.GameInfo2;

public interface OnVSArchiveMainBeanListener<T extends RuleBase> {

    void checkSuccess(GameInfo2 gameInfo2, T gameRule);

    void checkFail();
}
