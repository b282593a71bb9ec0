/*
 * Parses the fee detail from the intent once in initView into the details list, then shows it
 * through RuleAdapter. Position 0 is always the title row and every later position p shows
 * details[p - 1], so the list has one more row than there are items. A missing or empty info, or
 * one with no detail list, leaves details empty, and the single title row then shows its
 * empty-state text.
 */
package com.evsatro.normalMode.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.runfastpeisong.databinding.CalcDescItemBinding;
import com.example.runfastpeisong.databinding.CalcRuleActivityBinding;
import com.example.runfastpeisong.databinding.HolderCalcRulesBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费规则：how the courier's fee of one order is made up. The fee detail arrives as a JSON string
 * under "info" (Order.CourierFeeDetail); a title row is followed by one row per fee item.
 */
public class CalcRuleActivity extends BaseViewBindActivity<CalcRuleActivityBinding> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Filled only in initView, before setAdapter, and never changed afterwards, so the adapter can
     * read it directly without being notified.
     */
    private final List<Order.CourierFeeDetail.Detail> details = new ArrayList<>();

    @Override
    protected CalcRuleActivityBinding getViewBinding(LayoutInflater inflater) {
        return CalcRuleActivityBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().rlHead.tvTitle.setText("计费规则");
        getBinding().rlHead.btnBack.setOnClickListener(v -> finish());
        String info = getIntent().getStringExtra("info");
        // Null or empty info skips parsing entirely and leaves details empty.
        if (!TextUtils.isEmpty(info)) {
            Order.CourierFeeDetail feeDetail = JSON.parseObject(info, Order.CourierFeeDetail.class);
            // Both the parsed object and its detail list are checked, since the JSON may lack the
            // detail key or parse to null.
            if (feeDetail != null && feeDetail.getDetail() != null) {
                details.addAll(feeDetail.getDetail());
            }
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(new RuleAdapter());
    }

    class RuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Only the first row is a title; with 3 fee items, positions 1 to 3 are item rows.
            return position == 0 ? TYPE_TITLE : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any view type other than TYPE_TITLE falls through to an item row.
            if (viewType == TYPE_TITLE) {
                return new TitleHolder(HolderCalcRulesBinding.inflate(inflater, parent, false));
            }
            return new ItemHolder(CalcDescItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's class picks the branch; this lines up with the position only because
            // getItemViewType gives position 0 alone the title type.
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).binding.tvTitle.setText(details.isEmpty() ? "暂无计费明细" : "配送费构成");
            } else {
                // Shifted by one for the title row: position 1 shows details[0] and position 3
                // shows details[2].
                Order.CourierFeeDetail.Detail detail = details.get(position - 1);
                CalcDescItemBinding binding = ((ItemHolder) holder).binding;
                binding.tvTypeDesc.setText(detail.getName());
                // The amount is appended as returned, with no formatting or rounding, before the
                // unit.
                binding.tvDetail.setText(detail.getMoney() + "元");
            }
        }

        @Override
        public int getItemCount() {
            // One extra for the title row, so an empty list still shows one row: 0 items give a
            // count of 1, 4 items give 5.
            return details.size() + 1;
        }
    }

    /**
     * Static, so holders keep no reference to the activity; each holder keeps only the binding it
     * was built from.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        final HolderCalcRulesBinding binding;

        TitleHolder(HolderCalcRulesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final CalcDescItemBinding binding;

        ItemHolder(CalcDescItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
