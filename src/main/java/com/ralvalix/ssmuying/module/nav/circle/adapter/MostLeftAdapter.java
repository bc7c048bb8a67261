/*
 * The adapter for the left-hand class list. setList swaps the data and setPosition picks the
 * highlighted row; neither one notifies the RecyclerView, so the caller must do that. Each bind
 * styles its row as selected or not by comparing its position with mPosition. A click reports the
 * row's layout position to the listener but does not move the highlight itself; the listener has
 * to call setPosition and notify for the highlight to follow.
 */
package com.ralvalix.ssmuying.module.nav.circle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.bean.nav.circle.CircleLeftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the left-hand class list. The row at the chosen position is highlighted.
 */
public class MostLeftAdapter extends RecyclerView.Adapter<MostLeftAdapter.ItemViewHolder> {

    private Context mContext;

    private MyItemClickListener mItemClickListener;

    /**
     * Starts empty, so getItemCount is 0 until setList supplies a list.
     */
    private List<CircleLeftBean> mList = new ArrayList<>();

    /**
     * Defaults to 0, so the first row is highlighted before any setPosition. A value outside the
     * rows, such as -1, highlights none.
     */
    private int mPosition;

    public MostLeftAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null is ignored and the previous list is kept; callers notify the adapter themselves.
     */
    public void setList(List<CircleLeftBean> list) {
        if (list != null) {
            // The caller's list is stored as-is, so later changes the caller makes to it show up
            // on the next bind.
            mList = list;
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.most_left_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Both states are set on every bind because rows are recycled. A row that was highlighted
        // and is reused for another position would otherwise keep its highlight.
        boolean selected = position == mPosition;
        holder.name.setText(mList.get(position).name);
        holder.name.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.pink_main : R.color.black_text_main));
        holder.itemView.setSelected(selected);
        holder.itemView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
    }

    @Override
    public int getItemCount() {
        // setList never stores null, so this check only guards direct changes to mList.
        return mList == null ? 0 : mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_most_left_name);
            // The listener is read at click time, so one set after the rows exist still applies.
            itemView.setOnClickListener(v -> {
                // NO_POSITION is returned while a row is being removed or laid out, and a click
                // then is dropped.
                if (mItemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
