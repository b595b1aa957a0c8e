/*
 * Stand-in for the indexed-list library (me.yokeyword.indexablerv), which no registry serves.
 * Written from the app's calls only: a RecyclerView showing an IndexableAdapter's letter titles
 * and entries. It has no side letter bar, so there is no overlay to place.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private final RecyclerView recyclerView;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        adapter.layout = this;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return adapter.isTitle(position) ? TYPE_TITLE : TYPE_CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                        : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                adapter.bind(holder, position);
            }

            @Override
            public int getItemCount() {
                return adapter.rowCount();
            }
        });
    }

    /** The letter overlay sits in the middle of the list; without a letter bar nothing shows it. */
    public void setOverlayStyle_Center() {
    }

    /**
     * Entries are sorted by their first letter only, keeping the given order within a letter: the
     * mode 0 the app asks for is the only one here.
     */
    public void setCompareMode(int mode) {
    }

    void showRows() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
