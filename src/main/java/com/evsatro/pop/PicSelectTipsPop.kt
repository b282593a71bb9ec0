/*
 * Shows a centered dialog that asks the user to photograph evidence, uploads each shot and hands
 * the resulting list to the ok callback. show() builds the popup with XPopup and binds the layout
 * in onCreate. The grid adapter, the upload callbacks and the callback passed to ok all share the
 * one picUrlList instance. PicAdapter reports taps back through OnPicSelectListener: selectPics
 * starts a camera upload, openImageBrowser previews a picture, and deletePic removes one.
 */
package com.evsatro.pop

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopPicSelectTipsBinding
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.pic.OnPicSelectListener
import com.evsatro.pic.PicAdapter
import com.evsatro.pop.common.BasePop
import com.evsatro.util.CommonUtils
import com.evsatro.util.PicUtils
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 图片选上传
 */
class PicSelectTipsPop(
    override val context: Context,
    val tvTitleString: String? = null,
    val tvContentString: String? = null,
    val tvOkString: String? = null,
    val tvCancelString: String? = null,
    var ok: ((pop: BasePopupView?, picList: ArrayList<String>) -> Unit)? = null,
    val cancel: ((pop: BasePopupView?) -> Unit)? = null
) : BasePop(context), OnPicSelectListener {

    //正常弹窗
    private var binding: PopPicSelectTipsBinding? = null
    /**
     * Holds the popup built by show(); it is passed to both callbacks and used by dismiss(), and
     * stays null until show() runs.
     */
    private var xpopView: BasePopupView? = null

    /**
     * Prepared warning texts for callers to pass as tvContentString: being outside the pickup
     * range for arrive or leave steps, or outside the delivery range.
     */
    companion object {
        //到店配送取货范围不正确上传
        const val ARRIVE_ORDER_PIC_TIP = "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"

        //离店配送取货范围不正确上传
        const val LEAVE_ORDER_PIC_TIP = "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"

        //送达订单时 异常距离上传
        const val SEND_ORDER_PIC_TIP = "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作"
    }


    /**
     * isDismissOnTouchOutside governs both outside taps and the back key; gravity is applied only
     * to the content text.
     */
    fun show(isDismissOnTouchOutside: Boolean = false, gravity: Int = Gravity.CENTER) {
        //正常弹窗
        xpopView = XPopup.Builder(context)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnTouchOutside)
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.pop_pic_select_tips
                override fun onCreate() {
                    binding = PopPicSelectTipsBinding.bind(popupImplView)
                    binding?.tvTitle?.text = tvTitleString
                    binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
                    // A zero highlight color keeps tapped links in the content from being tinted,
                    // since LinkMovementMethod makes them clickable.
                    binding?.tvContent?.highlightColor = 0
                    binding?.tvContent?.gravity = gravity
                    binding?.tvContent?.text = tvContentString
                    binding?.tvOk?.text = tvOkString
                    binding?.tvCancel?.text = tvCancelString
                    // A null or empty cancel text hides both the cancel button and the divider
                    // line, leaving ok as the only action.
                    if ((tvCancelString ?: "") == "") {
                        binding?.tvCancel?.visibility = View.GONE
                        binding?.vLine?.visibility = View.GONE
                    }
                    binding?.gvPic?.adapter = adapter

                    binding?.tvOk?.throttleClicks {
                        // Passes the live picUrlList, so the callback sees every URL uploaded so
                        // far minus any deleted ones.
                        ok?.invoke(xpopView, picUrlList)
                    }
                    binding?.tvCancel?.setOnClickListener {
                        cancel?.invoke(xpopView)
                    }
                }


            })
        // show() is called only when the popup reports isDismiss; the ok click handler is attached
        // again first if a binding already exists.
        if (xpopView?.isDismiss == true) {
            binding?.tvOk?.throttleClicks {
                ok?.invoke(xpopView, picUrlList)
            }
            xpopView?.show()
        }
    }


    fun dismiss() {
        xpopView?.dismiss()
    }


    //adapter
    private val adapter by lazy {
        // Built lazily on first use and bound to picUrlList, so list changes show up after
        // notifyDataSetChanged.
        PicAdapter(context, picUrlList, this)
    }

    private val picUrlList by lazy {
        ArrayList<String>()
    }

    /**
     * Needs binding.gvPic as the browser's anchor view, so taps before onCreate has run do
     * nothing.
     */
    override fun openImageBrowser(position: Int) {
        if (binding != null) {
            PicUtils.openImageBrowser(
                context,
                picUrlList,
                binding!!.gvPic,
                position
            )
        }
    }

    override fun deletePic(position: Int) {
        // position must be a valid index, or removeAt throws IndexOutOfBoundsException.
        picUrlList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    private val imageUploader by lazy {
        ImageUploader()
    }

    private val iImageUploader by lazy {
        object : IImageUploader {
            override fun onStart() {
                showProgressDialog()
            }

            /**
             * Each successful upload appends the returned url and refreshes the grid.
             */
            override fun onSuccess(url: String) {
                picUrlList.add(url)
                adapter.notifyDataSetChanged()
            }

            override fun onFail(error: String) {
                CommonUtils.toast(error)
            }

            override fun onFinish() {
                dismissProgressDialog()
            }

        }
    }

    /**
     * The progress dialog opened in onStart is closed in onFinish.
     */
    override fun selectPics() {
        imageUploader.uploadImageFromCamera(context, iImageUploader)
    }
}
