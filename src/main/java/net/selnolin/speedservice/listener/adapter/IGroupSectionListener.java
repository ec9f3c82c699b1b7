/*
 * Contract for grouped list items: it decides where a group starts and ends and updates a section
 * view's binding for an item.
 */
package net.selnolin.speedservice.listener.adapter;

import net.selnolin.speedservice.databinding.RecyclerItemRiderOrderSectionBinding;

public interface IGroupSectionListener<T> {

    public boolean isGroupFirst(T item);

    public boolean isGroupLast(T first, T therd);

    public void resetGroupView(T t, RecyclerItemRiderOrderSectionBinding itemRiderOrderSectionBinding);
}
