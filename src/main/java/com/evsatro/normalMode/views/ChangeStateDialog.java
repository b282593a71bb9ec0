/*
 * Shows a dialog that collects a free-text reason and a list of photo URLs and hands both to an
 * IChangeState listener. Photos come from the camera through ImageUploader: each uploaded URL is
 * appended to selectPicList, the list PicAdapter draws in the grid, and the adapter is told to
 * refresh. The update button sends the trimmed reason and a copy of the list but leaves the dialog
 * open. Dismissing the dialog clears the text and the list, so the next showing starts empty.
 * setIChangeState must be called before the update button can be tapped, because onClick calls the
 * listener without a null check.
 */
package com.evsatro.normalMode.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.image.imageUploader.IImageUploader;
import com.evsatro.image.imageUploader.ImageUploader;
import com.evsatro.pic.OnPicSelectListener;
import com.evsatro.pic.PicAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DisplayUtils;
import com.evsatro.util.DisplayUtilsKt;
import com.evsatro.util.PicUtils;
import com.evsatro.views.MyGridView;

import java.util.ArrayList;

/**
 * 修改订单状态弹窗
 */

public class ChangeStateDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvCancel, tvUpdate, tvTips, tvTitle;
    private EditText etReason;
    private ImageUploader imageUploader = new ImageUploader();
    /**
     * Shared by reference with picAdapter and the image browser. Add or remove items only through
     * the paths below, which call notifyDataSetChanged afterwards.
     */
    private ArrayList<String> selectPicList = new ArrayList<>();
    private PicAdapter picAdapter;
    private MyGridView gvImages;
    private IChangeState listener;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉白色边框
        view = inflater.inflate(R.layout.dialog_change_state, container);
        tvTitle = view.findViewById(R.id.tv_title);
        etReason = view.findViewById(R.id.et_reason);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTips = view.findViewById(R.id.tv_tips);
        tvCancel.setOnClickListener(this);
        tvUpdate = view.findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(this);
        gvImages = view.findViewById(R.id.gv_pic);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip appears only when the length is exactly 50; any other length hides it.
                // INVISIBLE keeps the tip's space in the layout, so the dialog does not change
                // height as it toggles.
                if (s.toString().length() == 50) {
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    tvTips.setVisibility(View.INVISIBLE);
                }
            }
        });
        picAdapter = new PicAdapter(requireContext(), selectPicList, new OnPicSelectListener() {
            @Override
            public void openImageBrowser(int position) {
                PicUtils.Companion.openImageBrowser(requireContext(), selectPicList, gvImages, position);
            }

            @Override
            public void deletePic(int position) {
                // Removes by adapter position, then refreshes so the grid positions match the list
                // again. Skipping the refresh would leave later taps pointing at shifted entries.
                selectPicList.remove(position);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void selectPics() {
                imageUploader.uploadImageFromCamera(requireContext(), new IImageUploader() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here is closed in onFinish, not in onSuccess
                        // or onFail, so both outcomes go through the same cleanup.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(String imgUrl) {
                        // Only the URL returned by a successful upload is kept; a failure adds
                        // nothing and only shows its message.
                        selectPicList.add(imgUrl);
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        CommonUtils.toast(errMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
            }
        });
        picAdapter.setUploadImgRes(R.drawable.upload_pic_white);
        gvImages.setAdapter(picAdapter);
    }

    @Override
    protected void fetchData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Width is the screen width minus 40 dp. For example, if 40 dp comes to 120 px on a
            // 1080 px screen, the dialog is 960 px wide. The height wraps the content. Any
            // exception is printed and the window keeps its default size.
            getDialog().getWindow().setLayout(DisplayUtils.INSTANCE.getScreenWidth() - DisplayUtilsKt.dp2px(40), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                // A copy is passed because onDismiss clears selectPicList. Handing over the live
                // list would empty the listener's data if it dismisses this dialog.
                listener.onChange(etReason.getText().toString().trim(), new ArrayList<>(selectPicList));
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the input and the photos before the base class handles dismissal, so reopening
        // this same instance shows no leftovers.
        etReason.setText("");
        selectPicList.clear();
        picAdapter.notifyDataSetChanged();
        super.onDismiss(dialog);
    }

    public void setIChangeState(IChangeState listener) {
        this.listener = listener;
    }

    public interface IChangeState {
        void onChange(String reason, ArrayList<String> picList);
    }
}
