package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of the app's list adapters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
