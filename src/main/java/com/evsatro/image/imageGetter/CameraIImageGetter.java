/*
 * Takes a single photo with the camera and hands its path to an IGetImage callback. The permission
 * notice is shown and camera plus storage permissions are requested. On grant, PictureSelectUtils
 * opens the camera with compression enabled. On denial, a dialog points the user to the app's
 * permission settings. The count-taking getImage ignores its count, so callers get at most one
 * path, wrapped in a single-element list.
 */
package com.evsatro.image.imageGetter;

import android.app.AlertDialog;
import android.content.Context;

import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.PictureSelectUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CameraIImageGetter implements IImageGetter {
    private Context context;

    public CameraIImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public void getImage(IGetImage iGetImage) {
        PermissionNotifyPop.INSTANCE.show(context, PermissionNotifyType.CAMERA);
        AndPermission.with(context)
                .runtime()
                .permission(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onGranted(permissions -> {
                    PermissionNotifyPop.INSTANCE.dismiss();
                    takePhoto(iGetImage);
                })
                .onDenied(permissions -> {
                    PermissionNotifyPop.INSTANCE.dismiss();
                    // Denial is shown to the user here, but the caller's callback is not invoked.
                    showNoPermissionDialog();
                })
                .start();

    }

    @Override
    public void getImage(int selectNum, IGetImage iGetImage) {
        // selectNum is ignored, and each call yields one photo.
        getImage(iGetImage);
    }

    @Override
    public IImageGetter setContext(Context context) {
        this.context = context;
        return this;
    }

    private void takePhoto(IGetImage iGetImage) {
        try {
            PictureSelectUtils.INSTANCE.openCameraCompress(context, true, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String string) {
                    // An empty path counts as failure and is passed on as onFail with an empty
                    // reason.
                    if (!string.equals("")) {
                        iGetImage.onSuccess(Collections.singletonList(string));
                    } else {
                        iGetImage.onFail("");
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Here the exception's own message is forwarded, and that message may be null.
            iGetImage.onFail(e.getMessage());
        }
    }

    private void showNoPermissionDialog() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请在设置中打开相机权限")
                .setPositiveButton("确定", (di, i) -> {
                    // Opens the app's permission settings screen through AndPermission, then
                    // closes the dialog.
                    AndPermission.with(context).runtime().setting().start(100);
                    di.dismiss();
                })
                .show();
    }

}
