/*
 * A LitePal-stored record of one DIY wallpaper's file path, plus a flag that marks the placeholder
 * "add" tile instead of a saved image. The no-argument and mask constructors both pass through to
 * the two-argument one.
 */
package com.qualezo.fourk.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class BizhiProduct extends LitePalSupport {
   private String filePath;
   private boolean isAdd;

   public BizhiProduct() {
      // Mask 3 sets both bits, so the null arguments are ignored and the result has path "" and
      // isAdd false.
      this(null, false, 3, null);
   }

   public BizhiProduct(String filePath, boolean isAdd) {
      super();
      this.filePath = filePath;
      this.isAdd = isAdd;
   }

   // Bit 1 of mask selects the default path (""), bit 2 the default flag (false).
   public BizhiProduct(String filePath, boolean isAdd, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : filePath, (mask & 2) != 0 ? false : isAdd);
   }

   public final String getFilePath() {
      return this.filePath;
   }

   public final boolean isAdd() {
      return this.isAdd;
   }

   public final void setAdd(boolean isAdd) {
      this.isAdd = isAdd;
   }

   public final void setFilePath(String filePath) {
      this.filePath = filePath;
   }
}
