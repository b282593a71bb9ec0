/*
 * Shows the pictures named in a comma-joined extra, full width and one under another, under the
 * given title or a default title. initVariables builds the list once before setting the adapter,
 * so nothing is loaded from the network beyond the images themselves.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片：shows the pictures of the "imageLst" extra (paths or addresses joined with commas) one
 * under another, under the "title" extra.
 */
public class ImageLookActivity extends BaseActivity {

    private TextView tvTitle;
    private RecyclerView rvImages;
    /**
     * Filled only in initVariables; the adapter reads it by position and never changes it.
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_look);
        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        rvImages = findViewById(R.id.rv_images);
        rvImages.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "查看图片" : title);
        String imageLst = getIntent().getStringExtra("imageLst");
        if (!TextUtils.isEmpty(imageLst)) {
            // Blank pieces are skipped: "a.jpg, ,b.jpg" gives two entries, each trimmed and passed
            // through CommonUtils.getImageUrl.
            for (String path : imageLst.split(",")) {
                if (!path.trim().isEmpty()) images.add(CommonUtils.getImageUrl(path.trim()));
            }
        }
        // The list is complete at this point, so the adapter needs no change notice.
        rvImages.setAdapter(new ImageAdapter());
    }

    @Override
    protected void fetchData() {
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The ImageView is the row itself. adjustViewBounds with a wrapping height keeps each
            // picture's shape at full width, and there is a 10 dp gap below each one.
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = CommonUtils.dp2px(10);
            imageView.setLayoutParams(params);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // R.drawable.ic_loading is shown while the picture of this position loads.
            ImageLoader.loadImageFromHttp(ImageLookActivity.this, images.get(position), R.drawable.ic_loading, holder.imageView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            ViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
