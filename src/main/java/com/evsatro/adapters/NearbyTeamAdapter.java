/*
 * Binds NearbyTeam items into RecyclerView rows showing a photo, name, merchant and courier
 * counts, address and a contact button. Rows for teams whose connected value is 1 show a
 * non-clickable label. Other rows report taps to the INearbyTeam listener with the row's position.
 */
package com.evsatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.R;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.NearbyTeam;

import java.util.List;

public class NearbyTeamAdapter extends RecyclerView.Adapter<NearbyTeamAdapter.ViewHolder> {
    /**
     * Receives the adapter position of a team whose contact button was tapped.
     */
    public interface INearbyTeam {
        void onConnect(int pos);
    }

    /**
     * Typed as a wildcard list. Each element is cast to NearbyTeam when bound, so any other
     * element type fails with ClassCastException.
     */
    private List<?> mDatas;
    private INearbyTeam listener;

    public NearbyTeamAdapter(List<?> data) {
        this.mDatas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nearby_team, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        NearbyTeam team = (NearbyTeam) mDatas.get(i);
        ImageLoader.loadImageFromHttp(viewHolder.itemView.getContext(), team.getPhoto(), R.drawable.erweima, viewHolder.ivPhoto);
        viewHolder.tvName.setText(team.getTeam_name());
        // Example: a merchant count of 5 and a courier count of 12 render as 5商户，12配送员.
        viewHolder.tvCount.setText(team.getMerchant_count() + "商户，" + team.getCourier_count() + "配送员");
        viewHolder.tvAddress.setText(team.getAddress());
        if (team.getConnected() == 1) {
            viewHolder.btnContact.setText("合作中");
            // A recycled holder may still carry a click listener from an earlier bind; making the
            // button non-clickable keeps it from firing.
            viewHolder.btnContact.setClickable(false);
        } else {
            viewHolder.btnContact.setText("联系");
            viewHolder.btnContact.setClickable(true);
            // The position is the one captured at bind time. setListener must be called before any
            // tap, since listener is used without a null check.
            viewHolder.btnContact.setOnClickListener(v -> listener.onConnect(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        TextView tvCount;
        TextView tvAddress;
        Button btnContact;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvAddress = itemView.findViewById(R.id.tv_address);
            btnContact = itemView.findViewById(R.id.btn_contact);
        }
    }

    public void setListener(INearbyTeam listener) {
        this.listener = listener;
    }
}
