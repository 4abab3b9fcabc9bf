/*
 * RecyclerView adapter base that also requires subclasses to implement the ChildClickable
 * contract.
 */
package com.qualezo.fourk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.fourk.util.ChildClickable;

public abstract class NamedRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ChildClickable {

	public NamedRecyclerAdapter() {
		super();
	}
}
