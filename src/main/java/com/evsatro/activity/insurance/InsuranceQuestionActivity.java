/*
 * Shows a fixed list of insurance questions whose answers fold open and shut. QUESTIONS holds each
 * entry as a question and answer pair, and QuestionAdapter lays out one row per pair. The adapter
 * keeps which rows are open in its own array, so the state survives rows being recycled while
 * scrolling.
 */
package com.evsatro.activity.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.databinding.ActivityInsuranceQuestionBinding;
import com.example.runfastpeisong.databinding.HolderInsuranceQuestionBinding;
import com.evsatro.base.BaseViewBindActivity;

/**
 * 保险常见问题：a fixed list of questions; tapping a question opens or closes its answer.
 */
public class InsuranceQuestionActivity extends BaseViewBindActivity<ActivityInsuranceQuestionBinding> {

    /**
     * Each inner array must have two entries, index 0 the question and index 1 the answer, because
     * onBindViewHolder reads both indexes.
     */
    private static final String[][] QUESTIONS = {
            {"什么是骑手意外险？", "骑手意外险是团队为配送员在配送过程中发生的意外伤害提供的保障，包括意外身故、伤残、医疗费用及住院津贴等。"},
            {"保险从什么时候开始生效？", "投保成功并完成支付后，保单于次日零时起生效，保险期间以保单载明的起止日期为准。"},
            {"没有开工的日子需要投保吗？", "保险按天计算，当天开工接单前需完成投保；未投保时无法切换为接单状态。"},
            {"发生意外后应该怎么做？", "请先就医并保留好病历、发票等资料，及时联系所属团队报案，再按理赔指引提交材料。"},
            {"理赔需要准备哪些材料？", "一般需要身份证、银行卡、门诊或住院病历、医疗费用发票、事故经过说明等，具体以保险公司要求为准。"},
            {"在哪里查看我的保单？", "在“保险”页面进入投保记录，可查看每一份保单并打开电子保单。"}
    };

    @Override
    protected ActivityInsuranceQuestionBinding getViewBinding(LayoutInflater inflater) {
        return ActivityInsuranceQuestionBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setTitle("常见问题");
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(new QuestionAdapter());
    }

    class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

        /** Positions whose answer is open; all start closed. */
        private final boolean[] expanded = new boolean[QUESTIONS.length];

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(HolderInsuranceQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.tvTitle.setText(QUESTIONS[position][0]);
            holder.binding.tvContent.setText(QUESTIONS[position][1]);
            // The open state comes from the array rather than the view, because a recycled holder
            // may still show the state of the row it held before.
            showAnswer(holder.binding, expanded[position]);
            holder.binding.llTitle.setOnClickListener(v -> {
                // The position is read at tap time instead of using position, because rows may
                // have moved since binding; NO_POSITION means the row is not laid out, so the tap
                // is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // Example: a first tap on row 2 sets expanded[2] to true and shows its answer; a
                // second tap sets it back to false and hides it.
                expanded[pos] = !expanded[pos];
                showAnswer(holder.binding, expanded[pos]);
            });
        }

        private void showAnswer(HolderInsuranceQuestionBinding binding, boolean open) {
            binding.expandableLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.tvContent.setVisibility(open ? View.VISIBLE : View.GONE);
            // The arrow turns half a turn when open so it points the other way.
            binding.ivIcon.setRotation(open ? 180 : 0);
        }

        @Override
        public int getItemCount() {
            // This count matches the length of expanded, so every bound position has a state.
            return QUESTIONS.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final HolderInsuranceQuestionBinding binding;

            ViewHolder(HolderInsuranceQuestionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
