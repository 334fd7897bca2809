/*
 * Binds the video play layout. It is a VideoContentLayout root holding a texture view, a frame
 * view, a controller layout wrapped in a new VideoControllerBinding, a loading view and a big play
 * button. bindView looks up each of these on the root, and the inflate overloads fill in the
 * layout, parent and attach flag before calling it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.video.R;
import com.dalbera.video.widget.VideoContentLayout;
import com.dalbera.video.widget.VideoLoadingView;
import com.dalbera.video.widget.VideoPlayBigView;
import com.dalbera.video.widget.VideoTextureView;

/**
 * 视频播放视图绑定器
 */
public final class VideoPlayBinder extends ViewBinder {

	/**
	 * 根布局
	 */
	public VideoContentLayout contentLayout;

	/**
	 * 纹理视图
	 */
	public VideoTextureView textureView;

	/**
	 * 背景
	 */
	public View frameView;

	/**
	 * 控制器布局
	 */
	public VideoControllerBinding controllerLayout;

	/**
	 * 加载视图
	 */
	public VideoLoadingView loadingView;

	/**
	 * 大播放按钮
	 */
	public VideoPlayBigView bigButton;

	@Override
	public VideoPlayBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// The cast needs a VideoContentLayout root, or it throws ClassCastException before any
		// child is bound.
		contentLayout = ((VideoContentLayout) (view));
		textureView = contentLayout.findViewById(R.id.fragment_video_play_texture);
		// frameView is typed as a plain View, so any view type can carry this id.
		frameView = contentLayout.findViewById(R.id.fragment_video_play_frame);
		// The controller is found by its own id and handed to a new binding on each bind; a
		// missing id passes null to attach.
		controllerLayout = (VideoControllerBinding) (new VideoControllerBinding()).attach(contentLayout.findViewById(R.id.fragment_video_play_controller_layout));
		loadingView = contentLayout.findViewById(R.id.fragment_video_play_loading_view);
		bigButton = contentLayout.findViewById(R.id.fragment_video_play_big_btn);
		return this;
	}

	@Override
	public View getRootView() {
		return contentLayout;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public VideoPlayBinder inflate(LayoutInflater inflater) {
		// Trace of inflate(inflater): this play layout is inflated with a null parent, so the
		// attach flag is ignored and bindView receives the new VideoContentLayout.
		return inflate(inflater, R.layout.fragment_video_play_layout);
	}

	@Override
	public VideoPlayBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public VideoPlayBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public VideoPlayBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
