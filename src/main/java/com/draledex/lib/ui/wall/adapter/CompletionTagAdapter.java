/*
 * Supplies hashtag suggestions to an autocomplete view: the filter matches a typed constraint that
 * begins with # against a copy of the starting list and publishes the matches back into the
 * adapter. ArrayAdapter's clear and add work on the list passed to its constructor, which mItems
 * also holds, so publishing changes what getView, getCount and getItem read.
 */
package com.draledex.lib.ui.wall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brineto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion adapter for tags
 * Hastags
 *
 */
public class CompletionTagAdapter extends ArrayAdapter<String> implements Filterable  {

	/**
	 * The same list object the superclass edits, so it mirrors the currently published
	 * suggestions.
	 */
	private final ArrayList<String> mItems;

	/**
	 * Copy taken at construction; every search runs against it, so the full list survives after
	 * mItems has been narrowed.
	 */
	private final ArrayList<String> mTempItem;
	private final ArrayList<String> mSuggestions;
	private final LayoutInflater mLayoutInflater;
	private final ItemFilter mFilter;

	public CompletionTagAdapter(Context context, int textViewResourceId, ArrayList<String> countryList) {
		super(context, textViewResourceId, countryList);
		mItems = countryList;
		mFilter = new ItemFilter();
		mLayoutInflater = LayoutInflater.from(getContext());
		mTempItem = new ArrayList<>(countryList);
		mSuggestions = new ArrayList<>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.cellule_adapter_tag, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_tag_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(mItems.get(position));
		return convertView;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

	@Override
	public String getItem(int position) {
		return mItems.get(position);
	}

	private static class ViewHolder {
		int id;
		TextView name;
	}

	class ItemFilter extends Filter {

		public ItemFilter() {}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Only constraints starting with # are searched, case-insensitively by substring with
			// the # included, so "#and" matches "#Android"; other input yields empty results.
			if(constraint!=null && constraint.toString().startsWith("#")){
				mSuggestions.clear();
				for (String item : mTempItem) {
					if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
						mSuggestions.add(item);
					}
				}
				FilterResults filterResults = new FilterResults();
				// The mSuggestions list is reused for every run, so each result set gets its own
				// copy and does not change when the next filter runs.
				filterResults.values = new ArrayList<>(mSuggestions);
				filterResults.count = mSuggestions.size();
				return filterResults;
			} else {
				return new FilterResults();
			}
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			List<String> filterList = (ArrayList<String>) results.values;
			// Empty results leave the current list as it is, so a search with no match keeps the
			// previous suggestions.
			if (results != null && results.count > 0) {
				clear();
				for (String item : filterList) {
					add(item);
					notifyDataSetChanged();
				}
			}
		}
	}

}
