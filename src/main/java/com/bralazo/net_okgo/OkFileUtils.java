/*
 * Lazily created singleton, using volatile double-checked locking, that downloads a URL with an
 * OkGo GET request and saves it under the given directory and file name through FileCallback.
 */
package com.bralazo.net_okgo;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class OkFileUtils {

    private static volatile OkFileUtils instance;

    private OkFileUtils(){}

    public static OkFileUtils getInstance() {
        if (instance == null) {
            synchronized (OkFileUtils.class){
                if (instance == null) {
                    instance = new OkFileUtils();
                }
            }
        }
        return instance;
    }
    
    
    
    public void downloadFile(String fileUrl, String path, String fileName){
        OkGo.<File>get(fileUrl)
                .execute(new FileCallback(path, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Only success is handled here: the saved file's length is logged, and a
                        // failed download produces no callback.
                        Log.e("tag", "" + response.body().length());
                    }
                });
    }
}
