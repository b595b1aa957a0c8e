/*
 * Supplies rows to an indexed city list from the indexablerv library. The library calls the title
 * methods for each index header and the content methods for each CityInfoBean.ListBean entry.
 * Header rows use item_index_city and show the index string, while content rows use item_city and
 * show the city name. Each bind method casts the holder to the type built by its matching create
 * method.
 */
package com.qualetix.cloud.app.kinghonor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.citylist.CityInfoBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityInfoBean.ListBean> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The view is inflated with attachToRoot false, because RecyclerView attaches the row
        // itself.
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityInfoBean.ListBean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getCityname());
    }

    /**
     * Caches the header's TextView so binding does not repeat findViewById.
     */
    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the city-name TextView for content rows.
     */
    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
