/*
 * Keeps one JSON-backed object in a file under the app's files directory and reloads it when a
 * cache is built. The constructor resolves the bean type, builds the file path from getFileName,
 * creates missing parent folders, reads and transforms the text, parses it into bean, then calls
 * onLoaded. saveToFile serializes bean on a background executor and overwrites the file. The
 * subclass supplies the file name and may override the type, text transform and load hook.
 */
package app.base.lib.cache;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.cache.BaseCacheBean;

import app.util.ExecutorManager;
import app.util.FileUtils;
import app.network.JsonParser;
import app.network.ReflectionUtil;
import app.listener.registry.ListenerRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

/**
 * 基于文件的Bean缓存
 *
 * 缓存文件为json文本内容
 */
public abstract class FileBeanCache<Bean extends BaseCacheBean, T> extends ListenerRegistry<T> {
    /**
     * 本地存储的最近保存数据
     */
    public Bean bean;

    /**
     * Built once in the constructor as the files directory plus getFileName(); a name with slashes
     * puts the file in subfolders, which the constructor creates.
     */
    public File file;

    /**
     * Resolved before the file is read, because fromJson needs it to pick the class to build.
     */
    public Type beanType;

    /**
     * getFileName, resolveBeanType, transformContent and onLoaded all run inside this super
     * constructor. That is before the subclass's own field initializers run, so these overrides
     * must not rely on subclass fields.
     */
    public FileBeanCache() {
        beanType = resolveBeanType();
        file = new File(LibApplication.instance.getFilesDir(), getFileName());
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        String content = FileUtils.readFileToString(file);
        content = transformContent(content);
        // The raw text passes through transformContent first, so a subclass can rewrite an older
        // stored format before it is parsed.
        bean = (Bean) JsonParser.getInstance().fromJson(content, beanType);
        onLoaded();
    }

    public void onLoaded() {

    }

    /**
     * 读取文件内容时进行的字符串变换
     * @param content 文件内容
     * @return 变换后格式
     */
    public String transformContent(String content) {
        return content;
    }

    public Bean getBean() {
        return bean;
    }

    public Type resolveBeanType() {
        // The default takes the bean type from this class's generic type arguments, so a subclass
        // must keep a concrete bean type argument or override this.
        return ReflectionUtil.getGenericType(getClass());
    }

    /**
     * 缓存到本地
     */
    public void saveToFile() {
        // bean is serialized when the task runs, not when this is called, so changes made between
        // the call and the run are also written.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                String json = JsonParser.getInstance().toJson(bean, beanType);
                // A failed write is caught here and is not reported to the caller.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(json.getBytes());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Empties the cached data; each cache that keeps data says how.
     */
    public void clear() {
    }

    /**
     * 缓存文件名
     */
    public abstract String getFileName();

}
