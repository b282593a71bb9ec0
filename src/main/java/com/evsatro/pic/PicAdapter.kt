/*
 * Shows a picture list in which each stored URL gets a cell, plus one trailing upload cell unless
 * the list holds exactly three URLs. getCount and getView both use this rule, so the extra
 * position is always the last one. The upload cell loads a drawable resource and asks the listener
 * to pick pictures. Each picture cell loads its URL over HTTP and sends delete and browse taps to
 * the listener along with its position. Row views are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.evsatro.pic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.example.runfastpeisong.R
import com.evsatro.image.ImageLoader

class PicAdapter(
    private val context: Context,
    private var picUrls: java.util.ArrayList<String>,
    private val onPicSelectListener: OnPicSelectListener
) : BaseAdapter() {

    /**
     * Drawn in the upload cell. Changing it through setUploadImgRes only shows up on the next
     * getView, because no refresh is triggered here.
     */
    private var uploadImgRes: Int = R.drawable.upload_pic

    fun setUploadImgRes(uploadImgRes: Int) {
        this.uploadImgRes = uploadImgRes
    }

    override fun getCount(): Int {
        // With two URLs the count is 3 and position 2 is the upload cell. With three URLs the
        // count stays 3 and no upload cell appears.
        return if (picUrls.size == 3) picUrls.size else picUrls.size + 1
    }

    override fun getItem(position: Int): Any {
        return picUrls[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var targetView = convertView
        val holder: ViewHolder
        // Inflates and caches the child views only for a new row. A reused row brings its holder
        // back from the tag.
        if (targetView == null) {
            holder = ViewHolder()
            targetView = LayoutInflater.from(parent.context).inflate(R.layout.item_upload_pic, null)
            holder.ivPic = targetView.findViewById(R.id.iv_pic)
            holder.btnDelete = targetView.findViewById(R.id.btn_delete)
            targetView.tag = holder
        } else {
            holder = targetView.tag as ViewHolder
        }
        // Uses the same rule as getCount to decide whether this position is the trailing upload
        // cell.
        if (picUrls.size != 3 && position == picUrls.size) {
            ImageLoader.loadImageFromRes(context, uploadImgRes, R.drawable.ic_loading, holder.ivPic)
            // Visibility and listeners are set in both branches, because a reused view may last
            // have shown the other kind of cell.
            holder.btnDelete!!.visibility = View.GONE
            holder.ivPic!!.setOnClickListener { v: View? -> onPicSelectListener.selectPics() }
        } else {
            ImageLoader.loadImageFromHttp(context, picUrls[position], R.drawable.ic_loading, holder.ivPic)
            holder.btnDelete!!.visibility = View.VISIBLE
            // Each lambda captures this bind's position. They are set again on every bind so that
            // a reused view never reports an old index.
            holder.btnDelete!!.setOnClickListener { v: View? -> onPicSelectListener.deletePic(position) }
            holder.ivPic!!.setOnClickListener { v: View? -> onPicSelectListener.openImageBrowser(position) }
        }
        return targetView
    }

    inner class ViewHolder {
        var ivPic: ImageView? = null
        var btnDelete: ImageView? = null
    }
}
