/*
 * Drives the DIY flow end to end under Robolectric. A fake MediaStore provider serves two
 * pictures, and the add tile on the DIY page opens the picker. The chosen picture goes to the
 * sticker editor, and the saved result must then show first on the DIY page and open in the detail
 * screen. A second test refuses the read permission.
 */
package com.qualezo.fourk;

import static com.qualezo.fourk.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.fourk.activty.BizhiDiyActivity;
import com.qualezo.fourk.activty.ImgDetailActivity;
import com.qualezo.fourk.activty.PicturePickerActivity;
import com.qualezo.fourk.adapter.DiyWallpaperAdapter;
import com.qualezo.fourk.adapter.PicturePickerAdapter;
import com.qualezo.fourk.entity.BizhiProduct;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DiyWallpaperTest {

    /** The device's MediaStore, which Robolectric lacks: an images table in SQLite. */
    public static class MediaProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database that lives only as long as this
         * provider.
         */
        final SQLiteDatabase images = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // The column names match MediaStore's DATA and DATE_ADDED, so the picker's projection
            // and sort order work unchanged.
            images.execSQL("CREATE TABLE images (_data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection and sort order pass straight through, so the app's date_added DESC
            // ordering is done by SQLite.
            return images.query("images", projection, selection, args, null, null, sortOrder);
        }

        /** Writes a picture to the device and lists it as added at the given time. */
        String add(String name, long dateAdded) throws Exception {
            // A real 40 by 60 PNG is written, so the path in the table points to a loadable
            // picture.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.execSQL("INSERT INTO images VALUES (?, ?)", new Object[]{file.getPath(), dateAdded});
            return file.getPath();
        }

        // The app only reads MediaStore.
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedPictureWithAStickerIsSavedAndListedBeforeTheAddTile() throws Exception {
        // Registered under the authority media, the one used by
        // MediaStore.Images.Media.EXTERNAL_CONTENT_URI, so the app's query lands here.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        String older = media.add("older.png", 100);
        String newer = media.add("newer.png", 200);
        // Granted before launch, so the picker's request comes back granted and its list loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<? extends Activity> app = launch();
        Activity main = app.get();

        // Item 0 of page 2 is the add tile, the only item while nothing is saved.
        click(list(main, 2), 0);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class, request.intent).setup().get();
        idle();
        RecyclerView pictures = picker.findViewById(R.id.list);
        // Newer, added at 200, comes before older, added at 100.
        assertEquals(Arrays.asList(newer, older), ((PicturePickerAdapter) pictures.getAdapter()).getData());
        click(pictures, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed to the main activity by hand, as the reply to the request
        // it started.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        BizhiDiyActivity diy = next(main, BizhiDiyActivity.class);
        assertEquals(older, diy.getIntent().getStringExtra("path"));
        click(diy.findViewById(R.id.stickers), 2);
        // Two children: what the board already held plus the one sticker added.
        assertEquals(2, ((FrameLayout) diy.findViewById(R.id.board)).getChildCount());
        diy.findViewById(R.id.save).performClick();
        assertEquals("保存成功", tip());
        // Sorting by id descending puts the newest record first, and exactly one record must
        // exist.
        List<BizhiProduct> saved = LitePal.order("id desc").find(BizhiProduct.class);
        assertEquals(1, saved.size());
        String made = saved.get(0).getFilePath();
        assertTrue(new File(made).exists());

        // The DIY page is expected to show the new record after the main activity is paused and
        // resumed.
        app.pause().resume();
        idle();
        DiyWallpaperAdapter items = (DiyWallpaperAdapter) list(main, 2).getAdapter();
        assertEquals(2, items.getItemCount());
        // The saved picture comes first and the add tile moves to the end.
        assertEquals(made, items.getItem(0).getFilePath());
        assertTrue(items.getItem(1).isAdd());
        click(list(main, 2), 0);
        ImgDetailActivity detail = next(main, ImgDetailActivity.class);
        assertEquals(Collections.singletonList(made), detail.getIntent().getStringArrayListExtra("imgList"));
        assertEquals(0, detail.getIntent().getIntExtra("position", -1));
        // The detail screen is opened with the one saved picture, at index 0, and marked as DIY.
        assertTrue(detail.getIntent().getBooleanExtra("isDiy", false));
    }

    @Test
    public void aRefusedPermissionGivesTheErrorTipAndNoPictures() {
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class).setup().get();
        // No permission was granted, so the picker's request is answered as denied here.
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("没有读取图片的权限", tip());
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
