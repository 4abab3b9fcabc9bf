/*
 * Shows the saved DIY wallpapers in a three-column grid, followed by a final "add" tile. On each
 * resume it reloads the records from LitePal (newest first), rebuilds productPaths in the same
 * order and refreshes the adapter. Tapping a saved image opens ImgDetailActivity with its index
 * and the whole path list. Tapping the add tile calls startAction. initListener launches
 * PicturePickerActivity, and a successful pick sends the returned path to BizhiDiyActivity.
 */
package com.qualezo.fourk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualezo.fourk.R;
import com.qualezo.fourk.ViewIds;
import com.qualezo.fourk.activty.BizhiDiyActivity;
import com.qualezo.fourk.activty.ImgDetailActivity;
import com.qualezo.fourk.activty.PicturePickerActivity;
import com.qualezo.fourk.adapter.DiyWallpaperAdapter;
import com.qualezo.fourk.common.BaseListFragment;
import com.qualezo.fourk.decoration.GridSpacingItemDecoration;
import com.qualezo.fourk.entity.BizhiProduct;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

public final class DiyWallpaperFragment extends BaseListFragment  {
   /**
    * Its order matches the adapter's saved items, so an adapter position below the add tile
    * indexes the same file here.
    */
   private final ArrayList<String> productPaths = new ArrayList();
   /**
    * This is created lazily by findCachedView and emptied in onDestroyView.
    */
   private HashMap viewCache;
   private DiyWallpaperAdapter adapter;
   // Registered when the fragment is made, as the Activity Result API requires; launched from initListener().
   private final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public final void onActivityResult(ActivityResult result) {
         // A cancelled pick or a result without an Intent is ignored.
         if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            CharSequence picturePath = data.getStringExtra("picturePath");
            // A null or empty path starts nothing.
            if (!TextUtils.isEmpty(picturePath)) {
               Fragment fragment = DiyWallpaperFragment.this;
               Pair[] params = new Pair[]{TuplesKt.to("path", picturePath)};
               // requireActivity throws if the fragment is no longer attached when the result
               // arrives.
               FragmentActivity activity = fragment.requireActivity();
               AnkoInternals.internalStartActivity(activity, BizhiDiyActivity.class, params);
            }
         }
      }
   });

   /**
    * Static accessors let the anonymous listeners reach private members through an explicit
    * fragment argument.
    */
   public static final DiyWallpaperAdapter getAdapter(DiyWallpaperFragment fragment) {
      return fragment.adapter;
   }

   public static final ArrayList getProductPaths(DiyWallpaperFragment fragment) {
      return fragment.productPaths;
   }

   public static final void startAction(DiyWallpaperFragment fragment) {
      fragment.startAction();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tab3;
   }

   @Override
   protected void initView() {
      super.initView();
      ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).addLeftTextButton("壁纸DIY", R.id.qmui_topbar_item_left_back);
      this.adapter = new DiyWallpaperAdapter();
      ((RecyclerView)this.findCachedView(ViewIds.list)).setLayoutManager(new GridLayoutManager(getActivity(), 3));
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.list);
      // Three columns with 14dp both between rows and split between columns, matching the
      // GridLayoutManager span count above.
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 14), QMUIDisplayHelper.dp2px(getActivity(),14)));
      this.adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The add tile is told apart by its flag, not by its position.
            if (DiyWallpaperFragment.getAdapter(DiyWallpaperFragment.this).getItem(position).isAdd()) {
               DiyWallpaperFragment.startAction(DiyWallpaperFragment.this);

            } else {
               Fragment fragment = DiyWallpaperFragment.this;
               // The extras carry the tapped position, the full path list and isDiy true, and
               // ImgDetailActivity reads these keys.
               Pair[] params = new Pair[]{TuplesKt.to("position", position), TuplesKt.to("imgList", DiyWallpaperFragment.getProductPaths(DiyWallpaperFragment.this)), TuplesKt.to("isDiy", true)};
               FragmentActivity activity = fragment.requireActivity();
               AnkoInternals.internalStartActivity(activity, ImgDetailActivity.class, params);
            }
         }
      });
      recyclerView.setAdapter(this.adapter);
   }

   @Override
   protected void initData() {
   }

   @Override
   protected void initListener() {
         // Posting on the top bar defers the launch to a later pass of the main thread's message
         // queue instead of running it inside initListener.
         this.findCachedView(ViewIds.topbar).post(new Runnable() {
            @Override
            public final void run() {
               DiyWallpaperFragment.this.pickerLauncher.launch(new Intent(DiyWallpaperFragment.this.requireContext(), PicturePickerActivity.class));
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
         // Before the view exists or after it is destroyed, this returns null and caches nothing.
         if (root == null) {
            result = null;
         } else {
            View found = root.findViewById(id);
            // A missing id is stored as null, so each later call looks it up again.
            this.viewCache.put(id, found);
            result = found;
         }
      }

      return result;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared so that a recreated view hierarchy is never served views from the
      // destroyed one.
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      List<BizhiProduct> list = new ArrayList<>();
      // "id desc" puts the most recently saved records first.
      List<BizhiProduct> products = LitePal.order("id desc").find(BizhiProduct.class);
      list.addAll(products);
      // Clearing before refilling stops the paths from piling up on every resume.
      this.productPaths.clear();
      Iterator<BizhiProduct> iterator = list.iterator();

      while(iterator.hasNext()) {
         BizhiProduct product = iterator.next();
         this.productPaths.add(product.getFilePath());
      }

      // Trailing tile that starts a new DIY wallpaper.
      list.add(new BizhiProduct(null, true, 1, null));
      // The add tile (mask 1 gives path "" and isAdd true) comes after all saved items, so the
      // saved positions line up with productPaths indexes.
      this.adapter.setList(list);
   }
}
