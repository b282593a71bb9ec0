/*
 * Adapter wrapper that shows every row of another adapter and appends one footer row whose look
 * follows loadState. Counts, view types and bindings for every position below the inner item count
 * go to the wrapped adapter, and the position equal to that count is the footer. The inner
 * adapter's change events are forwarded so the list stays in step, and setLoadState rebinds the
 * whole list so the footer shows the new state.
 */
package com.evsatro.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.databinding.LayoutRefreshFooterBinding;

/**
 * 上拉加载更多：wraps a list adapter and adds one footer row after its items, which shows the
 * load state: LOADING (spinner and "正在加载..."), LOADING_COMPLETE (nothing) or LOADING_END (the
 * end-of-list row).
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 正在加载
    public final int LOADING = 1;
    // 加载完成
    public final int LOADING_COMPLETE = 2;
    // 加载到底
    public final int LOADING_END = 3;

    /**
     * View type of the footer; the wrapped adapter must not use this value for its own rows, or
     * they would be built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer row is present but blank until setLoadState is
     * called.
     */
    private int loadState = LOADING_COMPLETE;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Changes announced on the wrapped adapter reach the list too; its rows keep their
        // positions, the footer comes after them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            // notifyItemMoved moves a single row, while a move here can cover itemCount rows, so
            // the whole list is refreshed instead.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 inner rows, positions 0 to 9 keep the inner view types and position 10
        // is the footer.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            LayoutRefreshFooterBinding binding =
                    LayoutRefreshFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is told apart by its holder class, not by its position, so inner holders
        // never reach this branch.
        if (holder instanceof FooterViewHolder) {
            LayoutRefreshFooterBinding binding = ((FooterViewHolder) holder).binding;
            switch (loadState) {
                case LOADING:
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    binding.tvLoading.setVisibility(View.VISIBLE);
                    binding.tvLoading.setText("正在加载...");
                    binding.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    binding.pbLoading.setVisibility(View.GONE);
                    binding.tvLoading.setVisibility(View.GONE);
                    binding.llEnd.setVisibility(View.VISIBLE);
                    break;
                // LOADING_COMPLETE and any unknown value make the spinner and text INVISIBLE
                // rather than GONE, so they still take their space in the footer.
                default:
                    binding.pbLoading.setVisibility(View.INVISIBLE);
                    binding.tvLoading.setVisibility(View.INVISIBLE);
                    binding.llEnd.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the inner count; an empty inner adapter still gives a list of one
        // row, the footer.
        return adapter.getItemCount() + 1;
    }

    /**
     * 设置上拉加载状态，并刷新列表
     *
     * @param loadState LOADING, LOADING_COMPLETE or LOADING_END
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        final LayoutRefreshFooterBinding binding;

        FooterViewHolder(LayoutRefreshFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
