package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch module, which no registry serves: the plain AppCompatActivity that the
 * app's screens build on.
 */
public class QMUIActivity extends AppCompatActivity {
}
