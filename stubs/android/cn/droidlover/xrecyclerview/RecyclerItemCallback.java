package cn.droidlover.xrecyclerview;

/**
 * Stand-in for xrecyclerview's RecyclerItemCallback: item click callback of a RecyclerAdapter;
 * tag tells which part of the item was clicked.
 */
public abstract class RecyclerItemCallback<T, F> {
    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
