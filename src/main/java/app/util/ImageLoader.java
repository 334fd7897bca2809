/*
 * Loads images through Glide and clears Glide's caches. ImageRequestBuilder collects a model, a
 * target view, a placeholder, a transformation and a size, then load() builds one Glide request
 * whose results go to a ViewTagTarget. load() and the target share two view tags. The start tag
 * holds the model string most recently requested for the view, and the end tag holds the model
 * whose real image is on screen. With these, late results for an older model are dropped and
 * repeat loads are skipped. Cache clearing empties memory on the calling thread and disk off the
 * main thread, and reports through CacheClearCallback.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoader {

    /**
     * Set once by getInstance; volatile so the double-checked lock publishes a fully built
     * instance to other threads.
     */
    private static volatile ImageLoader instance = null;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Glide ties requests from the returned manager to the lifecycle of the given context.
     */
    private static RequestManager createRequestManager(Context context) {
        return Glide.with(context);
    }

    public static RequestManager requestManager(Context context) {
        return createRequestManager(context);
    }

    /**
     * 清理缓存
     */
    public void clearCache(CacheClearCallback callback) {
        // onStart fires on the caller's thread and memory is cleared synchronously; the disk step
        // then reports onSuccess or onFailure, possibly from another thread.
        callback.onStart();
        clearMemoryCache();
        clearDiskCache(callback);
    }

    public interface CacheClearCallback {
        void onStart();

        void onSuccess();

        void onFailure();
    }

    /**
     * 清理硬盘缓存
     */
    public void clearDiskCache(final CacheClearCallback callback) {
        // Glide's disk clearing may not run on the main thread. So from the main thread the work
        // goes to ExecutorManager's cached runner, and from any other thread it runs inline and
        // blocks the caller.
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Glide.get(LibApplication.instance).clearDiskCache();
                    // After Glide's own clear, the image_manager_disk_cache folder under the
                    // external cache dir is also removed file by file, and the folder itself goes
                    // once it is empty.
                    String dir = LibApplication.instance.getExternalCacheDir() + File.separator + "image_manager_disk_cache";
                    deleteFiles(dir, true);
                    // Called on whichever thread ran this runnable.
                    callback.onSuccess();
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ExecutorManager.getInstance().runCached(runnable);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            // Only exceptions raised on this thread arrive here: during inline work, or while the
            // runnable is being handed off.
            e.printStackTrace();
            callback.onFailure();
        }
    }

    public void clearMemoryCache() {
        try {
            // Glide's memory clear is done only on the main thread; from any other thread this
            // method does nothing.
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            if (isMainThread) {
                Glide.get(LibApplication.instance).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first: children are removed before their parent, and a directory is deleted only
     * if its listing is empty afterwards, so one child that cannot be deleted keeps every
     * ancestor. Recursive calls always pass true for deleteSelf.
     */
    private void deleteFiles(String dir, Boolean deleteSelf) {
        if (TextUtils.isEmpty(dir)) return;
        try {
            File file = new File(dir);
            if (file.isDirectory()) {
                // listFiles returns null for a path it cannot list; the resulting exception is
                // caught below and ends this branch.
                for (File f : file.listFiles()) {
                    deleteFiles(f.getAbsolutePath(), true);
                }
            }
            if (deleteSelf) {
                if (file.isDirectory()) {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }

                } else {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums file lengths recursively, and directory entries add nothing themselves. For a folder
     * holding files of 10 and 20 bytes plus a subfolder with a 5-byte file, the result is 35. If a
     * folder cannot be listed, its call returns what it summed so far (0 if nothing), and the
     * parent keeps counting.
     */
    public long calculateSize(File file) {
        long size = 0;
        try {
            for (File f : file.listFiles()) {
                size += (f.isDirectory() ? calculateSize(f) : f.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Glide target that writes into an ImageView only while that view still wants this target's
     * model, then forwards every callback to an optional delegate target. The view is held weakly,
     * so once it is collected the drawable is simply skipped.
     */
    public static class ViewTagTarget extends SimpleTarget<Drawable> {

        private WeakReference<ImageView> viewRef;
        private String tag;
        private SimpleTarget delegate;
        /**
         * True only during the applyDrawable call inside onResourceReady, so only a real image
         * sets the end tag; placeholder, error and clear calls reset it to null.
         */
        private boolean resourceReady;

        private void applyDrawable(Drawable data) {
            if (viewRef != null) {
                ImageView view = viewRef.get();
                if (view != null) {
                    // A mismatch means the view has since been asked for another model, so this
                    // older result is dropped; the delegate is still called.
                    Object uriString = view.getTag(R.id.tag_key_start);
                    if (tag.equals(uriString)) {
                        // The end tag records the model whose real image is now shown, so load()
                        // can skip a repeat request for the same model.
                        view.setTag(R.id.tag_key_end, resourceReady ? tag : null);
                        view.setImageDrawable(data);
                    }
                }
            }
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            resourceReady = true;
            applyDrawable(resource);
            resourceReady = false;
            if (delegate != null)
                delegate.onResourceReady(resource, transition);
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            applyDrawable(placeholder);
            if (delegate != null)
                delegate.onLoadCleared(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            applyDrawable(errorDrawable);
            if (delegate != null)
                delegate.onLoadFailed(errorDrawable);
        }


        @Override
        public final void onLoadStarted(@Nullable Drawable placeholder) {
            applyDrawable(placeholder);
            if (delegate != null)
                delegate.onLoadStarted(placeholder);
        }

        private ViewTagTarget(ImageView imageView, String tag, SimpleTarget delegate) {
            // A null or empty tag becomes the empty string, so the equals call in applyDrawable
            // never runs on null.
            this.tag = TextUtils.isEmpty(tag) ? "" : tag;
            this.viewRef = new WeakReference<>(imageView);
            this.delegate = delegate;
        }

    }


    /**
     * Fluent request description; nothing reaches Glide until load(). circleCrop, roundedCorners,
     * transform and defaultIcon each replace the transformation, so the last call wins.
     */
    public static class ImageRequestBuilder {

        private Context context;
        private Object model;
        private SimpleTarget target;
        private int placeholderRes;
        private Transformation transformation;

        private ImageView imageView;

        private boolean skipMemoryCache = false;

        private int width;
        private int height;

        /**
         * One CircleCrop shared by every builder, created on first use.
         */
        private static CircleCrop circleCrop;


        public void load() {
            try {
                // Integer models pass through unchanged; string models are trimmed.
                if (model instanceof Integer) {

                } else if (model instanceof String) {
                    if (TextUtils.isEmpty(model.toString())) {
                        model = "";
                    }
                    model = ((String) model).trim();
                }
                if (imageView != null) {
                    String uriString = String.valueOf(model);
                    // The start tag is written before the skip check, so any in-flight target for
                    // an older model now fails its tag match. Example: after 'a.png' has shown,
                    // its end tag is 'a.png'; a new load of ' a.png ' trims to the same string and
                    // returns without a request.
                    imageView.setTag(R.id.tag_key_start, uriString);
                    Object tag = imageView.getTag(R.id.tag_key_end);
                    String uriTag = String.valueOf(tag);
                    if (uriString.equals(uriTag)) {
                        // 如果当前图片和已显示图片相同则不作处理
                        return;
                    }
                }
                // context must already be set. Any exception while building or starting the
                // request is printed, and the load is abandoned.
                RequestManager requestManager = ImageLoader.requestManager(context);
                RequestOptions requestOptions = new RequestOptions()
                        .priority(Priority.HIGH);
                // RESOURCE keeps the decoded, transformed result on disk rather than the source
                // data.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Zero, the default, means no placeholder; otherwise one resource serves as both
                // the placeholder and the error image.
                if (placeholderRes > 0) {
                    requestOptions.placeholder(placeholderRes).error(placeholderRes);
                }
                if (transformation != null) {
                    requestOptions.transform(transformation);
                }
                if (skipMemoryCache) {
                    requestOptions.skipMemoryCache(skipMemoryCache);
                }
                // The size override applies only when both sides are non-zero, as set by size or
                // overrideSize.
                if (width != 0 && height != 0) {
                    requestOptions.override(width, height);
                }
                // The target gets the same trimmed model string that went into the start tag, so
                // the two compare equal. With no imageView, the target only feeds the delegate.
                requestManager.load(model)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .apply(requestOptions)
                        .into(new ViewTagTarget(imageView, String.valueOf(model), target));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ImageRequestBuilder size(int size) {
            return overrideSize(size, size);
        }

        public ImageRequestBuilder overrideSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageRequestBuilder circleCrop() {
            if (circleCrop == null) {
                circleCrop = new CircleCrop();
            }
            this.transformation = circleCrop;
            return this;
        }

        public ImageRequestBuilder placeholderDefault() {
            this.placeholderRes = R.color.color_bg;
            return this;
        }

        public ImageRequestBuilder placeholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /**
         * Sets a drawable placeholder and rounded corners of Dimens.dp15, replacing any earlier
         * transformation.
         */
        public ImageRequestBuilder defaultIcon() {
            this.placeholderRes = R.drawable.shape_game_icon_default;
            return this.roundedCorners(Dimens.dp15);
        }

        public ImageRequestBuilder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder model(Object model) {
            // Null becomes the empty string, so after this call load() never holds a null model.
            this.model = model == null ? "" : model;
            return this;
        }

        public ImageRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public ImageRequestBuilder roundedCorners(int size) {
            this.transformation = new RoundedCorners(size);
            return this;
        }

        public ImageRequestBuilder target(SimpleTarget target) {
            this.target = target;
            return this;
        }

        public ImageRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public ImageRequestBuilder transform(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }
    }
}
