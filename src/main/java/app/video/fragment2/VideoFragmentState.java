/*
 * Presenter state that restores the video URL and a play flag from a saved Bundle, read under the
 * keys "video_url" and "flag".
 */
package app.video.fragment2;

import android.os.Bundle;

import app.ui.page.BasePresenter;
import app.video.contract.VideoCallback;

public class VideoFragmentState extends BasePresenter<VideoCallback> {

    public String videoUrl;

    public boolean playFlag;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Missing keys yield the Bundle defaults, null for the URL and false for the flag.
        videoUrl = bundle.getString("video_url");
        playFlag = bundle.getBoolean("flag");
    }

    public String getVideoUrl(){
        return videoUrl;
    }

    public boolean getPlayFlag(){
        return playFlag;
    }

    public void setVideoUrl(String url){
        videoUrl = url;
    }
}
