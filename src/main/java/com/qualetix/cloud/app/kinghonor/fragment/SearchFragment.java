/*
 * Filters a list of cities by a typed query and reports a tapped city to a registered listener.
 * Data and query can arrive in either order: bindQueryText stores a lowercased query while no data
 * is bound, and bindDatas builds a fresh adapter and replays that stored query. Matching runs
 * through the platform Filter and keeps a city if its pinyin starts with the query or its name
 * contains it. The results replace the adapter's items and toggle a no-result label.
 */
package com.qualetix.cloud.app.kinghonor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.citylist.CityInfoBean;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private ListView listView;
    private TextView mTvNoResult;
    private SearchAdapter mAdapter;

    /**
     * The full list being searched. It is null until bindDatas runs, and bindQueryText uses that
     * null to decide whether to store the query or filter at once.
     */
    private List<CityInfoBean.ListBean> mDatas;
    /**
     * getView calls this listener directly on a row tap, so it must be set before the rows become
     * clickable.
     */
    private onClickSearchItmeListener mItemClickListener;

    public void setOnClickSearchItmeListener(onClickSearchItmeListener l) {
        mItemClickListener = l;
    }

    public interface onClickSearchItmeListener {
        void onClickSearchItme(CityInfoBean.ListBean bean);
    }

    private class SearchAdapter extends BaseAdapter implements Filterable {

        /**
         * The current matches. The list is empty until the first filter publishes, so nothing is
         * shown before a query is applied.
         */
        private List<CityInfoBean.ListBean> items = new ArrayList<>();
        // One Filter for all queries, so a newer query cancels an older one still pending.
        private Filter filter;

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on the Filter's worker thread and reads mDatas from there.
                    List<CityInfoBean.ListBean> newValues = new ArrayList<>();
                    for (CityInfoBean.ListBean entity : mDatas) {
                        // 过滤出符合条件的item
                        if(entity.getPyName().startsWith(constraint.toString())
                                ||entity.getCityname().contains(constraint)){
                            newValues.add(entity);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = newValues.size();
                    filterResults.values = newValues;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread, so the items list is replaced there before the
                    // adapter is notified.
                    List<CityInfoBean.ListBean> newValues = (ArrayList<CityInfoBean.ListBean>) results.values;
                    items.clear();
                    items.addAll(newValues);
                    if (results.count == 0) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the label but keeps its space in the layout.
                        mTvNoResult.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
            return filter;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the list has no stable ids.
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            LogUtils.e("items.size()=="+items.size());
            LogUtils.e("i=="+i);
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.item_city, null);
                holder = new ViewHolder();
                holder.tvName = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvName.setText(items.get(i).getCityname());
            // The listener is reattached on each bind and captures the current position, so a
            // recycled row reports the city it now shows.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onClickSearchItme(items.get(i));
                }
            });
            return view;
        }
    }

    class ViewHolder {
        TextView tvName;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must provide tv_no_result and recy.
        View view = inflater.inflate(R.layout.fragment_search_city, container,false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        listView = view.findViewById(R.id.recy);

        return view;
    }

    public void bindDatas(List<CityInfoBean.ListBean> datas) {
        mDatas = datas;
        // A new adapter on each bind drops any earlier matches.
        mAdapter = new SearchAdapter();
        listView.setAdapter(mAdapter);
        // Replays a query that arrived before the data. The stored text stays set afterwards.
        if (mQueryText != null)
            mAdapter.getFilter().filter(mQueryText);
    }

    private String mQueryText;

    // 绑定搜索文本
    public void bindQueryText(String query) {
        if (mDatas == null) {
            // With no data yet, the query is only stored, lowercased to match the lowercased form
            // used when filtering live.
            mQueryText = query.toLowerCase();
        } else {
            // Once data is bound, an empty query is ignored, so the previous matches stay on
            // screen.
            if (!TextUtils.isEmpty(query)) {
                mAdapter.getFilter().filter(query.toLowerCase());
            }
        }
    }
}
