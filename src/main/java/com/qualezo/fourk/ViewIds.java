package com.qualezo.fourk;

/**
 * The view ids that the list fragments look up.
 */
public final class ViewIds {
    /**
     * Plain aliases of the R ids: each value equals its R.id counterpart.
     */
    public static final int topbar = R.id.topbar;
    public static final int list = R.id.list;
    public static final int fashionButton = R.id.fashionButton;
    public static final int natureButton = R.id.natureButton;
    public static final int foodButton = R.id.foodButton;
    public static final int healthButton = R.id.healthButton;
}
