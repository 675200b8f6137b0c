/*
 * Lists questions with answers that expand and collapse in place. Whether an answer is open lives
 * only in the row's views, never in FaqModel. Every bind therefore starts the row collapsed with
 * the left arrow. A tap on the question row reads the answer's current visibility and flips it
 * together with the arrow icon.
 */
package ir.velroria.users.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.velroria.users.Model.FaqModel;
import ir.velroria.users.R;

import java.util.List;

/**
 * FAQ list adapter using box_faq rows. A tap on the question shows or hides its answer; the
 * listener may be null.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    List<FaqModel> modelItems;
    Context context;
    OnItemClick onItemClick;

    public FaqAdapter(List<FaqModel> modelItems, Context context, OnItemClick onItemClick) {
        this.modelItems = modelItems;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The answer is hidden again on every bind. A recycled row that was open elsewhere in the
        // list comes back closed, so an open answer closes once it scrolls out of view.
        final FaqModel faqModel = modelItems.get(position);
        holder.tvQuestion.setText(faqModel.getQuestion());
        holder.tvAnswer.setText(faqModel.getAnswer());
        holder.tvAnswer.setVisibility(View.GONE);
        holder.ivArrow.setImageResource(R.drawable.arrow_left);

        // The listener works through the final holder, not the position, so it toggles whichever
        // row the holder now shows.
        holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility is the only state. A row showing VISIBLE becomes GONE with the
                // left arrow, and anything else becomes VISIBLE with the down arrow.
                if (holder.tvAnswer.getVisibility() == View.VISIBLE) {
                    holder.tvAnswer.setVisibility(View.GONE);
                    holder.ivArrow.setImageResource(R.drawable.arrow_left);
                } else {
                    holder.tvAnswer.setVisibility(View.VISIBLE);
                    holder.ivArrow.setImageResource(R.drawable.arrow_down);
                }
            }
        });
    }

    public interface OnItemClick {
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlQuestion;
        TextView tvQuestion, tvAnswer;
        ImageView ivArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlQuestion = itemView.findViewById(R.id.rlQuestion);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }
    }
}
