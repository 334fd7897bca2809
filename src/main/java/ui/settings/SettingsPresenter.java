/*
 * Settings presenter that combines list callbacks with external app result and process event
 * listeners.
 */
package ui.settings;

import app.list.BaseListCallback;
import app.openmod.ipc.ExtAppResultListener;
import app.plugin.lifecycle.ProcessEventListener;

public interface SettingsPresenter extends BaseListCallback, ExtAppResultListener, ProcessEventListener {
}
