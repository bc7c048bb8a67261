// Stand-in for ConvenientBanner's page click listener; position indexes the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
