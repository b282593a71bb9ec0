/*
 * Lets the user pick a photo by camera or album, crops it to a square and uploads it as a Base64
 * data URI, then broadcasts the result over EventBus. Control runs getPic, then the list dialog
 * and a runtime permission request, then the picker callback, cropPhoto and the crop activity. The
 * host Activity must forward its onActivityResult here, which stores imageUri and schedules
 * setPicToView. On a successful upload, flag picks which event key receives the returned data
 * string and the bitmap.
 */
package com.evsatro.pic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.model.MessageEvent;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PictureSelectUtils;
import com.evsatro.util.StringUtilsKt;
import com.evsatro.util.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoosePic implements Handler.Callback
{
    private Activity mcontext;
    private File sdcardTempFile;

    /**
     * Read only in setPicToView's response handler: 0, 1 and 2 each post a different event, and
     * any other value uploads but posts nothing.
     */
    private int flag = 0;  //区分上传头像、自主录入图片、提现设置二维码

    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final String IMAGE_FILE_LOCATION = "file://" + Environment.getExternalStorageDirectory() + "/temp.jpg";// temp file

    /**
     * Bound to this object as its Callback, so any message sent through it lands in handleMessage.
     */
    private final Handler upLoadhand = new Handler(this);
    String[] arrayString = new String[]{"拍照", "相册"};
    String title = "上传照片";
    /**
     * Default target, replaced by the constructor when a non-null uri is passed.
     */
    String uploadUrl = UrlConstants.UPLOAD_IMG;
    String filename = "照片";

    /**
     * A null uri or stype keeps the field default, while flag is stored unchecked.
     */
    public ChoosePic(Activity context, String uri, String stype, int flag)
    {
        this.mcontext = context;
        if (uri != null)
            this.uploadUrl = uri;
        if (stype != null)
            this.mstype = stype;
        this.flag = flag;
    }

    /**
     * Only the exact MEDIA_MOUNTED state passes, so a read-only or removed card makes getPic show
     * a toast instead of the dialog.
     */
    private boolean checkSD()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // Handler接受数据
    public boolean handleMessage(Message msg)
    {
        if (msg.obj != null)
        {
            BitmapDrawable drawable = new BitmapDrawable((Bitmap) msg.obj);
            ToastUtils.INSTANCE.toast("获得图片并且头像上传成功");
        }
        else
        {
            ToastUtils.INSTANCE.toast("获得图片，但是头像上传失败，请注意配置图片上传地址");
        }
        return false;
    }

    public void getPic()
    {
        if (checkSD())
        {
            // Item order here must match the which cases in onDialogClick: index 0 is camera, 1 is
            // album.
            AndroidClass.getListDialogBuilder(mcontext, arrayString, title, onDialogClick).show();
        }
        else
        {
            ToastUtils.INSTANCE.toast("没有sd卡，请检查后再试");
        }
    }

    /**
     * The dialog may be null, so this can be called without the list dialog shown.
     */
    public void takePhotoDialog(DialogInterface dialog)
    {
        if (dialog != null) dialog.dismiss();
        takePhoto();
    }

    public void selectFromAlbumDialog(DialogInterface dialog)
    {
        if (dialog != null) dialog.dismiss();
        selectFromAlbum();
    }

    private void takePhoto()
    {
        try
        {
            // The callback receives a file path, and an empty string is the failure signal.
            PictureSelectUtils.INSTANCE.openCameraCompress(mcontext, false, new Function1<String, Unit>()
            {
                @Override
                public Unit invoke(String s)
                {
                    if (!s.equals(""))
                    {
                        cropPhoto(s);
                    }
                    else
                    {
                        ToastUtils.INSTANCE.toast("拍照失败");
                    }
                    return null;
                }
            });
        }
        catch (Exception e)
        {
            ToastUtils.INSTANCE.toast("拍照失败===>" + e.getMessage());
        }

    }

    private void selectFromAlbum()
    {
        try
        {
            // Asks for at most one image, and only the first returned path is cropped; an empty
            // list is reported as a failure.
            PictureSelectUtils.INSTANCE.selectFromAlbum(mcontext, 1, false, new Function1<List<String>, Unit>()
            {
                @Override
                public Unit invoke(List<String> strings)
                {
                    if (strings.size() > 0)
                    {
                        cropPhoto(strings.get(0));
                    }
                    else
                    {
                        ToastUtils.INSTANCE.toast("选择图片失败");
                    }
                    return null;
                }
            });
        }
        catch (Exception e)
        {
            ToastUtils.INSTANCE.toast("选择图片失败===>" + e.getMessage());
        }

    }

    private void cropPhoto(String path)
    {
        // Crops are written to the app cache dir; mkdir is a no-op when it already exists.
        File file_ex = mcontext.getCacheDir();

        file_ex.mkdir();
        // The millisecond timestamp gives each crop its own file, so an earlier crop result is not
        // overwritten.
        Uri destinationUri = Uri.parse("file:///" + file_ex.getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // Fixed 1:1 aspect with guidelines; the cropper returns to the host Activity under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult checks.
        CropImage.activity(Uri.fromFile(new File(path)))
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputUri(destinationUri)
                .start(mcontext);
    }

    /**
     * Any failure, such as a missing file or bad URI, is printed and turned into null.
     */
    private static Bitmap getBitmapFromUri(Uri uri, Context mContext)
    {
        try
        {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            return bitmap;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing when the cropped image cannot be decoded, so no request and no toast follow.
     */
    private void setPicToView()
    {
        Bitmap photo = getBitmapFromUri(imageUri, mcontext);
        if (photo != null)
        {
            //图片转换成Base64编码
            String image = Base64BitmapUtil.bitmapToBase64(photo);

            Map<String, String> map = new HashMap<>();
            // The server receives a data URI in the stream field, so the Base64 text is prefixed
            // with its MIME type.
            map.put("stream", "data:image/jpg;base64," + image);
            OkHttpUtils.post()
                    .url(uploadUrl)
                    .headers(CommonUtils.getHeader())
                    .params(map)
                    .build()
                    .execute(new StringCallback()
                    {
                        @Override
                        public void onError(Call call, Exception e, int i)
                        {
                            ToastUtils.INSTANCE.toast("图片上传失败===>" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int i)
                        {
                            // Success is judged by the code field in the JSON body, not by the
                            // HTTP status; a non-200 HTTP status goes to onError instead.
                            JSONObject jsonObject = JSON.parseObject(response);
                            if (jsonObject.getIntValue("code") == 200)
                            {
                                // photo is the bitmap captured before the request, so listeners
                                // get the same image that was uploaded along with the data string.
                                switch (flag)
                                {
                                    case 0://上传头像
                                        //将图片URL和bitmap传递过去
                                        EventBus.getDefault().post(new MessageEvent("PersonalInfoActivity.setAvatar", jsonObject.getString("data"), photo));
                                        break;
                                    case 1://自主录入图片
                                        //将图片URL和bitmap传递过去
                                        EventBus.getDefault().post(new MessageEvent("SelfEntryActivity.setBitmap", jsonObject.getString("data"), photo));
                                        break;
                                    case 2://提现设置二维码
                                        //将图片URL和bitmap传递过去
                                        EventBus.getDefault().post(new MessageEvent("WithdrawSettingActivity.updateQRCode", jsonObject.getString("data"), photo));
                                        break;
                                }
                            }
                            else
                            {
                                // For a body code other than 200, the server's message text is
                                // shown to the user.
                                StringUtilsKt.shortToast(jsonObject.getString("message"));
                            }
                        }
                    });
        }
    }

    /**
     * which is the position of the tapped item in arrayString.
     */
    private DialogInterface.OnClickListener onDialogClick = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            switch (which)
            {
                case 0://拍照
                {
                    // The notice pop is shown before the system prompt and is dismissed on both
                    // grant and denial, so it never stays open.
                    PermissionNotifyPop.INSTANCE.show(mcontext, PermissionNotifyType.CAMERA);
                    // The camera path also asks for storage access, not just CAMERA; the picker is
                    // only opened if all of them are granted.
                    AndPermission.with(mcontext)
                            .runtime()
                            .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(permissions -> {
                                PermissionNotifyPop.INSTANCE.dismiss();
                                // The list dialog is passed along so it closes only after a grant;
                                // on denial it stays open for another choice.
                                takePhotoDialog(dialog); })
                            .onDenied(permissions -> {
                                PermissionNotifyPop.INSTANCE.dismiss();})
                            .start();
                }
                break;
                case 1://相册
                {
                    PermissionNotifyPop.INSTANCE.show(mcontext, PermissionNotifyType.STORAGE);
                    AndPermission.with(mcontext)
                            .runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(permissions -> {
                                PermissionNotifyPop.INSTANCE.dismiss();
                                selectFromAlbumDialog(dialog); })
                            .onDenied(permissions -> {
                                PermissionNotifyPop.INSTANCE.dismiss();})
                            .start();
                }
                break;
            }
        }
    };
    private String mstype;
    private String muri = "content://media/external/images/media/36529";
    /**
     * Written by onActivityResult and read by setPicToView, so it holds the most recent crop.
     */
    private Uri imageUri = null;

    /**
     * Other request codes, and a cancelled crop, fall through with no effect.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK)
            {
                this.imageUri = result.getUri();
                // The upload is posted about 10 ms later on the calling thread's looper, and the
                // null check skips it when the cropper returned no URI.
                new Handler().postDelayed(() -> {if (this.imageUri != null) setPicToView();}, 10L);
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                // The cropper's exception is fetched, but the user only sees a generic crop-failed
                // toast.
                Exception error = result.getError();
                ToastUtils.INSTANCE.toast("裁剪失败");
            }
        }
    }
}
