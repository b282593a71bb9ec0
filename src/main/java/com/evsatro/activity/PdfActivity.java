/*
 * Takes a URL and a file name from the intent extras and makes sure the name ends in ".pdf", which
 * becomes the title. It then downloads the file into the app's cache directory under that name and
 * loads the saved file into the PDF view. A progress dialog covers the request, and a failure only
 * shows a toast.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.example.runfastpeisong.databinding.ActivityPdfBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 查看PDF：downloads the file at the "path" extra (a policy or a clause) into the cache under the
 * "fileName" extra, then shows it in the PDF view.
 */
public class PdfActivity extends BaseViewBindActivity<ActivityPdfBinding> {

    @Override
    protected ActivityPdfBinding getViewBinding(LayoutInflater inflater) {
        return ActivityPdfBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        String fileName = getIntent().getStringExtra("fileName");
        // For example, no name gives "file.pdf", "policy" gives "policy.pdf" and "policy.pdf"
        // stays as it is. The check is case-sensitive, so "A.PDF" becomes "A.PDF.pdf".
        if (TextUtils.isEmpty(fileName)) {
            fileName = "file.pdf";
        } else if (!fileName.endsWith(".pdf")) {
            fileName = fileName + ".pdf";
        }
        setTitle(fileName);
        if (TextUtils.isEmpty(path)) {
            CommonUtils.toast("文件地址为空");
            // Without an address nothing is requested, and the screen keeps its title and an empty
            // PDF view.
            return;
        }
        OkHttpUtils.get()
                .url(path)
                .tag(PdfActivity.class)
                .build()
                .execute(new FileCallBack(getCacheDir().getAbsolutePath(), fileName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter follows both success and error, so the dialog opened in onBefore
                        // is always closed.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("文件下载失败");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // Only a successful download reaches the viewer, which reads the file that
                        // was just saved in the cache.
                        getBinding().pdfView.fromFile(file).load();
                    }
                });
    }
}
