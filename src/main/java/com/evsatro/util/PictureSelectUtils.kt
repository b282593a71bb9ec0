/*
 * Wraps the PictureSelector camera and gallery flows for images and hands the chosen file paths to
 * a caller's lambda. Each method builds a selector model and attaches a Luban compression engine
 * only when isCompress is true. It then calls forResult, whose listener prefers the library's
 * compressPath for compressed items. Otherwise it converts the item's Uri string to a file path
 * with UriUtils, falling back to the raw path if that throws. Cancelling invokes no callback.
 */
package com.evsatro.util

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.evsatro.image.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

object PictureSelectUtils {

    /**
     * 拍摄照片并返回
     * @param context Context
     * @param isCompress 是否压缩
     * @param callback Function1<String, Unit> 返回路径
     */
    fun openCameraCompress(context: Context, isCompress: Boolean, callback: (String) -> Unit) {
        // Camera mode is restricted to image capture.
        val cameraModel = PictureSelector.create(context)
            .openCamera(
                SelectMimeType.ofImage()
            )
        // The compress engine must be configured before forResult, because forResult launches the
        // flow and reads the model's settings.
        if (isCompress) {
            cameraModel.setCompressEngine(
                CompressFileEngine { _, source, call ->
                    Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(source: String?, compressFile: File?) {
                                // Reports the compressed file's absolute path for this source; a
                                // null compressFile reports null.
                                call?.onCallback(source, compressFile?.absolutePath)
                            }

                            override fun onError(source: String?, e: Throwable?) {
                                // On failure the engine's callback is still completed, with null,
                                // so the selector is not left waiting on this source.
                                call?.onCallback(source, null)
                            }

                        }).launch()
                }
            )
        }
        cameraModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty result is normalised to an empty list so the check below handles
                // both cases.
                val list =
                    if (result.isNullOrEmpty()) ArrayList<LocalMedia>() else result as ArrayList<LocalMedia>
                if (list.isNotEmpty()) {
                    try {
                        // Only the first item is used. A compressed shot yields compressPath.
                        // Otherwise a path string such as a content Uri is parsed and resolved to
                        // a real file path.
                        callback(if (list[0].isCompressed) list[0].compressPath else UriUtils.uri2File(
                            Uri.parse(list[0].path)
                        ).path)
                    } catch (e: Exception) {
                        // If Uri conversion throws, the unconverted path is returned, or an empty
                        // string when it is null.
                        callback(list[0].path ?: "")
                    }
                } else {
                    // An empty string tells the caller that no image came back.
                    callback("")
                }
            }

            // Cancel leaves callback uncalled, so callers get no notice of cancellation.
            override fun onCancel() {

            }
        })
    }

    /**
     * 从相册中选择图片
     * @param context Context
     * @param maxSelectNum Int
     * @param isCompress Boolean
     * @param callback Function1<List<String>, Unit>
     */
    fun selectFromAlbum(
        context: Context,
        maxSelectNum: Int,
        isCompress: Boolean,
        callback: (List<String>) -> Unit
    ) {
        // Gallery mode shows images only, uses Glide for thumbnails and caps the selection at
        // maxSelectNum.
        val selectModel =
            PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setImageEngine(
                    GlideEngine.createGlideEngine()
                ).setMaxSelectNum(maxSelectNum)
        if (isCompress) {
            selectModel
                .setCompressEngine(
                    CompressFileEngine { _, source, call ->
                        Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onSuccess(source: String?, compressFile: File?) {
                                    call?.onCallback(source, compressFile?.absolutePath)
                                }

                                override fun onError(source: String?, e: Throwable?) {
                                    call?.onCallback(source, null)
                                }

                                override fun onStart() {
                                }
                            }).launch()
                    }
                )
        }
        selectModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Paths are collected in the order the selector returns the items.
                val images = ArrayList<String>()
                result?.forEach { media ->
                    if (media?.isCompressed == true) {
                        images.add(media.compressPath)
                    } else {
                        // Items with a null path are skipped, so the list can be shorter than the
                        // selection.
                        media?.path?.let { path ->
                            try {
                                val image =
                                    UriUtils.uri2File(Uri.parse(path)).path
                                images.add(image)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // On conversion failure the raw path is kept so the item is not
                                // lost.
                                images.add(path)
                            }
                        }
                    }
                }
                // Runs even when result is null, delivering an empty list.
                callback(images)
            }

            override fun onCancel() {

            }
        })
    }


}
