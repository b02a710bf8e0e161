package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** A ListAdapter of the app's holders, whose subclasses create them for the RecyclerView they are in. */
public abstract class ListAdapter extends androidx.recyclerview.widget.ListAdapter<Object, BaseViewHolder> {
    protected ListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
