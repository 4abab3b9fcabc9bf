/*
 * Lists video wallpapers from DataUtil in a two-column vertical staggered grid. A tap records the
 * item's index in position and then calls startAction. The runnable posted in initListener opens
 * TikTok2Activity at whatever position holds when it runs, so the click handler and that runnable
 * share this one field.
 */
package com.qualezo.fourk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualezo.fourk.R;
import com.qualezo.fourk.ViewIds;
import com.qualezo.fourk.adapter.TiktokAdapter;
import com.qualezo.fourk.common.BaseListFragment;
import com.qualezo.fourk.toktik.DataUtil;
import com.qualezo.fourk.toktik.TikTok2Activity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class HomeFragment extends BaseListFragment {
   /**
    * This is created lazily by findCachedView and emptied in onDestroyView.
    */
   private HashMap viewCache;
   private TiktokAdapter adapter;
   /**
    * It starts at 0 until an item is tapped.
    */
   private int position;

   /**
    * Static accessors let the anonymous listeners reach private members through an explicit
    * fragment argument.
    */
   public static final int getPosition(HomeFragment fragment) {
      return fragment.position;
   }

   public static final void setPosition(HomeFragment fragment, int position) {
      fragment.position = position;
   }

   public static final void startAction(HomeFragment fragment) {
      fragment.startAction();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_home_ui;
   }

   @Override
   protected void initView() {
      super.initView();
      ((QMUITopBarLayout)findCachedView(ViewIds.topbar)).addLeftTextButton("动态壁纸",R.id.qmui_topbar_item_left_back);
      adapter=new TiktokAdapter();
      ((RecyclerView)this.findCachedView(ViewIds.list)).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.list);
      recyclerView.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int itemPosition) {
            // The index is stored first, so anything that startAction triggers reads the tapped
            // item's position.
            HomeFragment.setPosition(HomeFragment.this, itemPosition);
            HomeFragment.startAction(HomeFragment.this);
         }
      });
      // The list is loaded once, when the view is built.
      this.adapter.setList(DataUtil.getTiktokBeans(this.requireContext()));
   }

   @Override
   protected void initData() {
   }

   @Override
   protected void initListener() {
      // The launch is posted to the top bar's queue, so it runs after the current main-thread work
      // finishes.
      this.findCachedView(ViewIds.topbar).post(new Runnable() {
         @Override
         public final void run() {
            TikTok2Activity.start(HomeFragment.this.requireContext(),HomeFragment.getPosition(HomeFragment.this));
         }
      });
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Caches views by id so repeated lookups skip findViewById.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.getView();
         // When there is no view yet or the view is gone, this returns null and caches nothing.
         if (root == null) {
            result = null;
         } else {
            View found = root.findViewById(id);
            // A null lookup result is cached as null and looked up again on the next call.
            this.viewCache.put(id, found);
            result = found;
         }
      }

      return result;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping cached views keeps a recreated layout from reusing the destroyed ones.
      this.clearViewCache();
   }
}
