/*
 * Builds a list screen on top of BaseActivity. After the layout is bound, onCreate maps the value
 * class to the row view, routes row events to onItemViewEvent and starts a first refresh.
 * Subclasses load pages in their refresh listener and hand the results to onChangeItems, which
 * keeps mItems, the adapter and the empty or content state in step.
 */
package com.telbetra.hct_driver.common.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.kennyc.view.MultiStateView;
import com.telbetra.hct_driver.R;

import java.util.ArrayList;
import java.util.List;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;
import io.nlopez.smartadapters.views.BindableLayout;
import nucleus.presenter.Presenter;

/**
 * A paged list screen: pull to refresh, rows made by getItemViewClass() for items of
 * getValueClass(), and an empty view (also pullable) when there is nothing to show.
 */
public abstract class BaseActivityList<P extends Presenter, T> extends BaseActivity<P> {
    protected RecyclerView mRecyclerView;
    protected MaterialRefreshLayout mRefresh;
    protected MultiStateView mMultiStateView;
    protected MaterialRefreshLayout empty_refresh;

    /**
     * The page last passed to onChangeItems, where 0 means the first page.
     */
    protected int pageIndex;
    private final List<T> mItems = new ArrayList<>();
    private RecyclerMultiAdapter mAdapter;

    protected abstract Class<? extends BindableLayout> getItemViewClass();

    protected abstract Class getValueClass();

    public abstract MaterialRefreshListener setMaterialRefreshListener();

    public abstract void onItemViewEvent(int clickEvent, T item, int position, View view);

    @Override
    protected int getLayoutResId() {
        return R.layout.base_activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates and binds the layout, so the views used below must be set by the
        // time it returns.
        super.onCreate(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = SmartAdapter.empty()
                .map(getValueClass(), getItemViewClass())
                .listener(new ViewEventListener<T>() {
                    @Override
                    public void onViewEvent(int actionId, T item, int position, View view) {
                        onItemViewEvent(actionId, item, position, view);
                    }
                })
                .into(mRecyclerView);
        mAdapter.setItems(mItems);
        MaterialRefreshListener listener = setMaterialRefreshListener();
        mRefresh.setMaterialRefreshListener(listener);
        // The same listener serves the empty view, so pulling it reloads just like pulling the
        // list.
        empty_refresh.setMaterialRefreshListener(listener);
        // Starts the first load through the listener without the user having to pull.
        mRefresh.autoRefresh();
    }

    /**
     * Page 0 replaces the rows, later pages are appended; then shows the list or the empty view.
     */
    public void onChangeItems(List<T> items, int pageIndex, int totalPage) {
        this.pageIndex = pageIndex;
        // For example, page 0 with 10 items gives 10 rows, and page 1 with 10 more gives 20; a
        // null list adds nothing but still ends the refresh and updates the state.
        if (pageIndex == 0) {
            mItems.clear();
        }
        if (items != null) {
            mItems.addAll(items);
        }
        mAdapter.notifyDataSetChanged();
        refreshFinish();
        // The empty view appears only when no rows remain at all, so an empty later page keeps the
        // rows already shown.
        mMultiStateView.setViewState(mItems.isEmpty()
                ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
    }

    public void refreshFinish() {
        mRefresh.finishRefresh();
        empty_refresh.finishRefresh();
    }

    /**
     * Throws if position is outside the rows currently held.
     */
    public T getItemData(int position) {
        return mItems.get(position);
    }

    public void changeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }
}
