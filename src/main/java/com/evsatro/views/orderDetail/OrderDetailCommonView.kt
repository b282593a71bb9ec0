package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ViewOrderDetailCommonBinding
import com.evsatro.application.RunFastApplication
import com.evsatro.image.GlideImageEngine
import com.evsatro.util.DisplayUtils
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

class OrderDetailCommonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val viewBinding = ViewOrderDetailCommonBinding.inflate(LayoutInflater.from(context), this, true)

    //=====================================================渲染==================================================
    /**
     * 渲染左右布局
     * @param leftString String?
     * @param rightString String?
     * @param isGone Boolean
     */
    fun renderLeftRightView(leftString: String?, rightString: String?, isGone: Boolean = false) {
        setLeftView(leftString)
        setRightView(rightString)
        // Runs last, so the caller's isGone overrides any visibility the setters above gave; the
        // setters only ever set the children VISIBLE, never the root.
        setVisible(isGone)
    }

    /**
     * 渲染左中右布局
     * @param leftString String?
     * @param centerString String?
     * @param rightString String?
     * @param isGone Boolean
     */
    fun renderLeftCenterRightView(leftString: String?, centerString: String?, rightString: String?, isGone: Boolean = false) {
        setCenterView(centerString)
        // Runs after setCenterView and passes no isGone, so the root is briefly VISIBLE; the
        // setVisible call below restores the caller's choice.
        renderLeftRightView(leftString, rightString)
        if (!centerString.isNullOrEmpty() || !rightString.isNullOrEmpty()) {
            // Caps the title at half the screen width only when the center or right text is
            // non-empty, e.g. 540 px on a 1080 px screen. A cap set by an earlier call is never
            // cleared.
            setLeftViewMaxWidth(DisplayUtils.getScreenWidth() /2)
        }
        setVisible(isGone)
    }

    /**
     * 渲染左、右、自定义布局
     * @param leftString String?
     * @param rightString String?
     * @param customString String?
     * @param click function
     * @param isGone Boolean
     */
    fun renderLeftRightCustomView(
        leftString: String?,
        rightString: String?,
        customString: String?,
        click: () -> Unit,
        isGone: Boolean = false
    ) {
        renderLeftRightView(leftString, rightString)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    /**
     * 渲染左、自定义布局
     * @param leftString String?
     * @param customString String?
     * @param click function
     * @param isGone Boolean
     */
    fun renderLeftCustomView(
        leftString: String?,
        customString: String?,
        click: () -> Unit,
        isGone: Boolean = false
    ) {
        setLeftView(leftString)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    /**
     * 渲染左、自定义布局
     * @param leftString String?
     * @param rightString String?
     * @param customString String?
     * @param click function
     * @param isGone Boolean
     */
    fun renderLeftCustomView(
        leftString: String?,
        rightString: String?,
        customString: String?,
        click: () -> Unit,
        isGone: Boolean = false
    ) {
        // rightString is accepted but never shown. The call matches the three-argument overload
        // above.
        setLeftView(leftString)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    /**
     * 渲染左布局和图片
     * @param leftString String?
     * @param images ArrayList<String>?
     * @param isGone Boolean
     */
    fun renderLeftImageView(leftString: String?, images: ArrayList<String>?, isGone: Boolean = true) {
        // Delegates with the image count turned off. isGone defaults to true here, so the row
        // stays hidden unless the caller passes false.
        renderLeftImageView(leftString, images, false, isGone)
    }

    /**
     * 渲染左布局和图片
     * @param leftString String?
     * @param images ArrayList<String>?
     * @param isShowImgNum 是否显示图片数量
     * @param isGone Boolean
     */
    fun renderLeftImageView(leftString: String?, images: ArrayList<String>?, isShowImgNum: Boolean, isGone: Boolean = true) {
        setLeftView(leftString)
        setImageView(images, isShowImgNum)
        setVisible(isGone)
    }

    /**
     * 左布局
     * @param titleText String?
     */
    private fun setLeftView(titleText: String?) {
        viewBinding.tvTitle.visibility = VISIBLE
        viewBinding.tvTitle.text = titleText
    }

    private fun setLeftViewMaxWidth(width: Int) {
        viewBinding.tvTitle.maxWidth = width
    }

    /**
     * 中心布局
     * @param centerString String?
     */
    private fun setCenterView(centerString: String?) {
        viewBinding.tvNum.visibility = VISIBLE
        viewBinding.tvNum.text = centerString
    }

    /**
     * 右布局
     * @param rightText String?
     */
    private fun setRightView(rightText: String?) {
        viewBinding.tvContent.visibility = VISIBLE
        viewBinding.tvContent.text = rightText
    }

    /**
     * 自定义布局
     * @param customText String?
     * @param click function
     */
    private fun setCustomView(customText: String?, click: () -> Unit) {
        // Hidden for both null and empty text. The click listener is still attached, but a GONE
        // view cannot receive taps.
        viewBinding.tvCustom.visibility = if((customText ?: "")== "") GONE else VISIBLE
        viewBinding.tvCustom.text = customText
        // throttleClicks is applied on every render, so a reused view runs the latest click
        // lambda.
        viewBinding.tvCustom.throttleClicks { click() }
    }

    /**
     * 图片
     * @param images ArrayList<String>?
     * @param isShowNum 是否显示图片数量
     */
    private fun setImageView(images: ArrayList<String>?, isShowNum: Boolean = false) {
        // With null or empty images, rlImage keeps its previous visibility, image and click
        // listener.
        if (!images.isNullOrEmpty()) {
            viewBinding.rlImage.visibility = VISIBLE
            // Loads with the application context, so the request is not tied to this view's
            // lifecycle.
            Glide.with(RunFastApplication.getAppInstance())
                .load(images[0])
                .into(viewBinding.ivImage)
            // When isShowNum is false, tvImgNum keeps whatever text it already had. For three
            // images the text is "共3张".
            if(isShowNum) {
                viewBinding.tvImgNum.text = "共${images.size}张"
            }
            viewBinding.rlImage.throttleClicks {
                // Opens the browser at the first image. Tapping any image closes it, and rlImage
                // is passed as the view the browser opens from.
                MNImageBrowser.with(this.context)
                    .setCurrentPosition(0)
                    .setImageEngine(GlideImageEngine())
                    .setImageList(images)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setOnClickListener { _, _, _, _ ->
                        MNImageBrowser.finishImageBrowser()
                    }
                    .show(viewBinding.rlImage)
            }
        }
    }

    //=====================================================外部调用==================================================
    /**
     * 拿到右边的View
     * @return TextView
     */
    fun getRightTextView(): TextView {
        // Returns the live TextView, so callers can style it directly. A later render overwrites
        // its text.
        return viewBinding.tvContent
    }

    /**
     * 隐藏
     * @param isGone Boolean
     */
    fun setVisible(isGone: Boolean) {
        viewBinding.root.visibility = if (isGone) GONE else VISIBLE
    }
}
