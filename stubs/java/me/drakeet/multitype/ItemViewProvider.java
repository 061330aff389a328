// Stand-in for MultiType 2.x's ItemViewProvider: its 3.x name, the served ItemViewBinder, under the old name.
package me.drakeet.multitype;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
