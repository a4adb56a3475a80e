/*
 * Wraps a PagedListAdapter so that header views sit before the paged items and footer views after
 * them, in one RecyclerView. Adapter positions are split into header, data and footer ranges.
 * Subclasses receive data positions, with the header count subtracted, through onBindItem and
 * getLayoutId, and receive only data rows through the attach hooks. Every registered observer is
 * wrapped, so the paging differ's change notifications, which use data positions, are shifted past
 * the headers.
 */
package app.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class HeaderFooterAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
  /**
   * Keyed by view type, and each key is returned as that row's view type. Keys must therefore
   * differ from every layout id that getLayoutId returns, because onCreateViewHolder checks these
   * maps first.
   */
  public SparseArray<View> headerViews = new SparseArray<View>();
  public SparseArray<View> footerViews = new SparseArray<View>();
  // The wrapper registered for each observer, so unregistering that observer finds it.
  public Map<RecyclerView.AdapterDataObserver, HeaderFooterObserver> observers = new HashMap<>();

  public HeaderFooterAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback<T> itemCallback) {
    super(itemCallback);
  }

  @Override
  public int getItemCount() {
    // Example: two headers, five items and one footer give eight rows.
    return super.getItemCount() + headerViews.size() + footerViews.size();
  }

  @Override
  public int getItemViewType(int position) {
    // With that layout, positions 0 and 1 are headers, 2 to 6 are data, and 7 is the footer. For
    // position 7 the footer index is 7 - 5 - 2 = 0.
    if (isHeader(position)) {
      return headerViews.keyAt(position);
    }
    if (isFooter(position)) {
      position = position - getDataCount() - headerViews.size();
      return footerViews.keyAt(position);
    }
    position = position - headerViews.size();
    return getLayoutId(position);
  }

  public abstract int getLayoutId(int position);

  public int getDataCount() {
    // Calls the overridden getItemCount, so the result is the paged item count alone.
    return getItemCount() - headerViews.size() - footerViews.size();
  }

  public final boolean isFooter(int position) {
    return position >= getDataCount() + headerViews.size();
  }

  public final boolean isHeader(int position) {
    return position < headerViews.size();
  }

  public abstract void onBindItem(VH holder, int position);

  @Override
  public void onBindViewHolder(VH holder, int position) {
    if (isHeader(position) || isFooter(position)) {
      return;
    }
    // Header and footer rows bind nothing. With two headers, row 3 binds data item 1.
    onBindItem(holder, position - headerViews.size());
  }


  public abstract VH onCreateItem(ViewGroup parent, int viewType);

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    if (headerViews.indexOfKey(viewType) >= 0) {
      View view = headerViews.get(viewType);
      // Header and footer views are wrapped in a plain holder and cast to VH. onBindViewHolder and
      // the attach hooks return early for these rows, so subclass code never receives them.
      return (VH) new RecyclerView.ViewHolder(view) {
      };
    }
    if (footerViews.indexOfKey(viewType) >= 0) {
      View view = footerViews.get(viewType);
      return (VH) new RecyclerView.ViewHolder(view) {

      };
    }
    return onCreateItem(parent, viewType);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // A holder with no position reports -1, which isHeader always counts as a header, so such a
    // holder is skipped.
    if (isHeader(holder.getAdapterPosition()) || isFooter(holder.getAdapterPosition())) {
      return;
    }
    onAttachItem((VH) holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    if (isHeader(holder.getAdapterPosition()) || isFooter(holder.getAdapterPosition())) {
      return;
    }
    onDetachItem((VH) holder);
  }

  public void onAttachItem(VH holder) {
    //默认空实现
  }

  public void onDetachItem(VH holder) {
    //默认空实现
  }

  @Override
  public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    HeaderFooterObserver wrapper = new HeaderFooterObserver(observer);
    observers.put(observer, wrapper);
    // RecyclerView receives the wrapper, not the observer passed in.
    super.registerAdapterDataObserver(wrapper);
  }

  @Override
  public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    // Finds the wrapper created at registration, so only observers registered through this adapter
    // can be unregistered this way.
    super.unregisterAdapterDataObserver(observers.remove(observer));
  }

  // Shifts data change positions past the header views
  public class HeaderFooterObserver extends RecyclerView.AdapterDataObserver {
    public RecyclerView.AdapterDataObserver target;

    public HeaderFooterObserver(RecyclerView.AdapterDataObserver target) {
      this.target = target;
    }

    /**
     * A full refresh has no positions to shift.
     */
    @Override
    public void onChanged() {
      target.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      // Footers follow the data and never move ahead of it, so only the header count is added.
      // With two headers, a change at data position 0 becomes row 2.
      target.onItemRangeChanged(positionStart + headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      target.onItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      target.onItemRangeInserted(positionStart + headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      target.onItemRangeMoved(fromPosition + headerViews.size(), toPosition + headerViews.size(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      target.onItemRangeRemoved(positionStart + headerViews.size(), itemCount);
    }
  }

}
