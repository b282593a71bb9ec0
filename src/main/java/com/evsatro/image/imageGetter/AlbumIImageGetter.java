/*
 * Gets one or more image paths from the device album and passes them to an IGetImage callback. A
 * call first shows the storage permission notice and requests storage read and write permissions.
 * Only when they are granted does it open the album picker through PictureSelectUtils, whose path
 * list goes straight to onSuccess. The held Context is used for every step and can be replaced
 * with setContext.
 */
package com.evsatro.image.imageGetter;

import android.content.Context;

import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.PictureSelectUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 从相册获取图片，可选择一张或多张
 */
public class AlbumIImageGetter implements IImageGetter {
    private Context context;

    public AlbumIImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public void getImage(IGetImage iGetImage) {
        // Without a count, one image is requested.
        getImage(1, iGetImage);
    }

    @Override
    public void getImage(int selectNum, IGetImage iGetImage) {
        PermissionNotifyPop.INSTANCE.show(context, PermissionNotifyType.STORAGE);
        AndPermission.with(context)
                .runtime()
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
                .onGranted(permissions -> {
                    PermissionNotifyPop.INSTANCE.dismiss();
                    selectFromAlbum(iGetImage, selectNum);
                })
                .onDenied(permissions -> {
                    // On denial only the notice closes, and the callback receives neither
                    // onSuccess nor onFail.
                    PermissionNotifyPop.INSTANCE.dismiss();
                })
                .start();
    }

    @Override
    public IImageGetter setContext(Context context) {
        this.context = context;
        // Returns itself, so a getter can be given a new Context and used in the same chain.
        return this;
    }

    private void selectFromAlbum(IGetImage iGetImage, int selectNum) {

        try {
            PictureSelectUtils
                    .INSTANCE
                    .selectFromAlbum(context, selectNum, true, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> list) {
                    iGetImage.onSuccess(list);
                    return null;
                }
            });

        } catch (Exception e) {
            // An exception from the picker call is logged and turned into onFail with a fixed
            // failure message.
            e.printStackTrace();
            iGetImage.onFail("上传失败，请稍后重试…");
        }
    }
}
