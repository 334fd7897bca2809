/*
 * Single callback that receives the new TaskStage value.
 */
package app.plugin.download;

public interface StageListener {
    void onStageChanged(TaskStage taskStage);
}
