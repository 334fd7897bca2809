/*
 * Supplies translated comment text for the current UI language. It is backed by one in-memory map
 * per language and one content-provider path per language. translateComments flags
 * foreign-language comments, fills missing text through loadTranslation, and bulk-saves the ones
 * that already carried a translation. loadTranslation checks memory first, then queries the
 * provider and remembers the result.
 */
package app.comment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.analytics.LanguageManager;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.lib.provider.BaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TranslateCache {

    private volatile static TranslateCache instance;

    /**
     * The outer key is the language code and the inner key is the comment id; the value is the
     * translated text.
     */
    private HashMap<String, HashMap<String, String>> cacheMap;

    private TranslateCache() {
        cacheMap = new HashMap<>();
    }

    /**
     * A missing language yields null without adding an entry, because this new map is never
     * stored.
     */
    private String getCachedTranslation(String languageCode, String id) {
        HashMap<String, String> map = cacheMap.get(languageCode);
        if (null == map) {
            map = new HashMap<>();
        }
        return map.get(id);
    }

    public static TranslateCache getInstance() {
        if (null == instance) {
            synchronized (TranslateCache.class) {
                if (null == instance) {
                    instance = new TranslateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the language's inner map on first use, then overwrites any earlier value for the id.
     */
    private void putCachedTranslation(String languageCode, String id, String translate) {
        HashMap<String, String> map = cacheMap.get(languageCode);
        if (null == map) {
            map = new HashMap<>();
            cacheMap.put(languageCode, map);
        }
        map.put(id, translate);

    }

    // Returns the comment when it already carries a translation that should be stored.
    public CommentBean translateComment(String language, CommentItemBean itemBean) {
        CommentBean bean = itemBean.getComment();
        // Same-language comments return null and are left untouched. For any other comment, an
        // existing translation returns the bean so the caller saves it. Otherwise the text is
        // looked up and set, and null is returned.
        if (! language.equals(bean.contentLang)) {
            bean.needTranslate = true;
            if (! TextUtils.isEmpty(bean.translateContent)) {
                return bean;
            }
            bean.translateContent = loadTranslation(language, String.valueOf(bean.id));
        }
        return null;
    }

    public void translateComments(List<CommentItemBean> list) {
        String language = LanguageManager.getInstance().getCurrentLanguageCode();
        List<CommentBean> toSave = new ArrayList<>();
        for (CommentItemBean commentItemBean : list) {
            CommentBean bean = translateComment(language, commentItemBean);
            if (bean != null) {
                toSave.add(bean);
            }
        }
        if (toSave.isEmpty()) {
            return;
        }
        saveTranslations(language, toSave);
    }

    public String loadTranslation(String language, String id) {
        String translateContent = getCachedTranslation(language, id);
        // Empty and null cached values both fall through to the provider, so a remembered miss is
        // queried again.
        if (! TextUtils.isEmpty(translateContent)) {
            return translateContent;
        }
        // Uses one URI path segment per language, and the provider selects rows by the ID column.
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("net.pro.playmods.comment.CommentCacheProvider").appendPath(language).build();
        String selection = TranslateColumns.COLUMN_ID + " = ? ";
        String[] args = new String[]{id};
        Cursor cursor = null;
        try {
            cursor = LibApplication.instance.getContentResolver().query(uri, null, selection, args, null);
            // Only the first matching row is read. With no row, the value from the memory lookup
            // is kept.
            if (cursor != null && cursor.moveToFirst()) {
                translateContent = BaseProvider.getStringColumn(cursor, TranslateColumns.COLUMN_TRANSLATE_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }
        // The value is stored even when absent, replacing any previous entry for this id.
        putCachedTranslation(language, id, translateContent);
        return translateContent;
    }

    /**
     * Writes a single row through bulkInsert and leaves the memory map unchanged.
     */
    public void saveTranslation(String language, String id, String translate) {
        try {
            Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("net.pro.playmods.comment.CommentCacheProvider").appendPath(language).build();
            ContentValues values = new ContentValues();
            values.put(TranslateColumns.COLUMN_ID, id);
            values.put(TranslateColumns.COLUMN_TRANSLATE_CONTENT, translate);
            ContentValues[] valuesList = {values};
            LibApplication.instance.getContentResolver().bulkInsert(uri, valuesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all rows in one bulkInsert and leaves the memory map unchanged. Errors are printed
     * and dropped.
     */
    public void saveTranslations(String language, List<CommentBean> list) {
        try {
            Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("net.pro.playmods.comment.CommentCacheProvider").appendPath(language).build();
            List<ContentValues> valueList = new ArrayList<>();
            for (CommentBean bean : list) {
                ContentValues values = new ContentValues();
                values.put(TranslateColumns.COLUMN_ID, bean.id);
                values.put(TranslateColumns.COLUMN_TRANSLATE_CONTENT, bean.translateContent);
                valueList.add(values);
            }
            LibApplication.instance.getContentResolver().bulkInsert(uri, valueList.toArray(new ContentValues[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
