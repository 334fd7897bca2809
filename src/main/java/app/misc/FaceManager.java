/*
 * Loads the chat emoticon catalogue and turns emoticon codes found in text into inline image
 * spans. The constructor runs init, which reads the catalogue JSON from SharedPreferences (seeding
 * it from an asset on first use), indexes items by name in faceMap, copies the image asset into
 * app storage until one copy succeeds, and splits the list into pages of 21 for getFacePages.
 * toSpannable and applyFaces find codes with FACE_PATTERN and attach a CenteredImageSpan built
 * from the item's small drawable, leaving codes with no loadable drawable as plain text.
 * getLargeFaceDrawable and getSmallFaceDrawable instead decode the file named after the code from
 * faceDir at 40dp or 20dp square.
 */
package app.misc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.core.text.CenteredImageSpan;
import app.drawable.SizedBitmapDrawable;
import app.network.JsonParser;
import app.util.Dimens;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天表情管理
 */
public class FaceManager {

    private static final String FACE_PREFS = "Face";

    private static volatile FaceManager instance;

    /**
     * 小图模式匹配的obj的视图格式
     */
    public static final int SPAN_SMALL = 3;
    /**
     * 大图模式匹配的obj的视图格式
     */
    public static final int SPAN_LARGE = 7;

    private static final String KEY_TEXT = "text";
    private static final String KEY_FLAG = "flag";

    private static final String FACE_ZIP_NAME = "";

    private static final String DEFAULT_TEXT = "";

    private static final String FACE_ASSET_DIR = "";

    private static final String IMAGE_SUFFIX = ".png";

    private SharedPreferences prefs = null;

    /**
     * Each entry wraps up to 21 items in an EntityResponseBean whose data holds them; filled once
     * by init.
     */
    private List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> facePages = new ArrayList<>();

    /**
     * Keyed by item name; a later item with the same name replaces the earlier one.
     */
    private HashMap<String, FaceItemBean> faceMap = new HashMap<>();

    private Application application = null;

    /**
     * Set by init; the large and small drawable getters resolve code + ".png" under it.
     */
    private File faceDir = null;

    private static Pattern FACE_PATTERN = Pattern.compile("");

    /**
     * Uses DalberaApplication.instance2, so that must be set before the first getInstance call.
     */
    private FaceManager() {
        init(DalberaApplication.instance2);
    }

    /**
     * Returns null when the name is not in faceMap (the NullPointerException is caught), the item
     * has no drawable, or memory runs out; bounds are set to the intrinsic size so the span gets a
     * real size.
     */
    private Drawable loadSmallFaceDrawable(String name) {

        Drawable faceDrawable = null;

        try {
            faceDrawable = faceMap.get(name).getFaceDrawableSmall();
            faceDrawable.setBounds(0, 0, faceDrawable.getIntrinsicWidth(), faceDrawable.getIntrinsicHeight());
        } catch (Exception | OutOfMemoryError e) {
            faceDrawable = null;
        }

        return faceDrawable;
    }

    public static FaceManager getInstance() {
        if (instance == null) {
            synchronized (FaceManager.class) {
                if (instance == null) {
                    instance = new FaceManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param name the string code.
     * @return the drawable .
     */
    public Drawable getLargeFaceDrawable(String name) {
        File file = new File(faceDir, name + IMAGE_SUFFIX);
        String absolutePath = file.getAbsolutePath();
        Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath);
        // Decodes from disk on every call and scales to a fixed 40dp square.
        return new SizedBitmapDrawable(LibApplication.instance.getResources(), decodeFile, Dimens.dp40, Dimens.dp40);
    }

    /**
     * @param name the string code.
     * @return the drawable .
     */
    public Drawable getSmallFaceDrawable(String name) {

        File file = new File(faceDir, name + IMAGE_SUFFIX);
        String absolutePath = file.getAbsolutePath();
        Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath);
        // Same as the large variant but sized 20dp square.
        return new SizedBitmapDrawable(LibApplication.instance.getResources(), decodeFile, Dimens.dp20, Dimens.dp20);
    }

    /**
     * Change the {@link CharSequence#toString() string} to {@link Spannable spannable string} which
     * contains the span of obj.
     *
     * @param text The origin text which may contain face codes.
     * @return The spannable string which contains obj span.
     */
    public Spannable toSpannable(CharSequence text) {

        // A Spannable argument gets spans added in place; any other CharSequence is copied into a
        // new builder that is returned.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableStringBuilder(text);

        Matcher m = FACE_PATTERN.matcher(text);
        // start stays 0, so matcher offsets map straight onto text.
        int start = 0;
        int end = text.length();

        while (m.find()) {
            int s = start + m.start();
            int e = start + m.end();

            CharSequence faceText = text.subSequence(s, e);
            Drawable faceDrawable = loadSmallFaceDrawable(faceText.toString());
            if (faceDrawable != null) {
                // Exclusive-exclusive so characters typed at either edge of the code do not join
                // the image span.
                spannable.setSpan(new CenteredImageSpan(faceDrawable, ImageSpan.ALIGN_BASELINE), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        return spannable;
    }

    public List<EntityResponseBean<ArrayDataBean<FaceItemBean>>> getFacePages() {
        return facePages;
    }

    /**
     * Apply obj for the edit text directly.
     *
     * @param text       The editable text of edit view.
     * @param start      The start of new inputting string.
     * @param length     The length of inputting string.
     * @param deleteSpan Not used.
     */
    public void applyFaces(Editable text, int start, int length, boolean deleteSpan) {

        // Only the inserted range is scanned and slice offsets are shifted by start, e.g. start 5
        // with a match at 0..4 spans 5..9; a range past the text end is ignored, codes crossing
        // its edges are missed, and deleteSpan is unused.
        if (length > 0) {
            int textLength = text.length();
            if (textLength < start + length) {
                return;
            }

            CharSequence newChars = text.subSequence(start, start + length);

            Matcher m = FACE_PATTERN.matcher(newChars);
            while (m.find()) {
                int s = start + m.start();
                int e = start + m.end();
                CharSequence faceText = text.subSequence(s, e);
                Drawable faceDrawable = loadSmallFaceDrawable(faceText.toString());
                if (faceDrawable != null) {
                    text.setSpan(new CenteredImageSpan(faceDrawable, ImageSpan.ALIGN_BASELINE), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
    }

    public void init(Application application) {

        this.application = application;

        prefs = application.getSharedPreferences(FACE_PREFS, Context.MODE_PRIVATE);

        // The JSON is cached in prefs; when absent it is read from the asset and written back so
        // later launches skip the asset.
        String faceJson = prefs.getString(KEY_TEXT, DEFAULT_TEXT);
        if (TextUtils.isEmpty(faceJson)) {
            faceJson = FileUtils.readAssetToString(application, FACE_ASSET_DIR);
            prefs.edit().putString(KEY_TEXT, faceJson).apply();
        }

        List<FaceItemBean> faces = JsonParser.getInstance().parseList(faceJson, FaceItemBean.class);

        for (FaceItemBean
                face : faces) {
            faceMap.put(face.name, face);
        }

        // Integer division counts full pages, e.g. 50 faces give 2 full pages holding indices 0–20
        // and 21–41.
        int facePageSize = faces.size() / 21;

        faceDir = new File(application.getFilesDir(), FACE_ZIP_NAME);
        // KEY_FLAG is set only after a copy that throws nothing, so a failed copy is retried on
        // the next init.
        if (!prefs.getBoolean(KEY_FLAG, false)) {

            try {
                FileUtils.copyAssetToPath(application, FACE_ZIP_NAME, faceDir.getAbsolutePath(), true);
                prefs.edit().putBoolean(KEY_FLAG, true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        for (int i = 0; i < facePageSize; i++) {
            ArrayDataBean data = new ArrayDataBean<>();
            data.list.addAll(faces.subList(i * 21, 21 * (i + 1)));
            EntityResponseBean<ArrayDataBean<FaceItemBean>> e = new EntityResponseBean<>();
            e.data = data;
            facePages.add(e);
        }

        // Continuing the example, leave is 42 and 42 < 50, so a last page holds the remaining 8
        // faces.
        int leave = facePageSize * 21;
        if (leave < faces.size()) {
            ArrayDataBean data = new ArrayDataBean<>();
            data.list.addAll(faces.subList(leave, faces.size()));
            EntityResponseBean<ArrayDataBean<FaceItemBean>> e = new EntityResponseBean<>();
            e.data = data;
            facePages.add(e);
        }

    }

}
