/*
 * Maps one kind of list item to its layout: isForViewType picks the kind, and convert fills the
 * holder.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

/**
 * @ClassName: ItemViewDelegate
 * @Description: 适配器逻辑类，将每一种列表项对应到一种布局文件
 */

public interface ItemViewDelegate<T>
{
	int getItemViewLayoutId();

	boolean isForViewType(T item, int position);

	void convert(ViewHolder holder, T t, int position);
}
