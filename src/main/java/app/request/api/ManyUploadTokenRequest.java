package app.request.api;

import com.dalbera.lib.bean.setting.UploadTokenBean;

import request.ListRequest;

/**
 * Asks for one upload token per file name (a JSON array of names); the reply lists a token and a
 * file key for each, in the same order. Files by default, images when the image path is set.
 */
public class ManyUploadTokenRequest extends ListRequest<UploadTokenBean> {

    public ManyUploadTokenRequest() {
        setPath("upload/getManyUploadFileTokens");
    }

    public void setFileNames(String fileNames) {
        params.fileNames = fileNames;
    }

    public void setPath2(String path) {
        setPath(path);
    }
}
