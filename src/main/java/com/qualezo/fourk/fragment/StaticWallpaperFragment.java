/*
 * Shows the first 100 images from yishu.json in a three-column grid and keeps imageUrls filled in
 * the same order. Tapping an image opens ImgDetailActivity with its index and the URL list, then
 * calls startAction. Four category buttons each open BizhiActivity, passing a title and the JSON
 * file that holds that category's images. initData and initListener do nothing, so all the setup
 * happens in initView.
 */
package com.qualezo.fourk.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualezo.fourk.R;
import com.qualezo.fourk.ViewIds;
import com.qualezo.fourk.activty.BizhiActivity;
import com.qualezo.fourk.activty.ImgDetailActivity;
import com.qualezo.fourk.adapter.Tab2ImageAdapter;
import com.qualezo.fourk.common.BaseListFragment;
import com.qualezo.fourk.decoration.GridSpacingItemDecoration;
import com.qualezo.fourk.entity.ImgBean;
import com.qualezo.fourk.toktik.DataUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StaticWallpaperFragment extends BaseListFragment {
   /**
    * It is filled in adapter order, so a tapped position indexes the same image's URL.
    */
   private final ArrayList<String> imageUrls = new ArrayList();
   /**
    * This is created lazily by findCachedView and emptied in onDestroyView.
    */
   private HashMap viewCache;
   private Tab2ImageAdapter adapter;

   public static final ArrayList getImageUrls(StaticWallpaperFragment fragment) {
      return fragment.imageUrls;
   }

   public static final void startAction(StaticWallpaperFragment fragment) {
      fragment.startAction();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tab2;
   }

   @Override
   protected void initView() {
      super.initView();
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).addLeftTextButton("静态壁纸", R.id.qmui_topbar_item_left_back);
      this.adapter = new Tab2ImageAdapter();
      ((RecyclerView)this.findCachedView(ViewIds.list)).setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
      RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.list);
      // Three columns with 14dp spacing, matching the span count of the layout manager.
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 14), QMUIDisplayHelper.dp2px(getActivity(),14)));
      this.adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The URL list is passed as a whole, so the detail screen can move between images
            // starting at the tapped index.
            ImgDetailActivity.start(requireContext(), position,StaticWallpaperFragment. getImageUrls(StaticWallpaperFragment.this));
            StaticWallpaperFragment.startAction(StaticWallpaperFragment.this);
         }
      });
      recyclerView.setAdapter(this.adapter);
      // subList(0, 100) throws IndexOutOfBoundsException if the file yields fewer than 100 beans,
      // and the result is a view backed by the full list.
      List<ImgBean> images = DataUtil.getImgBeans(this.requireContext(), "yishu.json").subList(0, 100);
      this.adapter.setList(images);
      Iterator<ImgBean> iterator = images.iterator();

      // Only the full url is collected, not the thumb, for the detail screen.
      while(iterator.hasNext()) {
         ImgBean imgBean = iterator.next();
         this.imageUrls.add(imgBean.url);
      }

      this.findCachedView(ViewIds.fashionButton).setOnClickListener(new View.OnClickListener() {

         @Override
         public final void onClick(View clicked) {
            Fragment fragment = StaticWallpaperFragment.this;
            // The "title" and "fileName" extras choose the category's label and data file, and the
            // other three buttons differ only in these two values.
            Pair[] params = new Pair[]{TuplesKt.to("title", "时尚"), TuplesKt.to("fileName", "shishang.json")};
            FragmentActivity activity = fragment.requireActivity();
            AnkoInternals.internalStartActivity(activity, BizhiActivity.class, params);
         }
      });
      this.findCachedView(ViewIds.natureButton).setOnClickListener(new View.OnClickListener() {

         @Override
         public final void onClick(View clicked) {
            Fragment fragment = StaticWallpaperFragment.this;
            Pair[] params = new Pair[]{TuplesKt.to("title", "自然"), TuplesKt.to("fileName", "ziran.json")};
            FragmentActivity activity = fragment.requireActivity();
            AnkoInternals.internalStartActivity(activity, BizhiActivity.class, params);
         }
      });
      this.findCachedView(ViewIds.foodButton).setOnClickListener(new View.OnClickListener() {

         @Override
         public final void onClick(View clicked) {
            Fragment fragment = StaticWallpaperFragment.this;
            Pair[] params = new Pair[]{TuplesKt.to("title", "饮食"), TuplesKt.to("fileName", "yinshi.json")};
            FragmentActivity activity = fragment.requireActivity();
            AnkoInternals.internalStartActivity(activity, BizhiActivity.class, params);
         }
      });
      this.findCachedView(ViewIds.healthButton).setOnClickListener(new View.OnClickListener() {

         @Override
         public final void onClick(View clicked) {
            Fragment fragment = StaticWallpaperFragment.this;
            Pair[] params = new Pair[]{TuplesKt.to("title", "健康"), TuplesKt.to("fileName", "jiankang.json")};
            FragmentActivity activity = fragment.requireActivity();
            AnkoInternals.internalStartActivity(activity, BizhiActivity.class, params);
         }
      });
   }

   @Override
   protected void initData() {
   }

   /**
    * This is left empty, since all listeners are wired in initView.
    */
   @Override
   protected void initListener() {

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
         // Without a view this returns null and caches nothing.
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
      // Clearing here keeps views from the destroyed layout from being returned after recreation.
      this.clearViewCache();
   }
}
