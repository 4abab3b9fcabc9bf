/*
 * Asks for the image read permission that fits the Android version and, once it is granted, fills
 * the grid from a MediaStore query. A refusal leaves the grid empty and shows an error tip.
 */
package com.qualezo.fourk.activty;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.fourk.R;
import com.qualezo.fourk.adapter.PicturePickerAdapter;
import com.qualezo.fourk.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures, newest first; a tap returns the picture's path as picturePath.
 */
public class PicturePickerActivity extends BaseActivity {

    private PicturePickerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_picker;
    }

    @Override
    protected void initView() {
        initTopBar("选择图片");
        // The adapter starts empty and is filled only after the permission answer.
        adapter = new PicturePickerAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((clicked, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("picturePath", adapter.getItem(position)));
            finish();
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        // API 33 and later split media access, so READ_MEDIA_IMAGES is asked there and
        // READ_EXTERNAL_STORAGE before it.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                loadPictures();
            } else {
                showErrorTip(list, "没有读取图片的权限");
            }
        }).launch(permission);
    }

    private void loadPictures() {
        List<String> paths = new ArrayList<>();
        // Only the DATA column, the file path, is read. Pictures added at times 200 and 100 come
        // out in that order.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        adapter.setList(paths);
    }
}
