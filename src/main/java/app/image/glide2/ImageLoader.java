/*
 * Wraps Glide for the app. A lazily created singleton holds the Application for cache clearing,
 * while static helpers build Glide requests for views, blurred images and plain bitmaps.
 * ImageRequestBuilder collects a view, model, placeholder, size and one transformation, and
 * start() sends the load into a TagImageTarget. Before loading, start() writes a tag into the view
 * under tag_key_start. The target shows a result only while that tag still matches, and it records
 * a shown result under tag_key_end so that a later start() with the same tag returns without
 * reloading.
 */
package app.image.glide2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.ui.helper.ScreenUtils;
import app.util.ExecutorManager;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ImageLoader INSTANCE;
    private Application application;

    private ImageLoader() {
        application = UIApp.getInstance();
    }

    public static ImageLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each load goes into a new SimpleTarget that is not bound to the view, so a new start() does
     * not cancel an earlier load. The comparison with the view's tag_key_start is what keeps a
     * late, older result from replacing a newer one. The view is held weakly, and each callback
     * goes to the optional delegate after the view is handled.
     */
    public static class TagImageTarget extends SimpleTarget<Drawable> {
        private WeakReference<ImageView> viewRef;
        private SimpleTarget delegate;
        private Object tag;

        private TagImageTarget(ImageView imageView, SimpleTarget delegate, Object tag) {
            viewRef = new WeakReference<>(imageView);
            this.delegate = delegate;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            if (viewRef != null) {
                ImageView imageView = viewRef.get();
                if (imageView != null) {
                    Object tmpTag = imageView.getTag(R.id.tag_key_start);
                    // Example: start() for "b" overwrites the start tag of a view that is still
                    // loading "a". When "a" arrives, its tag no longer matches, so only the
                    // delegate sees it.
                    if (tag.equals(tmpTag)) {
                        // Recording the shown tag under tag_key_end lets the next start() with an
                        // equal tag skip the load.
                        imageView.setTag(R.id.tag_key_end, tag);
                        imageView.setImageDrawable(resource);
                    }
                }
            }
            if (delegate != null) {
                delegate.onResourceReady(resource, transition);
            }
        }

        public TagImageTarget setTag(Object tag) {
            this.tag = tag;
            return this;
        }


        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            if (delegate != null) {
                delegate.onLoadCleared(placeholder);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (viewRef != null) {
                ImageView imageView = viewRef.get();
                if (imageView != null) {
                    Object tmpTag = imageView.getTag(R.id.tag_key_start);
                    // On a failure with a matching tag, both tags are cleared so that a later
                    // start() with the same tag loads again instead of returning early.
                    if (tag == null ? tmpTag == null : tag.equals(tmpTag)) {
                        imageView.setTag(R.id.tag_key_start, null);
                        imageView.setTag(R.id.tag_key_end, null);
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            }
            if (delegate != null) {
                delegate.onLoadFailed(errorDrawable);
            }
        }

        @Override
        public final void onLoadStarted(@Nullable Drawable placeholder) {
            if (viewRef != null) {
                ImageView imageView = viewRef.get();
                if (imageView != null) {
                    imageView.setImageDrawable(placeholder);
                }
            }
            if (delegate != null) {
                delegate.onLoadStarted(placeholder);
            }
        }
    }


    /**
     * Fluent builder: the setters only store values, and nothing reaches Glide until start(). Only
     * one transformation is kept, so circleCrop, roundedCorners, setTransformation, avatar, and
     * placeholderAndRadius with a positive radius each replace the one set before.
     */
    public static class ImageRequestBuilder {
        private Context context;
        private ImageView view;
        private Object model;

        private Transformation transformation;

        private int width;
        private int height;
        private boolean skipMemoryCache = false;
        private int placeholderId;
        private SimpleTarget target;
        private Object tag;

        public ImageRequestBuilder setSquareSize(int px) {
            return setSize(px, px);
        }

        public ImageRequestBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * One CircleCrop is shared by all builders and created on first use.
         */
        private static CircleCrop circleCrop;

        public ImageRequestBuilder circleCrop() {
            if (circleCrop == null) {
                circleCrop = new CircleCrop();
            }
            this.transformation = circleCrop;
            return this;
        }

        public ImageRequestBuilder roundedDefault() {
            return placeholderAndRadius(R.drawable.shape_game_icon_default_13, 8);
        }

        public ImageRequestBuilder roundedWithPlaceholder(int radius) {
            return placeholderAndRadius(R.drawable.shape_game_icon_default_13, radius);
        }

        public ImageRequestBuilder placeholderAndRadius(int placeHolderId, int radius) {
            this.placeholderId = placeHolderId;
            // A radius of zero or less sets only the placeholder and leaves the current
            // transformation in place.
            if (radius > 0) {
                roundedCorners(radius);
            }
            return this;
        }

        public ImageRequestBuilder placeholder(int placeHolderId) {
            this.placeholderId = placeHolderId;
            return this;
        }

        public ImageRequestBuilder setView(ImageView imageView) {
            this.view = imageView;
            return this;
        }

        public ImageRequestBuilder setModel(Object model) {
            this.model = model;
            return this;
        }

        public ImageRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ImageRequestBuilder roundedCorners(float radius) {
            // The radius goes through ScreenUtils.dp2px before RoundedCorners gets it, so callers
            // pass the unconverted value.
            this.transformation = new RoundedCorners(ScreenUtils.dp2px(radius));
            return this;
        }

        public ImageRequestBuilder setTarget(SimpleTarget target) {
            this.target = target;
            return this;
        }

        public ImageRequestBuilder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public ImageRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ImageRequestBuilder setTransformation(Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public ImageRequestBuilder avatar() {
            placeholderId = R.drawable.icon_user_avatar;
            circleCrop();
            return this;
        }

        public void start() {
            // A finishing Activity gets no request at all, so no callbacks reach the view or the
            // target.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            // Without an explicit tag, the model itself becomes the tag. It is captured before a
            // String model is trimmed, so " x " is tagged as " x " but loaded as "x".
            if (tag == null) {
                tag = model;
            }
            if (view != null) {
                // The start tag is written before the early return, so it always names the latest
                // request even when no new load is made. The duplicate check compares string
                // forms, so the tags 5 and "5" match.
                view.setTag(R.id.tag_key_start, tag);
                if (view.getTag(R.id.tag_key_end) != null && String.valueOf(tag).equals(view.getTag(R.id.tag_key_end).toString())) {
                    return;
                }
            }

            if (model instanceof Integer) {

            } else if (model instanceof String) {
                if (TextUtils.isEmpty(model.toString())) {
                    model = "";
                }
                model = model.toString().trim();
            }
            if (tag instanceof String) {
                if (TextUtils.isEmpty(model.toString())) {
                    tag = "";
                }
            }
            RequestManager requestManager = ImageLoader.getRequestManager(context);
            // RESOURCE keeps only the transformed, decoded result on disk, and HIGH priority moves
            // these loads ahead of default-priority ones.
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).priority(Priority.HIGH);
            // A placeholderId of 0 means no placeholder. Otherwise the same drawable also serves
            // as the error image.
            if (placeholderId > 0) {
                requestOptions.placeholder(placeholderId).error(placeholderId);
            }
            if (transformation != null) {
                requestOptions.transform(transformation);
            }
            if (skipMemoryCache) {
                requestOptions.skipMemoryCache(skipMemoryCache);
            }
            // The size override applies only when both sides are non-zero; otherwise the size
            // comes from the target.
            if (width != 0 && height != 0) {
                requestOptions.override(width, height);
            }
            // The new target receives the tag it compares against through the chained setTag call.
            requestManager.load(model).apply(requestOptions).into(new TagImageTarget(view, target, tag).setTag(tag));

        }
    }


    public static RequestManager getRequestManager(Context context) {
        return createRequestManager(context);
    }

    private Context getContext(Object owner) {
        if (owner instanceof Activity) {
            return ((FragmentActivity) owner).getApplication();
        } else if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        } else if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        } else {
            return (Context) owner;
        }
    }

    private static RequestOptions defaultOptions(int defaultResId) {
        // DATA caches the original fetched data rather than a transformed result, so differently
        // transformed loads of one source can share it.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).skipMemoryCache(false);
        if (defaultResId > 0) {
            options = options.placeholder(defaultResId).error(defaultResId);

        }
        return options;
    }

    public static RequestOptions getAvatarOptions() {
        RequestOptions options = defaultOptions(R.drawable.shape_game_icon_default_86);
        // The radius is already converted by ScreenUtils.dp2px, so the false flag stops
        // RoundedCornersTransform from converting it a second time.
        options = options.transform(new RoundedCornersTransform(ScreenUtils.dp2px(86.0F), RoundedCornersTransform.CornerType.ALL, false));
        return options;
    }


    private static RequestManager createRequestManager(Context context) {
        return Glide.with(context);
    }


    /**
     * Applies a BlurTransformation keyed by the url, not a rounded-corner transform. The radius
     * and iteration go to the blur, and defaultResId is used only as the error drawable.
     */
    public static void loadRounded(Context context, Object url, int defaultResId, float radius, int iteration, SimpleTarget<Drawable> target) {
        RequestManager manager = createRequestManager(context);
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).priority(Priority.HIGH).dontAnimate().
                error(defaultResId).transform(new BlurTransformation(url, radius, iteration)).skipMemoryCache(false);

        manager.load(url).apply(options).into(target);

    }

    public static void loadBitmapSized(String url, final int width, final int height, RequestOptions options, RequestListener<Bitmap> listener) {
        try {
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
            int w = width;
            int h = height;
            // Example: (0, 200) becomes (SIZE_ORIGINAL, 200), and (0, 0) loads at the original
            // size.
            if (w == 0 || h == 0) {
                w = (w == 0 || w < 0) ? Target.SIZE_ORIGINAL : width;
                h = (h == 0 || h < 0) ? Target.SIZE_ORIGINAL : height;
            }

            // The FutureTarget returned by submit is not kept, so the result reaches the caller
            // only through the listener; exceptions are printed and swallowed.
            Glide.with(UIApp.getInstance()).
                    asBitmap().load(url).

                    apply(options).
                    listener(listener).submit(w, h);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public static void loadBitmap(String path, RequestListener<Bitmap> listener) {
        loadBitmapWithOptions(path, new RequestOptions(), listener);
    }

    public static void loadBitmapWithOptions(String path, RequestOptions options, RequestListener<Bitmap> listener) {
        loadBitmapSized(path, 0, 0, options, listener);
    }

    /**
     * Pausing affects the requests of the RequestManager for this context; resumeRequests with the
     * same context restarts them.
     */
    public static void pauseRequests(Context context) {
        RequestManager manager = Glide.with(context);
        manager.pauseRequests();
    }

    public static void resumeRequests(Context context) {
        RequestManager manager = Glide.with(context);
        manager.resumeRequests();
    }

    public interface LoadCallback {
        void onSuccess();

        void onFailure();

        void onFinished();
    }


    /**
     * Callback order: onSuccess comes first. The memory cache is then cleared, but only if this
     * runs on the main thread. onFinished arrives once disk clearing ends.
     */
    public void clearCache(LoadCallback callback) {
        callback.onSuccess();
        clearMemory();
        clearDiskCache(callback);
    }

    public void clearDiskCache(LoadCallback loadCallback) {
        try {
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    // After Glide's own clearDiskCache, the image_manager_disk_cache directory
                    // under the external cache dir is swept for any files left behind.
                    Glide.get(application).clearDiskCache();
                    String path = application.getExternalCacheDir() + File.separator + "image_manager_disk_cache";

                    clearDiskCacheDir(path, true);
                    // onFinished fires on the thread that ran the command, which is a worker
                    // thread when clearDiskCache was called from the main thread.
                    loadCallback.onFinished();
                }
            };
            // disk work must not run on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ExecutorManager.getInstance().runCached(command);
            } else {
                command.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadCallback.onFailure();
        }

    }

    /**
     * Works depth-first: children are deleted before their parent is checked, so a directory whose
     * contents were all removed is empty by then and is deleted too. A directory that still holds
     * something stays. Every call passes true, so the starting path is also removed if it ends up
     * empty.
     */
    private void clearDiskCacheDir(String dirPath, Boolean isRoot) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        try {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    clearDiskCacheDir(child.getAbsolutePath(), true);
                }
            }
            if (isRoot) {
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

    public void clearMemory() {
        try {
            // Glide requires memory clearing on the main thread, so a call from any other thread
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After this, the next start() on this view loads again, even for the tag it last showed.
     */
    public void clearTags(ImageView view) {
        view.setTag(R.id.tag_key_start, null);
        view.setTag(R.id.tag_key_end, null);
    }


    /**
     * Sums file lengths recursively. Example: files of 10 and 20 bytes plus a subdirectory holding
     * 5 bytes give 35. Any exception is printed, and the sum reached so far is returned.
     */
    public long getDirectorySize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
}
