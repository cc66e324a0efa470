/*
 * Draws the favourites list and records which rows are picked, keyed by row position. Callers
 * toggle positions, read the count and the picked set, then clear it; each change calls
 * notifyDataSetChanged so every row redraws with the matching background.
 */
package com.melvazo;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalbevan.model.FavouriteListEntities;

import java.util.List;

/**
 * Shows each favourite's name in the given row layout, a TextView, and keeps the positions picked
 * in the selection mode of ShowFavouritesList; picked rows are drawn in their own colour.
 */
public class FavouritesAdapter extends ArrayAdapter<FavouriteListEntities> {

	/**
	 * Holds only picked positions, each mapped to true. Unpicking deletes the key, so size()
	 * equals the picked count.
	 */
	private SparseBooleanArray selectedIds = new SparseBooleanArray();

	public FavouritesAdapter(Context context, int rowLayout, List<FavouriteListEntities> favourites) {
		super(context, rowLayout, favourites);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The background is set on every call, because a recycled convertView may still carry the
		// colour of a row that was picked before.
		row.setBackgroundColor(selectedIds.get(position) ? getContext().getResources().getColor(R.color.selected_favourite) : Color.TRANSPARENT);
		return row;
	}

	public void toggleSelection(int position) {
		if (selectedIds.get(position)) {
			selectedIds.delete(position);
		} else {
			selectedIds.put(position, true);
		}
		notifyDataSetChanged();
	}

	public void removeSelection() {
		// Replaces the array instead of clearing it, so a reference taken earlier from
		// getSelectedIds keeps the old positions.
		selectedIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return selectedIds.size();
	}

	public SparseBooleanArray getSelectedIds() {
		// Returns the live array, not a copy, so later toggles show through it.
		return selectedIds;
	}
}
